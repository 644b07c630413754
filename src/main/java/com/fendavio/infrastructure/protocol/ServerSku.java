package com.fendavio.infrastructure.protocol;

import java.util.Objects;

/**
 * An SKU as the server names it in reports. Equality rests on id, so values of one SKU group
 * together.
 */
public class ServerSku {

    private Long id;
    private String name;

    public ServerSku() {
    }

    public ServerSku(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(id, ((ServerSku) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "ServerSku{id=" + id + ", name='" + name + "'}";
    }
}
