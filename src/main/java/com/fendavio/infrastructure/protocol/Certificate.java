package com.fendavio.infrastructure.protocol;

/**
 * A certificate earned by passing an exam.
 */
public class Certificate {

    private Long id;
    private String name;
    private Exam exam;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Exam getExam() {
        return exam;
    }
}
