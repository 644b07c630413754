package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * An exam of a course, or a test of a unit (Room table "exam"); its id is the server's id and
 * scoreRequired the percentage of correct answers needed to pass.
 */
public class Exam extends ExamBase {

    private Long id;

    private Long serverId;

    private Long courseId;

    private Long unitId;

    private String name;

    private Integer scoreRequired;

    public Exam() {
    }

    public Exam(Long id) {
        this.id = id;
    }

    /**
     * Full constructor taking every column.
     */
    public Exam(Long id, Long serverId, Long courseId, Long unitId, String name, Integer scoreRequired) {
        this.id = id;
        this.serverId = serverId;
        this.courseId = courseId;
        this.unitId = unitId;
        this.name = name;
        this.scoreRequired = scoreRequired;
    }

    /** Set by EducationService when it builds the exam from its row. */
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

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScoreRequired() {
        return scoreRequired;
    }

    public void setScoreRequired(Integer scoreRequired) {
        this.scoreRequired = scoreRequired;
    }

    /** To-one relationship, resolved on first access; null for a unit's test. */
    public Course getCourse() {
        Long __key = this.courseId;
        if (course__resolvedKey == null || !course__resolvedKey.equals(__key)) {
            Course courseNew = service().loadCourse(__key);
            synchronized (this) {
                course = courseNew;
                course__resolvedKey = __key;
            }
        }
        return course;
    }

    /** To-one relationship, resolved on first access; null for a course's exam. */
    public Unit getUnit() {
        Long __key = this.unitId;
        if (unit__resolvedKey == null || !unit__resolvedKey.equals(__key)) {
            Unit unitNew = service().loadUnit(__key);
            synchronized (this) {
                unit = unitNew;
                unit__resolvedKey = __key;
            }
        }
        return unit;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Question> getQuestions() {
        if (questions == null) {
            List<Question> questionsNew = service().queryExamQuestions(id);
            synchronized (this) {
                if (questions == null) {
                    questions = questionsNew;
                }
            }
        }
        return questions;
    }

    public synchronized void resetQuestions() {
        questions = null;
    }

    /** Deletes the exam's row; its questions and choices go with it. */
    public void delete() {
        service().delete(this);
    }

    /** Writes the exam's name and required score to its row. */
    public void update() {
        service().update(this);
    }

    private EducationService service() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return educationService;
    }

    private transient EducationService educationService;

    private transient Long course__resolvedKey;

    private Course course;

    private transient Long unit__resolvedKey;

    private Unit unit;

    private List<Question> questions;
}
