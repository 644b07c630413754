package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A user as the education data knows it: the signed-in Room user's id and login. Their exam
 * results, selected choices and completed units are loaded through the EducationService that
 * built it, on first access (and after reset). EducationService keeps one instance per id.
 */
public class User extends UserBase {

    private Long id;

    private String login;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    public User(Long id, String login) {
        this.id = id;
        this.login = login;
    }

    /** Set by EducationService when it builds the user. */
    public void __setEducationService(EducationService educationService) {
        this.educationService = educationService;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Accomplishment> getAccomplishments() {
        if (accomplishments == null) {
            List<Accomplishment> accomplishmentsNew = service().queryUserAccomplishments(id);
            synchronized (this) {
                if (accomplishments == null) {
                    accomplishments = accomplishmentsNew;
                }
            }
        }
        return accomplishments;
    }

    public synchronized void resetAccomplishments() {
        accomplishments = null;
    }

    public List<ChoiceUser> getChoiceBindings() {
        if (choiceBindings == null) {
            List<ChoiceUser> choiceBindingsNew = service().queryUserChoiceBindings(id);
            synchronized (this) {
                if (choiceBindings == null) {
                    choiceBindings = choiceBindingsNew;
                }
            }
        }
        return choiceBindings;
    }

    public synchronized void resetChoiceBindings() {
        choiceBindings = null;
    }

    public List<UnitUser> getUnitBindings() {
        if (unitBindings == null) {
            List<UnitUser> unitBindingsNew = service().queryUserUnitBindings(id);
            synchronized (this) {
                if (unitBindings == null) {
                    unitBindings = unitBindingsNew;
                }
            }
        }
        return unitBindings;
    }

    public synchronized void resetUnitBindings() {
        unitBindings = null;
    }

    private EducationService service() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return educationService;
    }

    private transient EducationService educationService;

    private List<Accomplishment> accomplishments;

    private List<ChoiceUser> choiceBindings;

    private List<UnitUser> unitBindings;
}
