/*
 * Holds an id, address, chain, coordinates and a mutable list of ServerReport objects that starts
 * empty.
 */
package com.fendavio.infrastructure.protocol;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class Pos {

    private Long id;

    private String address;

    private Chain chain;

    private Coordinates coordinates;

    private List<ServerReport> reports = new ArrayList<>();


    public Pos(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Pos pos = (Pos) o;

        // Only ids are compared, so two Pos objects with equal ids are equal whatever their other
        // fields hold, and two with null ids are also equal.
        return getId() != null ? getId().equals(pos.getId()) : pos.getId() == null;
    }

    @Override
    public int hashCode() {
        return getId() != null ? getId().hashCode() : 0;
    }

    @Override
    public String toString() {
        // The reports list is left out of this text.
        return "Pos{id=" + id + ", address='" + address + "', chain=" + chain + ", coordinates=" + coordinates + "}";
    }
}
