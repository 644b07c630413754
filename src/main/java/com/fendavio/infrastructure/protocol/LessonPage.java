package com.fendavio.infrastructure.protocol;

/**
 * One page of a lesson: text, its place in the lesson and an optional file.
 */
public class LessonPage {

    private Long id;
    private String text;
    private Integer position;
    private SdoFile file;

    public Long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public Integer getPosition() {
        return position;
    }

    public SdoFile getFile() {
        return file;
    }
}
