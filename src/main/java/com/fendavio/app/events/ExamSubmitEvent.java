/*
 * Holds the one Exam passed to the constructor and returns it unchanged.
 */
package com.fendavio.app.events;

import com.fendavio.dao.Exam;

public class ExamSubmitEvent {
    private final Exam mExam;

    public ExamSubmitEvent(Exam exam) {
        mExam = exam;
    }

    public Exam getExam() {
        return mExam;
    }
	
}
