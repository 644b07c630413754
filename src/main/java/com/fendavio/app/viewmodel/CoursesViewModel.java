/*
 * Holds the bindable list of course view models for the user, loaded once from EducationService at
 * construction. onCourse adds a course later only if no entry with the same id exists, and then
 * notifies bound views.
 */
package com.fendavio.app.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.view.Arrangement;
import com.fendavio.dao.Course;
import com.fendavio.dao.User;
import com.fendavio.domain.services.EducationService;

import java.util.stream.Collectors;

public class CoursesViewModel extends BaseObservable {

    @Bindable
    public ObservableArrayList<CourseViewModel> courses = new ObservableArrayList<>();
    private EducationService mEducationService = FendavioApplication.getSelf().getServices()
            .getEducationService();
    private final User mUser;
    private final ItemBinder<CourseViewModel> mCourseItemBinder;

    public CoursesViewModel(User user,
                            ItemBinder<CourseViewModel> mCourseItemBinder) {
        mUser = user;
        this.mCourseItemBinder = mCourseItemBinder;

        // Entries are built without binders, so none of them fill their unit or exam lists.
        courses.addAll(mEducationService.getCourses()
                .stream()
                .map(course -> new CourseViewModel(course, mUser))
                .collect(Collectors.toList()));
    }

    @Bindable
    public boolean getHasCourses() {
        return !courses.isEmpty();
    }

    public Arrangement getArrangement() {
        return Arrangement.LINEAR;
    }

    public void onCourse(Course course) {
        // Linear scan by course id; a duplicate call does nothing and sends no notification.
        boolean isExist = false;
        for (CourseViewModel item : courses) {
            if (item.hasCourse(course)) {
                isExist = true;
                break;
            }
        }

        if (!isExist) {
            courses.add(new CourseViewModel(course, mUser));
            // Fires only after an actual insertion.
            notifyPropertyChanged(12);
        }
    }

    public ItemBinder<CourseViewModel> getCourseItemBinder() {
        return this.mCourseItemBinder;
    }
}
