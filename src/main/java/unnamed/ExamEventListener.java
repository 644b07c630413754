package unnamed;

import com.fendavio.app.activity.ExamFragment;
import com.fendavio.app.events.ChoiceSelectedEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The exam screen's events: once a choice is stored, the screen moves on from the question.
 */
public final class ExamEventListener {
    public final ExamFragment fragment;

    public ExamEventListener(ExamFragment examFragment) {
        this.fragment = examFragment;
    }

    @Subscribe
    public void handleChoiceSelect(ChoiceSelectedEvent event) {
        this.fragment.scheduleExamTasks();
    }
}
