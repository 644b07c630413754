package com.fendavio.realm.dbmodel;

import io.realm.RealmObject;

/**
 * The contract a report is made for: its server id and its title.
 */
public class Contract extends RealmObject {

    private Long id;
    private String title;

    public Contract() {
    }

    public Contract(Long id, String title) {
        this.id = id;
        this.title = title;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
