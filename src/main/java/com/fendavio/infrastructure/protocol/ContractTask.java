package com.fendavio.infrastructure.protocol;

import java.util.Objects;

/**
 * A task of the contract that a custom value or a media answers. Equality rests on id.
 */
public class ContractTask {

    private Long id;

    public Long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((ContractTask) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
