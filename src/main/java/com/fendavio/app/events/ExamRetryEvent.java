/*
 * Immutable pair of the Exam being retried and a User, both fixed at construction and returned as
 * given.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Exam;
import com.fendavio.dao.User;

/**
 * Event sent when someone retries an exam
 *
 */
public class ExamRetryEvent {
	private final Exam mExam;
    private final User mUser;
	
	public ExamRetryEvent(Exam exam, User user) {
		mExam = exam;
        mUser = user;
	}
	
	public Exam getExam() {
		return mExam;
	}

    public User getUser() { return mUser; }
	
}
