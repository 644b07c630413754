package com.fendavio.dao;

import com.fendavio.domain.services.EducationService;

import org.greenrobot.greendao.DaoException;

/**
 * A lesson page of a unit (Room table "topic"), shown in position order; its id is the server's
 * id and its attachment is kept in its own row.
 */
public class Topic extends TopicBase {

    private Long id;

    private Long serverId;

    private Long unitId;

    private String text;

    private Integer position;

    public Topic() {
    }

    public Topic(Long id) {
        this.id = id;
    }

    /**
     * Full constructor taking every column.
     */
    public Topic(Long id, Long serverId, Long unitId, String text, Integer position) {
        this.id = id;
        this.serverId = serverId;
        this.unitId = unitId;
        this.text = text;
        this.position = position;
    }

    /** Set by EducationService when it builds the topic from its row. */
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

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    /** To-one relationship, resolved on first access. */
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

    public void setUnit(Unit unit) {
        synchronized (this) {
            this.unit = unit;
            unitId = unit == null ? null : unit.getId();
            unit__resolvedKey = unitId;
        }
    }

    /** The file of the page, null when it has none. */
    public Attachment getAttachment() {
        return attachment;
    }

    public void setAttachment(Attachment attachment) {
        this.attachment = attachment;
    }

    /**
     * One row is one topic: EducationService builds a new object at every load, so two loads of
     * the same row are equal (the page number and the unit's last page are found by it).
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof Topic && id != null && id.equals(((Topic) other).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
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

    private transient EducationService educationService;

    private transient Long unit__resolvedKey;

    private Unit unit;

    private Attachment attachment;
}
