package com.fendavio.infrastructure.protocol;

import java.util.List;

/**
 * An exam with its questions and the share of correct answers needed to pass, in percent.
 */
public class Exam {

    private Long id;
    private String name;
    private Integer requiredPercent;
    private List<Question> questions;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getRequiredPercent() {
        return requiredPercent;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
