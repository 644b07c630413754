/*
 * Presents one Accomplishment on a result screen: its score, pass flag, exam name and type, and
 * question counts. Three click handlers post EventBus events to go back to a course, take a unit
 * test again or retry an exam. Methods that read the exam go through getExam, so a null
 * accomplishment or exam gives an empty string, false or zero. The correct answer count comes from
 * the EducationService fetched from the application in the constructor.
 */
package com.fendavio.app.viewmodel;

import android.view.View;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.CourseSelectedEvent;
import com.fendavio.app.events.ExamRetryEvent;
import com.fendavio.app.events.ExamSelectedEvent;
import com.fendavio.dao.Accomplishment;
import com.fendavio.dao.Course;
import com.fendavio.dao.Exam;
import com.fendavio.dao.ExamBase;
import com.fendavio.dao.User;
import com.fendavio.domain.services.EducationService;

import java.util.Optional;

import org.apache.commons.lang3.BooleanUtils;
import org.greenrobot.eventbus.EventBus;

public class AccomplishmentViewModel {

    private EducationService mEducationService;

    private final Accomplishment mAccomplishment;

    public AccomplishmentViewModel(Accomplishment accomplishment) {
        mEducationService =
                FendavioApplication.getSelf().getServices().getEducationService();

        mAccomplishment = accomplishment;
    }

    public String getScore() {
        Integer score = mAccomplishment.getCompletionScore();

        // A missing score is shown as a dash rather than 0, so an unscored attempt is told apart
        // from a zero score.
        return score != null ? String.valueOf(score) : "-";
    }

    public boolean isPassed() {
        // BooleanUtils.isTrue counts a null pass flag as not passed.
        return BooleanUtils.isTrue(mAccomplishment.getIsPassed());
    }

    public String getExamName() {
        // Formats as type, colon, name; for example type "Test" and name "Unit 1" give "Test: Unit
        // 1".
        return getExam()
                .map(x -> String.format("%s: %s", x.getTypeName(), x.getName()))
                .orElse("");
    }

    public String getExamTypeName() {
        return getExam()
                .map(ExamBase::getTypeName)
                .orElse("");
    }

    public boolean isExamType() {
        return getExam()
                .map(ExamBase::isBoundToCourse)
                .orElse(false);
    }

    public boolean isTestType() {
        return getExam()
                .map(ExamBase::isBoundToUnit)
                .orElse(false);
    }

    public boolean getHasQuestionsAnswers() {
        // True only when the exam is bound to a unit and also has question answers.
        return getExam()
                .map(x -> x.isBoundToUnit() && x.hasQuestionsAnswers())
                .orElse(false);
    }

    public int getQuestionCount() {
        return getExam()
                .map(x -> x.getQuestions().size())
                .orElse(0);
    }

    public int getCorrectQuestionCount() {
        return mEducationService.getCorrectQuestionCount(
                mAccomplishment.getUser(), mAccomplishment.getExam());
    }

    public int getIncorrectQuestionCount() {
        // Total questions from the exam minus the correct count from the service; for example 10
        // questions with 7 correct gives 3. Both counts are worked out again on each call.
        return getQuestionCount() - getCorrectQuestionCount();
    }

    public void onClickReturnToCourse(View view) {
        // The root course and the user are read before delete is called, and the posted event
        // carries those captured objects; after deleting, the user's accomplishments are reset.
        // Nothing happens when there is no exam.
        getExam().ifPresent(x -> {
            Course rootCourse = x.getRootCourse();

            User user = mAccomplishment.getUser();

            mAccomplishment.delete();

            user.resetAccomplishments();

            EventBus.getDefault().post(new CourseSelectedEvent(rootCourse, user));
        });
    }

    public void onClickTryTestAgain(View view) {
        // Posts ExamSelectedEvent for the same exam and user; unlike returning to the course, the
        // accomplishment is not deleted.
        getExam().ifPresent(x -> {
            User user = mAccomplishment.getUser();

            EventBus.getDefault().post(new ExamSelectedEvent(x, user));
        });
    }

    public void onClickTryExamAgain(View view) {
        // Same as onClickTryTestAgain except that it posts ExamRetryEvent.
        getExam().ifPresent(x -> {
            User user = mAccomplishment.getUser();

            EventBus.getDefault().post(new ExamRetryEvent(x, user));
        });
    }

    /**
     * A null accomplishment and a null exam both become an empty Optional, which the getters above
     * turn into their defaults.
     */
    private Optional<Exam> getExam() {
        return Optional.ofNullable(mAccomplishment)
                .map(Accomplishment::getExam);
    }
}
