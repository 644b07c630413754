package com.fendavio.dao;

import java.util.Iterator;

/**
 * Класс курса
 */
public class CourseBase {

    /**
     * Находит модуль по идентификатору
     * @param id Идентификатор
     * @return Модуль
     */
    public Unit getUnitById(long id) {
        // Linear scan of the units. Returns null if no id matches.
        Course course = getSelf();
        Iterator<Unit> iterator = course.getUnits().iterator();
        while (iterator.hasNext()) {
            Unit unit = iterator.next();
            if (unit.getId().longValue() == id) {
                return unit;
            }
        }
        return null;
    }

    /**
     * Searches only course-level exams, unlike getExamById, which also searches units.
     */
    public Exam getExamByServerId(long id) {
        return getCourseExamByServerId(id);
    }

    /**
     * Возвращает тест по идентфикатору
     * @param id идентфикатор теста
     * @return Найденный тест
     */
    public Exam getExamById(long id) {
        // Course-level exams take precedence. Units are searched only when none match.
        Exam exam = getCourseExamById(id);
        if (null == exam) {
            exam = getUnitExamById(id);
        }
        return exam;
    }

    /**
     * Возвращает экзамен заданный на уровне курса
     * @param id идентификатор экзамена
     * @return найденный экзамен
     */
    private Exam getCourseExamById(long id) {
        Iterator<Exam> iterator = getSelf().getExams().iterator();
        while (iterator.hasNext()) {
            Exam exam = iterator.next();
            if (exam.getId().longValue() == id) {
                return exam;
            }
        }
        return null;
    }

    /**
     * Возвращает экзамен заданный на уровне модуля
     * @param id идентификатор экзамена
     * @return найденный экзамен
     */
    private Exam getUnitExamById(long id) {
        Exam exam = null;

        Course course = getSelf();
        // Stops at the first unit holding the exam, so unit order decides between duplicate ids.
        for(Unit unit : course.getUnits()) {
            exam = unit.getExamById(id);
            if (null != exam) {
                break;
            }
        }
        return exam;
    }

    private Exam getCourseExamByServerId(long id) {
        Iterator<Exam> iterator = getSelf().getExams().iterator();
        while (iterator.hasNext()) {
            Exam exam = iterator.next();
            // Every course exam needs a server id here, because unboxing a null throws.
            if (exam.getServerId().longValue() == id) {
                return exam;
            }
        }
        return null;
    }

    private Course getSelf() {
        return (Course)this;
    }
}
