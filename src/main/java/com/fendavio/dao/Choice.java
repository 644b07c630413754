package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Сущность таблицы "CHOICE": a choice of the education database (Room table "choice"), whose id is
 * the server's id; its attachment is kept in its own row.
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
    public void __setEducationService(EducationService educationService) {
        // A null service detaches the entity. The relation getters, delete, update and refresh
        // then throw DaoException.
        this.educationService = educationService;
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
            final EducationService educationService = this.educationService;
            if (educationService == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock. Only the paired update of object and key is guarded,
            // so they never disagree.
            Question questionNew = educationService.loadQuestion(__key);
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

    /**
     * The file of the choice, null when it has none. It is kept in the choice's own row, and
     * EducationService sets it with setAttachment when it builds the choice.
     */
    public Attachment getAttachment() {
        return attachment;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setAttachment(Attachment attachment) {
        synchronized (this) {
            this.attachment = attachment;
            // Clearing the attachment also clears attachmentId.
            attachmentId = attachment == null ? null : attachment.getId();
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ChoiceUser> getUserBindings() {
        // Only a null list triggers a query. Bindings added in the database later stay unseen
        // until resetUserBindings.
        if (userBindings == null) {
            final EducationService educationService = this.educationService;
            if (educationService == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<ChoiceUser> userBindingsNew = educationService
                    .queryChoiceUserBindings(id);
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
     * Convenient call for {@link EducationService#delete(Choice)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // educationService is null until __setEducationService attaches one.
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        educationService.delete(this);
    }

    /**
     * Convenient call for {@link EducationService#update(Choice)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        educationService.update(this);
    }

    /**
     * Convenient call for {@link EducationService#refresh(Choice)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        educationService.refresh(this);
    }

    /** Used to resolve relations and for active entity operations. */
    private transient EducationService educationService;

    /**
     * The key the cached question was loaded for. It is compared with questionId to spot a stale
     * cache.
     */
    private transient Long question__resolvedKey;

    private Question question;

    private Attachment attachment;

    private List<ChoiceUser> userBindings;


}
