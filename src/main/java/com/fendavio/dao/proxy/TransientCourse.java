/*
 * A Course held in memory whose units and exams are its own lists, empty at first and returned
 * directly, so callers add to them in place.
 */
package com.fendavio.dao.proxy;

import com.fendavio.dao.Course;
import com.fendavio.dao.Exam;
import com.fendavio.dao.Unit;

import java.util.ArrayList;
import java.util.List;

public class TransientCourse extends Course {
    private List<Unit> mUnits = new ArrayList<>();
    private List<Exam> mExams = new ArrayList<>();

    @Override
    public List<Unit> getUnits() {
        return mUnits;
    }

    @Override
    public List<Exam> getExams() {
        return mExams;
    }
}
