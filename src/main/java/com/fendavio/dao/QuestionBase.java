package com.fendavio.dao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Класс вопроса
 */
public class QuestionBase {

    /**
     * Возвращает признак ответа пользователя на вопрос
     * Определеяется по наличию хоть одного ответа
     * @param user Пользователь
     * @return {@code true}, если пользователь уже ответил, иначе - {@code false}
     */
    public boolean isAnsweredBy(User user) {
        // A single selected choice is enough, even when more are correct.
        Question question = getSelf();
        for(Choice choice : question.getChoices()) {
            if (choice.isSelectedBy(user)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Возвращает признак корректности ответа
     * Сравнивается коллекция выбранных вариантов ответа с коллекцией вариантов ответов,
     * признанных верными для данного вопроса.
     * @param user пользователь
     * @return {@code true}, если пользователь верно ответил на вопрос
     */
    public boolean isAnsweredCorrectlyBy(User user) {
        // The choices' ids compared as multisets, with nothing missing or extra. Correct {A, C}
        // with selected {A} gives false. With no correct choices, only an empty selection matches.
        return CollectionUtils.isEqualCollection(
                CollectionUtils.collect(getSelectedChoices(user), Choice::getId),
                CollectionUtils.collect(getCorrectChoices(), Choice::getId));
    }

    /**
     * Возвращает индекс вопроса в тесте
     * @return индекс
     */
    public int getIndex() {
        // Also returns 0 when the question is not found, the same as for the first question.
        int result = 0;
        Question question = getSelf();

        List<Question> questions = question.getExam().getQuestions();
        for(int i = 0; i != questions.size(); ++i) {
            Question q = questions.get(i);
            if (q.getId().equals(question.getId())) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Находит вариант ответа по идентификатору
     * @param id идентификатор варианта ответа
     * @return вариант ответа или {@code null}
     */
    public Choice getChoiceById(long id) {
        Question question = getSelf();
        Iterator<Choice> iterator = question.getChoices().iterator();
        while (iterator.hasNext()) {
            Choice choice = iterator.next();
            if (choice.getId().longValue() == id) {
                return choice;
            }
        }
        return null;
    }

    /**
     * Возвращает коллекцию выбранных вариантов ответов пользователем
     * @param user пользователь
     * @return коллекция ответов
     */
    public List<Choice> getSelectedChoices(User user) {
        List<Choice> result = new ArrayList<>();
        // The order follows the user's bindings, not the question's choices.
        for(ChoiceUser binding : getUserChoiceBindings(user)) {
            result.add(binding.getChoice());
        }
        return result;
    }

    /**
     * Возвращает список вариантов ответов, признанных корректными
     * @return список правильных ответов
     */
    public List<Choice> getCorrectChoices() {
        List<Choice> result = new ArrayList<>();

        Question question = getSelf();
        for(Choice choice : question.getChoices()) {
            // Choices with null correctness are left out.
            if (choice.isCorrect()) {
                result.add(choice);
            }
        }
        return result;
    }

    /**
     * Возвращает признак наличия изначально признанных корректных вариантов ответов
     * @return Да, если для вопроса имеется хотя бы один правильный вариант ответа
     */
    public boolean hasAnswers() {
        return !getCorrectChoices().isEmpty();
    }

    private List<ChoiceUser> getUserChoiceBindings(User user) {
        List<ChoiceUser> result = new ArrayList<>();
        Question question = getSelf();
        for(ChoiceUser binding : user.getChoiceBindings()) {
            // Resolves each binding's choice and question, scanning every binding of the user.
            if (binding.getChoice() != null && binding.getChoice().getQuestion().getId().equals(question.getId())) {
                result.add(binding);
            }
        }
        return result;
    }

    private Question getSelf() {
        return (Question)this;
    }
}
