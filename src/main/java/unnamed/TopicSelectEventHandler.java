package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.fendavio.app.R;
import com.fendavio.app.activity.TopicSelectFragment;
import com.fendavio.app.events.ExamSelectedEvent;
import com.fendavio.app.events.TopicSelectedEvent;
import com.fendavio.dao.Exam;

import org.greenrobot.eventbus.Subscribe;

/**
 * The topic pages' events: the page shown is the selected topic, and the last page's exam button
 * opens the unit's test.
 */
public final class TopicSelectEventHandler {
    public final TopicSelectFragment fragment;

    public TopicSelectEventHandler(TopicSelectFragment topicSelectFragment) {
        this.fragment = topicSelectFragment;
    }

    @Subscribe
    public void handleTopicSelect(TopicSelectedEvent event) {
        this.fragment.selectedTopic = event.getTopic();
    }

    /**
     * The user's earlier answers to the test are cleared first, so the test starts afresh; the
     * topic pages stay below it on the back stack.
     */
    @Subscribe
    public void handleExamSelect(ExamSelectedEvent event) {
        TopicSelectFragment topicSelectFragment = this.fragment;
        Exam exam = event.getExam();
        event.getUser().clearChoicesForExam(exam);
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.topicSelectFragment, false).build();
        NavController navController = Navigation.findNavController(topicSelectFragment.requireView());
        Bundle bundle = new Bundle();
        bundle.putLong("userId", topicSelectFragment.userId);
        bundle.putLong("courseId", exam.getRootCourse().getId());
        bundle.putLong("examId", exam.getId());
        navController.navigate(R.id.action_topicSelectFragment_to_examFragment, bundle, navOptions);
    }
}
