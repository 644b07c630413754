/*
 * Wraps a Question for binding: its text, attachment, an exam title, a position label, and one
 * ChoiceViewModel per choice, each given a reference back to this view model. When
 * onChoiceSelected is called, every choice is refreshed and the correct ones are marked to peek.
 * Parcelling writes only the question id and the user id. Recreation reloads both through
 * EducationService and uses Binders.choiceItemBinder.
 */
package com.fendavio.app.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.adapter.Binders;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.view.Arrangement;
import com.fendavio.dao.Choice;
import com.fendavio.dao.Exam;
import com.fendavio.dao.Question;
import com.fendavio.dao.User;
import com.fendavio.domain.services.EducationService;

public class QuestionViewModel extends BaseObservable implements HasAttachment, Parcelable {

    /**
     * Filled once, in the question's choice order.
     */
    @Bindable
    public ObservableArrayList<ChoiceViewModel> choices;
    private final Question mQuestion;
    private final User mUser;
    private final AttachmentViewModel mAttachmentViewModel;
    private final ItemBinder<ChoiceViewModel> mChoiceItemBinder;

    public QuestionViewModel(Question question, User user, ItemBinder<ChoiceViewModel> choiceItemBinder) {
        choices = new ObservableArrayList<>();
        mQuestion = question;
        mUser = user;
        // The attachment model is chosen once: the null variant when the question has no
        // attachment, so getAttachment never has to handle a missing one.
        mAttachmentViewModel = hasAttachment() ?
                new AttachmentNotNullViewModel(question.getAttachment()) : new AttachmentNullViewModel();
        mChoiceItemBinder = choiceItemBinder;

        // Each choice gets this instance as its third argument.
        for (Choice choice : question.getChoices()) {
            ChoiceViewModel choiceViewModel = new ChoiceViewModel(choice, user, this);
            choices.add(choiceViewModel);
        }
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(mQuestion.getText());
    }

    public String getText() {
        return mQuestion.getText();
    }

    @Override
    public boolean hasAttachment() {
        return mQuestion.getAttachment() != null;
    }

    @Override
    public AttachmentViewModel getAttachment() {
        return mAttachmentViewModel;
    }

    public ItemBinder<ChoiceViewModel> getChoiceItemBinder() {
        return mChoiceItemBinder;
    }

    public Arrangement getArrangement() {
        return Arrangement.GRID2;
    }

    public String getExamName() {
        Exam exam = mQuestion.getExam();
        // For example, type name "Quiz" and exam name "Safety" give "Quiz: Safety".
        return String.format("%s: %s", exam.getTypeName(), exam.getName());
    }

    public String getNumber() {
        // The question index is zero-based, so index 2 in an exam of 5 questions gives "3 / 5".
        return String.format("%d / %d", mQuestion.getIndex() + 1,
                mQuestion.getExam().getQuestions().size());
    }

    public int getIndex() {
        return mQuestion.getIndex();
    }

    /**
     * The selected choice passed in is not read. notifyChange on every choice makes each one's
     * bound properties re-read, and then the correct answers are revealed.
     */
    public void onChoiceSelected(ChoiceViewModel choiceViewModel) {
        for (ChoiceViewModel choice : choices) {
            choice.notifyChange();
        }
        peekAtCorrectAnswer();
    }

    /**
     * Marks each correct choice, so more than one can be revealed.
     */
    private void peekAtCorrectAnswer() {
        for (ChoiceViewModel choice : choices) {
            if (choice.isCorrect()) {
                choice.setPeek();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The question id is written before the user id, and createFromParcel must read them back
        // in that same order.
        dest.writeLong(mQuestion.getId());
        dest.writeLong(mUser.getId());
    }

    /**
     * The service is read when CREATOR is initialised, so the application must already be set up
     * by then.
     */
    public static final Creator<QuestionViewModel> CREATOR = new Creator<QuestionViewModel>() {
        // The service is fetched once, when CREATOR is initialised, so the application must
        // already be running.
        private final EducationService mEducationService = FendavioApplication.getSelf().getServices().getEducationService();

        @Override
        public QuestionViewModel createFromParcel(Parcel source) {
            long questionId = source.readLong();
            long userId = source.readLong();
            // The entities are looked up again by id. The binder is always replaced by
            // Binders.choiceItemBinder, whatever binder the original instance had.
            Question question = mEducationService.getQuestionById(questionId);
            User user = mEducationService.getUser(userId);
            return new QuestionViewModel(question, user, Binders.choiceItemBinder());
        }

        @Override
        public QuestionViewModel[] newArray(int size) {
            return new QuestionViewModel[size];
        }
    };
}
