package com.fendavio.dao;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;


import java.util.Iterator;
import java.util.Objects;

public class ExamBase {

    /**
     * Only course-bound exams require server verification.
     */
    public boolean isRequireServerSubmitToVerify() {
        return isBoundToCourse();
    }

    /**
     * Passed if any accomplishment for this exam id is passed. Failed attempts do not cancel it.
     */
    public boolean isPassedBy(User user) {
        return user.getAccomplishments().stream().anyMatch(
                accomplishment -> accomplishment.isPassed() && Objects.equals(accomplishment.getExamId(), getSelf().getId()));
    }

    public boolean isBoundToUnit() {
        return getSelf().getUnitId() != null;
    }

    public boolean isBoundToCourse() {
        return getSelf().getCourseId() != null;
    }

    /**
     * Deletes children before parents: selections, then choices, then questions. A unit-bound exam
     * is left untouched. An exam bound to neither is also cleared.
     */
    public void removeAll() {
        Exam exam = getSelf();

        if (exam.isBoundToUnit()) {
            return;
        }

        for(Question question : exam.getQuestions()) {
            for(Choice choice : question.getChoices()) {
                // Deleted first, so no ChoiceUser points at a removed choice.
                for(ChoiceUser userBinding : choice.getUserBindings()) {
                    userBinding.delete();
                }
                choice.delete();
            }
            question.delete();
        }

        // Обновить коллекцию вопросов
        exam.resetQuestions();
    }

    /**
     * Находит вопрос по идентфикатору
     * @param id идентификатор вопроса
     * @return вопрос
     */
    public Question getQuestionById(long id) {
        Exam  exam = getSelf();
        Iterator<Question> iterator = exam.getQuestions().iterator();
        while (iterator.hasNext()) {
            Question question = iterator.next();
            if (question.getId().longValue() == id) {
                return question;
            }
        }
        return null;
    }

    /**
     * Возвращает признак наличия хоть одного вопроса в тесте
     * @return {@code true}, если тест содержит вопросы
     */
    public boolean hasQuestions() {
        return !getSelf().getQuestions().isEmpty();
    }

    /**
     * Возвращает признак наличия хоть одного варианта ответа по всем вопросам теста
     * @return {@code true}, если тест содержит хотя бы один вариант ответа
     */
    public boolean hasQuestionsAnswers() {
        Exam exam = getSelf();
        for (Question question :exam.getQuestions()) {
            // hasAnswers means a correct choice exists, not that a user answered.
            if (question.hasAnswers()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Возвращает признак выбора ответов на все вопросы теста пользователем.
     * @param user пользователь
     * @return {@code true}, если пользователь ответил на все вопросы теста, иначе {@code false}
     */
    public boolean areAllQuestionsAnsweredBy(User user) {
        // An exam with no questions counts as fully answered.
        Exam exam = getSelf();
        for (Question question : exam.getQuestions()) {
            if (!question.isAnsweredBy(user)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Возвращает заголовок курса, к которому приязан экзамен/тест
     * @return Заголовок курса
     */
    public String getCourseName() {
        return getRootCourse().getName();
    }

    /**
     * Возвращает тип теста
     * @return Тип теста (тест или экзамен)
     */
    public String getTypeName() {
        Exam exam = getSelf();
        // Needs the application instance to read string resources.
        return FendavioApplication.getSelf().getString(
                exam.isBoundToCourse() ? R.string.text_exam : R.string.text_test);
    }

    /**
     * Возвращает курс, к которому привязан тест/экзамен
     * Если тест привязан к модулю, возвращается курс, к которому привязан модуль теста
     * @return Курс
     */
    public Course getRootCourse() {
        Exam exam = getSelf();
        // A unit id takes precedence, and the exam's own course is then ignored.
        return exam.isBoundToUnit() ? exam.getUnit().getCourse() : exam.getCourse();
    }

    private Exam getSelf() {
        return (Exam)this;
    }
}
