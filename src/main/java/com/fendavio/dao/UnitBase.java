/*
 * Lookup helpers for a Unit: they find one of its exams or topics by id, and the binding that
 * links it to a user, which also answers whether that user completed it and when. Each lookup
 * scans a list in order and returns the first match or null.
 */
package com.fendavio.dao;

import java.util.Date;

public class UnitBase {
    private Unit getSelf() {
        return (Unit) this;
    }

    public Exam getExamById(long id) {
        for (Exam inst : getSelf().getExams())
            if (inst.getId() == id) return inst;
        return null;
    }

    public Topic getTopicById(long id) {
        for (Topic inst : getSelf().getTopics())
            if (inst.getId() == id) return inst;
        return null;
    }

    public boolean isCompletedBy(User user) {
        // Any binding counts, even one whose completed time is null; in that case
        // getCompletionDate returns null.
        return getUserBinding(user) != null;
    }

    public Date getCompletionDate(User user) {
        UnitUser uu = getUserBinding(user);
        return (uu != null && uu.getCompleted() != null) ? new Date(uu.getCompleted()) : null;
    }

    public UnitUser getUserBinding(User user) {
        Unit self = getSelf();
        for (UnitUser inst : user.getUnitBindings())
            if (inst.getUnitId().equals(self.getId())) return inst;
        return null;
    }
}
