package com.fendavio.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Сущность таблицы "CHOICE".
 */
public class Choice extends ChoiceBase {

    private Long id;

    private Long questionId;

    private String text;

    private Long serverId;

    private Boolean isCorrect;

    private Long attachmentId;

    public Choice() {
    }

    public Choice(Long id) {
        this.id = id;
    }

    /**
     * Full constructor taking every column.
     */
    public Choice(Long id, Long questionId, String text, Long serverId, Boolean isCorrect, Long attachmentId) {
        this.id = id;
        this.questionId = questionId;
        this.text = text;
        this.serverId = serverId;
        this.isCorrect = isCorrect;
        this.attachmentId = attachmentId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session detaches the entity. The relation getters, delete, update and refresh
        // then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getChoiceDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Long questionId) {
        this.questionId = questionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Boolean getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(Boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }

    /** To-one relationship, resolved on first access. */
    public Question getQuestion() {
        Long __key = this.questionId;
        // Loads again only when questionId differs from the key last resolved. A null key is never
        // cached, so each call with it goes to the DAO.
        if (question__resolvedKey == null || !question__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            QuestionDao targetDao = daoSession.getQuestionDao();
            // The load runs outside the lock. Only the paired update of object and key is guarded,
            // so they never disagree.
            Question questionNew = targetDao.load(__key);
            synchronized (this) {
                question = questionNew;
                question__resolvedKey = __key;
            }
        }
        return question;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setQuestion(Question question) {
        synchronized (this) {
            this.question = question;
            // Keeps the id, the object and the resolved key in step, so the next getQuestion
            // returns this object without a load.
            questionId = question == null ? null : question.getId();
            question__resolvedKey = questionId;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Attachment getAttachment() {
        Long __key = this.attachmentId;
        // Same staleness rule as getQuestion, keyed on attachmentId.
        if (attachment__resolvedKey == null || !attachment__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            AttachmentDao targetDao = daoSession.getAttachmentDao();
            Attachment attachmentNew = targetDao.load(__key);
            synchronized (this) {
                attachment = attachmentNew;
                attachment__resolvedKey = __key;
            }
        }
        return attachment;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setAttachment(Attachment attachment) {
        synchronized (this) {
            this.attachment = attachment;
            // Clearing the attachment also clears attachmentId.
            attachmentId = attachment == null ? null : attachment.getId();
            attachment__resolvedKey = attachmentId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ChoiceUser> getUserBindings() {
        // Only a null list triggers a query. Bindings added in the database later stay unseen
        // until resetUserBindings.
        if (userBindings == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ChoiceUserDao targetDao = daoSession.getChoiceUserDao();
            List<ChoiceUser> userBindingsNew = targetDao
                    ._queryChoice_UserBindings(id);
            synchronized (this) {
                // Checked again under the lock, so a list another thread already published is not
                // replaced.
                if (userBindings == null) {
                    userBindings = userBindingsNew;
                }
            }
        }
        return userBindings;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetUserBindings() {
        userBindings = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is null until __setDaoSession attaches a session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ChoiceDao myDao;

    /**
     * The key the cached question was loaded for. It is compared with questionId to spot a stale
     * cache.
     */
    private transient Long question__resolvedKey;

    private Question question;

    private transient Long attachment__resolvedKey;

    private Attachment attachment;

    private List<ChoiceUser> userBindings;


}
