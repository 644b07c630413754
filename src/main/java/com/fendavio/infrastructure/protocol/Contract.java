/*
 * Holds a contract's id, title, hotline names and task flag. Equality and hash rest on id alone,
 * so sets and maps treat two contracts with the same id, or both with a null id, as one.
 */
package com.fendavio.infrastructure.protocol;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A contract a report is made for. Equality rests on id alone.
 */
public class Contract {

    private Long id;
    private String title;
    /**
     * Starts empty, so either constructor leaves a non-null set; the getter returns this same set,
     * so a caller's changes alter the contract.
     */
    private Set<String> hotLines = new HashSet<>();
    private boolean useTasks;

    public Contract() {
    }

    public Contract(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Set<String> getHotLines() {
        return hotLines;
    }

    public boolean isUseTasks() {
        return useTasks;
    }

    public void setUseTasks(boolean useTasks) {
        this.useTasks = useTasks;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A subclass instance never equals a plain Contract.
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((Contract) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Contract{id=" + id + ", title='" + title + "'}";
    }
}
