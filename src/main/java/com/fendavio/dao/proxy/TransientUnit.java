/*
 * A Unit held in memory whose topics and exams are its own lists, empty at first and returned
 * directly, so the id lookups in UnitBase search whatever callers have added.
 */
package com.fendavio.dao.proxy;

import com.fendavio.dao.Exam;
import com.fendavio.dao.Topic;
import com.fendavio.dao.Unit;

import java.util.ArrayList;
import java.util.List;

public class TransientUnit extends Unit {
    private List<Topic> mTopics = new ArrayList<>();
    private List<Exam> mExams = new ArrayList<>();

    @Override
    public List<Topic> getTopics() {
        return mTopics;
    }

    @Override
    public List<Exam> getExams() {
        return mExams;
    }
}
