package com.fendavio.infrastructure.protocol;

import java.util.List;

/**
 * A lesson of a course: its pages and its tests.
 */
public class Lesson {

    private Long id;
    private String name;
    private List<LessonPage> lessonPages;
    private List<Exam> tests;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<LessonPage> getLessonPages() {
        return lessonPages;
    }

    public List<Exam> getTests() {
        return tests;
    }
}
