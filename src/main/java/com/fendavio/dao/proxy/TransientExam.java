/*
 * An Exam held in memory whose questions are its own list, empty at first and filled in place by
 * callers.
 */
package com.fendavio.dao.proxy;

import com.fendavio.dao.Exam;
import com.fendavio.dao.Question;

import java.util.ArrayList;
import java.util.List;

public class TransientExam extends Exam {
    private List<Question> mQuestions = new ArrayList<>();

    @Override
    public List<Question> getQuestions() {
        return mQuestions;
    }
}
