package com.fendavio.infrastructure.protocol;

import java.util.List;

/**
 * An exam question with its answer choices and an optional file.
 */
public class Question {

    private Long id;
    private String text;
    private SdoFile file;
    private List<Answer> answers;

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public SdoFile getFile() {
        return file;
    }

    public List<Answer> getAnswers() {
        return answers;
    }
}
