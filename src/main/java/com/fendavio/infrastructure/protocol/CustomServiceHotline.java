package com.fendavio.infrastructure.protocol;

import java.util.Objects;

/**
 * A hotline answer offered for custom services. Equality rests on name, so a set holds each name
 * once.
 */
public class CustomServiceHotline {

    private String name;

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(name, ((CustomServiceHotline) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
