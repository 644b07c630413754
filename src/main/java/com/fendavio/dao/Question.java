package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A question of an exam (Room table "question"); its id is the server's id and its attachment is
 * kept in its own row.
 */
public class Question extends QuestionBase {

    private Long id;

    private Long serverId;

    private Long examId;

    private String text;

    public Question() {
    }

    public Question(Long id) {
        this.id = id;
    }

    /**
     * Full constructor taking every column.
     */
    public Question(Long id, Long serverId, Long examId, String text) {
        this.id = id;
        this.serverId = serverId;
        this.examId = examId;
        this.text = text;
    }

    /** Set by EducationService when it builds the question from its row. */
    public void __setEducationService(EducationService educationService) {
        this.educationService = educationService;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getExamId() {
        return examId;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** To-one relationship, resolved on first access. */
    public Exam getExam() {
        Long __key = this.examId;
        if (exam__resolvedKey == null || !exam__resolvedKey.equals(__key)) {
            Exam examNew = service().loadExam(__key);
            synchronized (this) {
                exam = examNew;
                exam__resolvedKey = __key;
            }
        }
        return exam;
    }

    /** The file of the question, null when it has none. */
    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Choice> getChoices() {
        if (choices == null) {
            List<Choice> choicesNew = service().queryQuestionChoices(id);
            synchronized (this) {
                if (choices == null) {
                    choices = choicesNew;
                }
            }
        }
        return choices;
    }

    public synchronized void resetChoices() {
        choices = null;
    }

    /** Deletes the question's row; its choices go with it. */
    public void delete() {
        service().delete(this);
    }

    private EducationService service() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return educationService;
    }

    private transient EducationService educationService;

    private transient Long exam__resolvedKey;

    private Exam exam;

    private Attachment attachment;

    private List<Choice> choices;
}
