/*
 * Read-only holder of an exam question's answer choice: id, text, correctness flag and file, each
 * possibly null as all are object types.
 */
package com.fendavio.infrastructure.protocol;

/**
 * One answer choice of an exam question.
 */
public class Answer {

    private Long id;
    private String text;
    private Boolean correct;
    private SdoFile file;

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Boolean getCorrect() {
        return correct;
    }

    public SdoFile getFile() {
        return file;
    }
}
