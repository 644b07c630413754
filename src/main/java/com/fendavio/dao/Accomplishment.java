/*
 * Holds one exam result and fetches its user and exam on demand, through the EducationService
 * handed in by __setEducationService. getUser and getExam cache the loaded object with the key it
 * was loaded for, and reload when the id field no longer matches that key. setUser and setExam
 * change the object and its id together and mark them as already loaded. Relation access, delete
 * and update all go through service(), so each of them throws DaoException until a service is
 * attached.
 */
package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import org.greenrobot.greendao.DaoException;

/**
 * A user's exam result (Room table "accomplishment"). serverId and serverExamId are the server's
 * ids (null for a result scored on the device); examId is the local exam, null when the exam is
 * not stored. completedOn is in epoch milliseconds, completionScore the percentage of correct
 * answers, incorrectQuestions the server's list of wrongly answered questions, one per line.
 */
public class Accomplishment extends AccomplishmentBase {

    private Long id;

    private Long userId;

    private Long examId;

    private Long serverId;

    private Long serverExamId;

    private String name;

    private Long completedOn;

    private Integer completionScore;

    private Boolean isPassed;

    private String incorrectQuestions;

    public Accomplishment() {
    }

    public Accomplishment(Long id) {
        this.id = id;
    }

    /**
     * Assigns every column in parameter order but attaches no service, so relation access, delete
     * and update fail until __setEducationService is called.
     */
    public Accomplishment(Long id, Long userId, Long examId, Long serverId, Long serverExamId, String name,
                          Long completedOn, Integer completionScore, Boolean isPassed, String incorrectQuestions) {
        this.id = id;
        this.userId = userId;
        this.examId = examId;
        this.serverId = serverId;
        this.serverExamId = serverExamId;
        this.name = name;
        this.completedOn = completedOn;
        this.completionScore = completionScore;
        this.isPassed = isPassed;
        this.incorrectQuestions = incorrectQuestions;
    }

    /** Set by EducationService when it builds the accomplishment from its row. */
    public void __setEducationService(EducationService educationService) {
        this.educationService = educationService;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getExamId() {
        return examId;
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    public Long getServerId() {
        return serverId;
    }

    public void setServerId(Long serverId) {
        this.serverId = serverId;
    }

    public Long getServerExamId() {
        return serverExamId;
    }

    public void setServerExamId(Long serverExamId) {
        this.serverExamId = serverExamId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCompletedOn() {
        return completedOn;
    }

    public void setCompletedOn(Long completedOn) {
        this.completedOn = completedOn;
    }

    public Integer getCompletionScore() {
        return completionScore;
    }

    public void setCompletionScore(Integer completionScore) {
        this.completionScore = completionScore;
    }

    public Boolean getIsPassed() {
        return isPassed;
    }

    public void setIsPassed(Boolean isPassed) {
        this.isPassed = isPassed;
    }

    public String getIncorrectQuestions() {
        return incorrectQuestions;
    }

    public void setIncorrectQuestions(String incorrectQuestions) {
        this.incorrectQuestions = incorrectQuestions;
    }

    /** To-one relationship, resolved on first access. */
    public User getUser() {
        Long __key = this.userId;
        // Reloads when nothing is cached yet or userId has changed since the last load; for
        // example, with 5 cached, setUserId(7) makes the next call load user 7. A null userId
        // leaves the cached key null, so each call goes back to the service.
        if (user__resolvedKey == null || !user__resolvedKey.equals(__key)) {
            User userNew = service().loadUser(__key);
            // The service call runs outside the lock; only the swap of the object and its key is
            // synchronized, so another thread never sees a new user paired with an old key.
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
            // A null user also clears userId. Recording the key as resolved stops the next getUser
            // from reloading over the object just set.
            userId = user == null ? null : user.getId();
            user__resolvedKey = userId;
        }
    }

    /** To-one relationship, resolved on first access; null when the exam is not stored. */
    public Exam getExam() {
        Long __key = this.examId;
        // Same cache rule as getUser, keyed on examId, so a changed examId triggers a new load.
        if (exam__resolvedKey == null || !exam__resolvedKey.equals(__key)) {
            Exam examNew = service().loadExam(__key);
            synchronized (this) {
                exam = examNew;
                exam__resolvedKey = __key;
            }
        }
        return exam;
    }

    public void setExam(Exam exam) {
        synchronized (this) {
            this.exam = exam;
            // Keeps examId in step with the exam object, so a later update() stores the same link
            // that getExam returns.
            examId = exam == null ? null : exam.getId();
            exam__resolvedKey = examId;
        }
    }

    public void delete() {
        service().delete(this);
    }

    /** Writes the accomplishment's columns to its row. */
    public void update() {
        service().update(this);
    }

    private EducationService service() {
        // An entity made with a constructor has no service until __setEducationService is called,
        // so this check is the point where such a detached entity fails.
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return educationService;
    }

    private transient EducationService educationService;

    private transient Long user__resolvedKey;

    /**
     * Valid only while user__resolvedKey equals userId; getUser compares the two before returning
     * it.
     */
    private User user;

    private transient Long exam__resolvedKey;

    private Exam exam;
}
