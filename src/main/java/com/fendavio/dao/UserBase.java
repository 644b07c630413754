/*
 * Helpers mixed into User for its accomplishments, unit bindings and choice bindings. The lookups
 * scan the user's lists and return the first match or null. The two clearing methods first collect
 * the matching choice bindings, then remove each one from the user's cached list and call delete
 * on it. Collecting first means the list is not changed while the for-each walks it, which would
 * throw ConcurrentModificationException.
 */
package com.fendavio.dao;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class UserBase {
    private User getSelf() {
        return (User) this;
    }

    public Accomplishment getAccomplishmentById(long id) {
        for (Accomplishment inst : getSelf().getAccomplishments())
            if (inst.getId() == id) return inst;
        return null;
    }

    public Accomplishment getAccomplishmentByServerId(long id) {
        for (Accomplishment inst : getSelf().getAccomplishments())
            if (inst.getServerId() != null && inst.getServerId() == id) return inst;
        return null;
    }

    public List<Accomplishment> getAccomplishmentsForExam(Exam exam) {
        return getSelf().getAccomplishments().stream()
                .filter(inst -> Objects.equals(inst.getExamId(), exam.getId()))
                .collect(Collectors.toList());
    }

    public void clearChoicesForExam(Exam exam) {
        List<ChoiceUser> obsolete = new ArrayList<>();
        List<ChoiceUser> choiceUsers = getSelf().getChoiceBindings();
        for (ChoiceUser inst : choiceUsers) {
            Choice choice = inst.getChoice();
            if (choice != null) {
                if (choice.getQuestion().getExam().getId().equals(exam.getId()))
                    obsolete.add(inst);
            } else obsolete.add(inst);
        }
        for (ChoiceUser inst : obsolete) {
            choiceUsers.remove(inst);
            inst.delete();
        }
    }

    public UnitUser getUnitBinding(Unit unit) {
        for (UnitUser inst : getSelf().getUnitBindings())
            if (inst.getUnitId().equals(unit.getId())) return inst;
        return null;
    }

    public void clearChoices(Question question) {
        User self = getSelf();
        List<ChoiceUser> obsolete = new ArrayList<>();
        List<ChoiceUser> choiceUsers = self.getChoiceBindings();
        for (ChoiceUser inst : choiceUsers) {
            Choice choice = inst.getChoice();
            if (choice != null && choice.getQuestionId().equals(question.getId())) obsolete.add(inst);
        }
        for (ChoiceUser inst : obsolete) {
            choiceUsers.remove(inst);
            inst.delete();
        }
    }
}
