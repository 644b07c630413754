package com.fendavio.infrastructure.protocol;

/**
 * A course with the hash of its content, so an unchanged course need not be stored again.
 */
public class CourseEx {

    private Course course;
    private Integer hash;

    public Course getCourse() {
        return course;
    }

    public Integer getHash() {
        return hash;
    }
}
