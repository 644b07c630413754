/*
 * Adds answer logic to Choice: a null-safe correctness flag, and a user's selection found by
 * scanning that user's choice bindings for this choice's id.
 */
package com.fendavio.dao;

import java.util.Iterator;

import org.apache.commons.lang3.BooleanUtils;

public class ChoiceBase {

    public boolean isCorrect() {
        return BooleanUtils.isTrue(getSelf().getIsCorrect());
    }

    public boolean isCorrectnessDefined() {
        return null != getSelf().getIsCorrect();
    }

    public boolean isSelectedBy(User user) {
        return null != getUserBinding(user);
    }

    public boolean isCanBeSelected(User user) {
        Question question = getSelf().getQuestion();
        Exam exam = question.getExam();
        // Selection stays open while the user has not answered the question, or always when its
        // exam is bound to a course.
        return !question.isAnsweredBy(user) || exam.isBoundToCourse();
    }

    public ChoiceUser getUserBinding(User user) {
        Choice choice = getSelf();
        Iterator<ChoiceUser> iterator = user.getChoiceBindings().iterator();
        while (iterator.hasNext()) {
            ChoiceUser binding = iterator.next();
            // A binding's choice id must be non-null, since equals is called on it.
            if (binding.getChoiceId().equals(choice.getId())) {
                return binding;
            }
        }
        return null;
    }

    private Choice getSelf() {
        return (Choice)this;
    }
}
