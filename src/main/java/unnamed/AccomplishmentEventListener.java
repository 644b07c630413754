package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.fendavio.app.R;
import com.fendavio.app.activity.AccomplishmentFragment;
import com.fendavio.app.events.CourseSelectedEvent;
import com.fendavio.app.events.ExamRetryEvent;
import com.fendavio.app.events.ExamSelectedEvent;
import com.fendavio.dao.Exam;

import org.greenrobot.eventbus.Subscribe;

/**
 * The result screen's buttons: back to the course's units and exams, the test again, or the exam
 * again (from the units, where its attempts are checked).
 */
public final class AccomplishmentEventListener {
    public final AccomplishmentFragment fragment;

    public AccomplishmentEventListener(AccomplishmentFragment accomplishmentFragment) {
        this.fragment = accomplishmentFragment;
    }

    @Subscribe
    public void handleCourseSelect(CourseSelectedEvent event) {
        NavController navController = Navigation.findNavController(this.fragment.requireView());
        // The units lie below this screen when the exam was started from them; otherwise they are
        // opened anew.
        if (!navController.popBackStack(R.id.unitSelectFragment, false)) {
            Bundle bundle = new Bundle();
            bundle.putLong("userId", event.getUser().getId());
            bundle.putLong("courseId", event.getCourse().getId());
            navController.navigate(R.id.unitSelectFragment, bundle);
        }
    }

    /**
     * The user's answers to the test are cleared, so the test starts afresh.
     */
    @Subscribe
    public void handleExamSelect(ExamSelectedEvent event) {
        Exam exam = event.getExam();
        event.getUser().clearChoicesForExam(exam);
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.unitSelectFragment, false).build();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", event.getUser().getId());
        bundle.putLong("courseId", exam.getRootCourse().getId());
        bundle.putLong("examId", exam.getId());
        Navigation.findNavController(this.fragment.requireView()).navigate(R.id.examFragment, bundle, navOptions);
    }

    @Subscribe
    public void handleExamRetry(ExamRetryEvent event) {
        handleCourseSelect(new CourseSelectedEvent(event.getExam().getRootCourse(), event.getUser()));
    }
}
