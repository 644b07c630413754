/*
 * Holds a unit's columns and resolves, on demand, its course (one) and its topics, exams and user
 * bindings (lists) through the EducationService set by __setEducationService. The course is cached
 * with the key it was loaded for and reloaded once courseId no longer matches that key. Each list
 * is loaded once and kept until its reset method clears it; nothing refreshes it otherwise, so
 * code that changes those rows must call the matching reset to see them. Without a service, any
 * relationship access or delete throws DaoException.
 */
package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * A unit of a course (Room table "unit"); its id is the server's id. Its course, topics, exams
 * and user bindings are loaded through the EducationService that built it, on first access.
 */
public class Unit extends UnitBase {

    private Long id;

    private Long serverId;

    private Long courseId;

    private String name;

    public Unit() {
    }

    public Unit(Long id) {
        this.id = id;
    }

    /**
     * Full constructor taking every column.
     */
    public Unit(Long id, Long serverId, Long courseId, String name) {
        this.id = id;
        this.serverId = serverId;
        this.courseId = courseId;
        this.name = name;
    }

    /** Set by EducationService when it builds the unit from its row. */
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** To-one relationship, resolved on first access. */
    public Course getCourse() {
        Long __key = this.courseId;
        // Reloads when unresolved or when courseId changed, e.g. resolved for course 2, then
        // setCourseId(9): 2 differs from 9, so course 9 is loaded.
        if (course__resolvedKey == null || !course__resolvedKey.equals(__key)) {
            // Query outside the lock; only the object and its tag are assigned under it, matching
            // setCourse.
            Course courseNew = service().loadCourse(__key);
            synchronized (this) {
                course = courseNew;
                course__resolvedKey = __key;
            }
        }
        return course;
    }

    public void setCourse(Course course) {
        synchronized (this) {
            this.course = course;
            // Id and tag follow the given course, so getCourse returns it without a query; null
            // clears courseId too.
            courseId = course == null ? null : course.getId();
            course__resolvedKey = courseId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). */
    public List<Topic> getTopics() {
        // Double check: the query runs without the lock, and a second null test under it keeps
        // whichever list was stored first, dropping a slower duplicate load.
        if (topics == null) {
            List<Topic> topicsNew = service().queryUnitTopics(id);
            synchronized (this) {
                if (topics == null) {
                    topics = topicsNew;
                }
            }
        }
        return topics;
    }

    /**
     * The next getTopics queries again; a list already handed to callers keeps its old contents.
     */
    public synchronized void resetTopics() {
        topics = null;
    }

    /**
     * This unit's exams, queried by its id and cached like the topics until resetExams.
     */
    public List<Exam> getExams() {
        if (exams == null) {
            List<Exam> examsNew = service().queryUnitExams(id);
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

    /** Every user's completion binding of this unit. */
    public List<UnitUser> getUserBindings() {
        if (userBindings == null) {
            // Every user's binding, so the list can hold several entries for this unit.
            List<UnitUser> userBindingsNew = service().queryUnitUserBindings(id);
            synchronized (this) {
                if (userBindings == null) {
                    userBindings = userBindingsNew;
                }
            }
        }
        return userBindings;
    }

    public synchronized void resetUserBindings() {
        userBindings = null;
    }

    public void delete() {
        service().delete(this);
    }

    /**
     * Single gate for every database call the unit makes.
     */
    private EducationService service() {
        if (educationService == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        return educationService;
    }

    private transient EducationService educationService;

    /**
     * Key the cached course belongs to; null means not resolved.
     */
    private transient Long course__resolvedKey;

    private Course course;

    /**
     * Null means not loaded or reset; an empty list from the service is non-null, so it is cached
     * like any other.
     */
    private List<Topic> topics;

    private List<Exam> exams;

    private List<UnitUser> userBindings;
}
