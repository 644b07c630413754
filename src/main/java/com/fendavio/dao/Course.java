package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A course of the education database (Room table "course"). serverId is the server's id, which
 * the stored row also uses as its id; etag tells whether the server's copy changed. Its units and
 * exams are loaded through the EducationService that built it, on first access.
 */
public class Course extends CourseBase {

    private Long id;

    private Long serverId;

    private String name;

    private String assignedBy;

    private Long completeUntil;

    private Integer etag;

    public Course() {
    }

    public Course(Long id) {
        this.id = id;
    }

    /**
     * Full constructor taking every column.
     */
    public Course(Long id, Long serverId, String name, String assignedBy, Long completeUntil, Integer etag) {
        this.id = id;
        this.serverId = serverId;
        this.name = name;
        this.assignedBy = assignedBy;
        this.completeUntil = completeUntil;
        this.etag = etag;
    }

    /** Set by EducationService when it builds the course from its row. */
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAssignedBy() {
        return assignedBy;
    }

    public void setAssignedBy(String assignedBy) {
        this.assignedBy = assignedBy;
    }

    /** The completion deadline in epoch milliseconds, or null. */
    public Long getCompleteUntil() {
        return completeUntil;
    }

    public void setCompleteUntil(Long completeUntil) {
        this.completeUntil = completeUntil;
    }

    public Integer getEtag() {
        return etag;
    }

    public void setEtag(Integer etag) {
        this.etag = etag;
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Unit> getUnits() {
        if (units == null) {
            List<Unit> unitsNew = service().queryCourseUnits(id);
            synchronized (this) {
                if (units == null) {
                    units = unitsNew;
                }
            }
        }
        return units;
    }

    public synchronized void resetUnits() {
        units = null;
    }

    /** To-many relationship of the exams bound to the course itself (not to its units). */
    public List<Exam> getExams() {
        if (exams == null) {
            List<Exam> examsNew = service().queryCourseExams(id);
            synchronized (this) {
                if (exams == null) {
                    exams = examsNew;
                }
            }
        }
        return exams;
    }

    public synchronized void resetExams() {
        exams = null;
    }

    /** Deletes the course's row; its units, topics, exams, questions and choices go with it. */
    public void delete() {
        service().delete(this);
    }

    /** Writes the course's columns to its row. */
    public void update() {
        service().update(this);
    }

    private EducationService service() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return educationService;
    }

    /** Used to resolve relations and for active entity operations. */
    private transient EducationService educationService;

    private List<Unit> units;

    private List<Exam> exams;
}
