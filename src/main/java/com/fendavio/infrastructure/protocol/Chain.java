package com.fendavio.infrastructure.protocol;

/**
 * The retail chain a point of sale belongs to.
 */
public class Chain {

    private Long id;
    private String title;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "Chain{id=" + id + ", title='" + title + "'}";
    }
}
