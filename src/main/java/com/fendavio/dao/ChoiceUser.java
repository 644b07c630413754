/*
 * Binds one user to one choice they selected: it holds the two ids and turns each into its Choice
 * or User through the EducationService set by __setEducationService. Relationship access and
 * delete go through service(), so a binding made with new and never given a service throws
 * DaoException at the first such call, while the plain id getters and setters work without one.
 * Each cached object is tagged with the key it was loaded for, so changing an id through its
 * setter makes the next get reload.
 */
package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import org.greenrobot.greendao.DaoException;

/**
 * A choice a user selected (Room table "choice_user", keyed by choice and user).
 */
public class ChoiceUser {

    private Long choiceId;

    private Long userId;

    public ChoiceUser() {
    }

    /**
     * Full constructor taking every column.
     */
    public ChoiceUser(Long choiceId, Long userId) {
        this.choiceId = choiceId;
        this.userId = userId;
    }

    /** Set by EducationService when it builds the binding from its row. */
    public void __setEducationService(EducationService educationService) {
        this.educationService = educationService;
    }

    public Long getChoiceId() {
        return choiceId;
    }

    public void setChoiceId(Long choiceId) {
        this.choiceId = choiceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /** To-one relationship, resolved on first access. */
    public Choice getChoice() {
        Long __key = this.choiceId;
        // Reloads when nothing is resolved yet or the id moved on, e.g. resolved for 5, then
        // setChoiceId(7): 5 differs from 7, so choice 7 is loaded; while the tag stays null, every
        // call queries again.
        if (choice__resolvedKey == null || !choice__resolvedKey.equals(__key)) {
            // The query runs outside the lock; only the object and its tag are assigned under it,
            // the same lock setChoice takes.
            Choice choiceNew = service().loadChoice(__key);
            synchronized (this) {
                choice = choiceNew;
                choice__resolvedKey = __key;
            }
        }
        return choice;
    }

    public void setChoice(Choice choice) {
        synchronized (this) {
            this.choice = choice;
            // Id and tag follow the new choice, so the next getChoice keeps it instead of loading;
            // null clears the id as well.
            choiceId = choice == null ? null : choice.getId();
            choice__resolvedKey = choiceId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        Long __key = this.userId;
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            User userNew = service().loadUser(__key);
            synchronized (this) {
                user = userNew;
                user__resolvedKey = __key;
            }
        }
        return user;
    }

    public void setUser(User user) {
        synchronized (this) {
            this.user = user;
            userId = user == null ? null : user.getId();
            user__resolvedKey = userId;
        }
    }

    public void delete() {
        service().delete(this);
    }

    private EducationService service() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return educationService;
    }

    /**
     * Transient, so Java serialization leaves it out and a deserialized binding is detached until
     * the service is set again.
     */
    private transient EducationService educationService;

    /**
     * Key the cached choice was loaded or set for; null means not resolved.
     */
    private transient Long choice__resolvedKey;

    private Choice choice;

    private transient Long user__resolvedKey;

    private User user;
}
