/*
 * Immutable pair of the selected Exam and a User, both fixed at construction and returned as
 * given.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Exam;
import com.fendavio.dao.User;

/**
 * Event sent when someone selected an exam
 *
 */
public class ExamSelectedEvent {
	private final Exam mExam;
    private final User mUser;
	
	public ExamSelectedEvent(Exam exam, User user) {
		mExam = exam;
        mUser = user;
	}
	
	public Exam getExam() {
		return mExam;
	}

    public User getUser() { return mUser; }
	
}
