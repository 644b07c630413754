/*
 * Presents one course for data binding: name, assigner, completion date, a status color, and child
 * lists of unit and exam view models. The full constructor fills those lists only when both item
 * binders are supplied; the two-argument form, used for list entries, leaves them empty. The color
 * comes from EducationService completion and expiry checks, and clicks are published on EventBus.
 */
package com.fendavio.app.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.events.CourseSelectedEvent;
import com.fendavio.app.events.TimeOutOfSyncEvent;
import com.fendavio.app.view.Arrangement;
import com.fendavio.dao.Course;
import com.fendavio.dao.User;
import com.fendavio.domain.Card;
import com.fendavio.domain.errors.TimeOutOfSyncException;
import com.fendavio.domain.services.EducationService;
import com.fendavio.utils.DateUtils;

import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;

public class CourseViewModel extends BaseObservable {

    /**
     * Fetched from the application's service registry when each instance is created.
     */
    private EducationService mEducationService = FendavioApplication.getSelf().getServices()
            .getEducationService();
    private final Course mCourse;
    private final User mUser;
    private final ItemBinder<UnitViewModel> mUnitItemBinder;
    private final ItemBinder<ExamViewModel> mExamItemBinder;

    @Bindable
    public ObservableArrayList<UnitViewModel> units = new ObservableArrayList<>();

    @Bindable
    public ObservableArrayList<ExamViewModel> exams = new ObservableArrayList<>();

    public CourseViewModel(Course course, User user,
                           ItemBinder<UnitViewModel> unitItemBinder,
                           ItemBinder<ExamViewModel> mExamItemBinder) {
        mCourse = course;
        mUser = user;
        mUnitItemBinder = unitItemBinder;
        this.mExamItemBinder = mExamItemBinder;

        // Without both binders the child lists stay empty, though hasUnits and hasExams still read
        // the course itself and may return true.
        if (unitItemBinder == null || mExamItemBinder == null) {
            return;
        }

        // Children use their two-argument constructors, so nested exam view models get no binders
        // and build no question list.
        exams.addAll(course
                .getExams()
                .stream()
                .map(exam -> new ExamViewModel(exam, mUser))
                .collect(Collectors.toList()));

        units.addAll(course
                .getUnits()
                .stream()
                .map(unit -> new UnitViewModel(unit, mUser))
                .collect(Collectors.toList()));
    }

    public CourseViewModel(Course course, User user) {
        this(course, user, null, null);
    }

    public String getName() {
        return mCourse.getName();
    }

    public String getAssignedBy() {
        return mCourse.getAssignedBy();
    }

    public String getNextExam() {
        // Formats the course's complete-until date, not a value taken from its exams.
        return DateUtils.formatAsCompanyDayMonthYear(mCourse.getCompleteUntil());
    }

    public boolean hasUnits() {
        return !mCourse.getUnits().isEmpty();
    }

    public boolean hasExams() {
        return !mCourse.getExams().isEmpty();
    }

    public ItemBinder<UnitViewModel> getUnitItemBinder() {
        return mUnitItemBinder;
    }

    public ItemBinder<ExamViewModel> getExamItemBinder() {
        return mExamItemBinder;
    }

    public Card getColor() {
        // Kept as TRANSPARENT when a TimeOutOfSyncException interrupts the checks below.
        Card result = Card.TRANSPARENT;
        try {
            // Complete and either expired or about to expire gives RED, complete otherwise gives
            // GREEN, and not complete gives WHITE.
            result = mEducationService.isCourseCompleteBy(mCourse, mUser) ?
                    (mEducationService.isCompletionExpired(mCourse, mUser) ||
                            mEducationService.isCompleteUntilAboutToExpire(mCourse, mUser)) ?
                            Card.RED :
                            Card.GREEN :
                    Card.WHITE;
        } catch (TimeOutOfSyncException e) {
            // Reports the clock problem on EventBus instead of propagating it; other exceptions
            // are not caught.
            EventBus.getDefault().post(new TimeOutOfSyncEvent(e.getMessage()));
        }
        return result;
    }

    public void onClickCourse(View view) {
        EventBus.getDefault().post(new CourseSelectedEvent(mCourse, mUser));
    }

    public Arrangement getUnitArrangement() {
        return Arrangement.LINEAR;
    }

    public Arrangement getExamArrangement() {
        return Arrangement.LINEAR;
    }

    public boolean hasCourse(Course course) {
        // Identity is by id, so two view models for the same course match even if the Course
        // objects differ.
        return this.mCourse.getId().equals(course.getId());
    }
}
