/*
 * An education course's id, name, creator, deadline, lessons and final exams, read through getters
 * only; the lists are never created here, so they stay null unless filled in.
 */
package com.fendavio.infrastructure.protocol;

import java.util.List;

/**
 * An education course: its lessons and final exams, author and deadline.
 */
public class Course {

    private Long id;
    private String name;
    private Employee creator;
    private DateMsk deadLine;
    private List<Lesson> lessons;
    private List<Exam> exams;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Employee getCreator() {
        return creator;
    }

    public DateMsk getDeadLine() {
        return deadLine;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    public List<Exam> getExams() {
        return exams;
    }
}
