/*
 * Event-bus subscriber for the unit selection screen. A unit selection navigates straight to that
 * unit's topic list. An exam selection first asks the education service for attempt counts on a
 * background thread, then on the main thread either shows a toast saying why the exam is blocked,
 * or shows the attempts left, clears the user's earlier choices and navigates to the exam. Both
 * navigations pass the user id, the course id and the selected item's id in a bundle.
 */
package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.fendavio.app.R;
import com.fendavio.app.activity.UnitSelectFragment;
import com.fendavio.app.events.ExamSelectedEvent;
import com.fendavio.app.events.UnitSelectedEvent;
import com.fendavio.app.events.WarningEvent;
import com.fendavio.dao.Exam;
import com.fendavio.dao.User;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class UnitSelectEventHandler {
    public final UnitSelectFragment fragment;

    public UnitSelectEventHandler(UnitSelectFragment unitSelectFragment) {
        this.fragment = unitSelectFragment;
    }

    @Subscribe
    public void handleExamSelect(ExamSelectedEvent examSelectEvent) {
        Exam examRecord = examSelectEvent.getExam();
        UnitSelectFragment unitSelectFragment = this.fragment;
        EducationService contentRepository = unitSelectFragment.courseRepository;
        contentRepository.getClass();
        examRecord.getClass();
        // Attempts are fetched on the background scheduler and delivered on the main thread, where
        // fragment callbacks run. Errors are posted as a warning.
        contentRepository.isExamAllowedToPass(examRecord).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(attempts -> openExam(examRecord, attempts), error -> EventBus.getDefault().post(new WarningEvent(error)));
    }

    /**
     * The first key of the map is the number of allowed attempts and its value the number used, so
     * {3: 1} leaves 2; an empty map makes get throw NoSuchElementException, and with several keys
     * whichever the iteration yields first is used.
     */
    private void openExam(Exam examRecord, HashMap<Integer, Long> hashMap) {
        UnitSelectFragment unitSelectFragment = this.fragment;
        Integer allowedAttempts = hashMap.keySet().stream().findFirst().get();
        long attemptsLeft = allowedAttempts.intValue() - hashMap.get(allowedAttempts);
        User user = unitSelectFragment.courseRepository.getUser(unitSelectFragment.userId);
        // The attempts check comes before the units check, so a user with no attempts left sees
        // that message even if some units are unfinished.
        if (attemptsLeft <= 0) {
            Toast.makeText(unitSelectFragment.getContext(), unitSelectFragment.getString(R.string.exam_zero_attempts), Toast.LENGTH_SHORT).show();
        } else if (unitSelectFragment.course.getUnits().stream().anyMatch(unit -> !unit.isCompletedBy(user))) {
            Toast.makeText(unitSelectFragment.getContext(), unitSelectFragment.getString(R.string.not_all_units_completed), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(unitSelectFragment.getContext(), unitSelectFragment.getString(R.string.exam_attempts, Long.valueOf(attemptsLeft)), Toast.LENGTH_SHORT).show();
            // The user's earlier answers to the exam are cleared before navigating, so the exam
            // screen starts afresh.
            user.clearChoicesForExam(examRecord);
            long userId = unitSelectFragment.userId;
            long courseId = unitSelectFragment.course.getId();
            // popUpTo the unit selection destination, not inclusive, keeps that screen on the back
            // stack and removes anything above it before the exam opens.
            NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.unitSelectFragment, false).build();
            NavController navController = Navigation.findNavController(unitSelectFragment.requireView());
            Bundle bundle = new Bundle();
            bundle.putLong("userId", userId);
            bundle.putLong("courseId", courseId);
            bundle.putLong("examId", examRecord.getId());
            navController.navigate(R.id.action_unitSelectFragment_to_examFragment, bundle, navOptions);
        }
    }

    @Subscribe
    public void handleUnitSelect(UnitSelectedEvent wrapperHolder) {
        UnitSelectFragment unitSelectFragment = this.fragment;
        NavController navController = Navigation.findNavController(unitSelectFragment.requireView());
        Bundle bundle = new Bundle();
        bundle.putLong("userId", unitSelectFragment.userId);
        bundle.putLong("courseId", unitSelectFragment.course.getId());
        bundle.putLong("unitId", wrapperHolder.getUnit().getId());
        navController.navigate(R.id.action_unitSelectFragment_to_topicSelectFragment2, bundle, null);
    }
}
