/*
 * Immutable pair of a Course and a User, both fixed in the constructor and returned exactly as
 * given by the two getters.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Course;
import com.fendavio.dao.User;

/**
 * Event sent when someone selected a course
 *
 */
public class CourseSelectedEvent {
	private final Course mCourse;
    private final User mUser;
	
	public CourseSelectedEvent(Course course, User user) {
		mCourse = course;
        mUser = user;
	}
	
	public Course getCourse() {
		return mCourse;
	}

    public User getUser() {
        return mUser;
    }
	
}
