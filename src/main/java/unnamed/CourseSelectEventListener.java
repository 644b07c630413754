/*
 * Subscribes to course selections from the course list fragment it wraps. It reads the user id
 * from that fragment and the course id from the event, packs both into a Bundle, and moves along
 * the navigation action to the unit list.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fendavio.app.R;
import com.fendavio.app.activity.CourseSelectFragment;
import com.fendavio.app.events.CourseSelectedEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * The course list's events: a tapped course opens its units and exams for the list's user.
 */
public final class CourseSelectEventListener {
    public final CourseSelectFragment fragment;

    public CourseSelectEventListener(CourseSelectFragment courseSelectFragment) {
        this.fragment = courseSelectFragment;
    }

    /**
     * EventBus calls this for each posted CourseSelectedEvent while this object is registered.
     * With no threadMode given, it runs on the posting thread.
     */
    @Subscribe
    public void handleCourseSelect(CourseSelectedEvent event) {
        CourseSelectFragment courseSelectFragment = this.fragment;
        long userId = courseSelectFragment.userId;
        long courseId = event.getCourse().getId();
        // requireView throws when the fragment has no view, so the event must arrive while the
        // fragment's view exists.
        NavController controller = Navigation.findNavController(courseSelectFragment.requireView());
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putLong("courseId", courseId);
        // Passing null NavOptions keeps the options defined on the action itself.
        controller.navigate(R.id.action_courseSelectFragment_to_unitSelectFragment2, bundle, null);
    }
}
