/*
 * Backs one answer choice of a question for data binding: it reports the choice's text, attachment
 * and correctness state for the current user, and handles clicks on it. A click runs selection
 * through EducationService on an io thread, then tells the parent QuestionViewModel and posts an
 * event on the main thread. The parent is held only weakly, and the Parcelable form stores just
 * the choice and user ids, rebuilding both through EducationService with no parent.
 */
package com.fendavio.app.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.ChoiceSelectedEvent;
import com.fendavio.app.events.WarningEvent;
import com.fendavio.app.view.Peek;
import com.fendavio.dao.Choice;
import com.fendavio.dao.User;
import com.fendavio.domain.Correctness;
import com.fendavio.domain.services.EducationService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ChoiceViewModel extends BaseObservable implements HasAttachment, Parcelable {

    private final Choice mChoice;
    private final User mUser;
    /**
     * Starts as NONE; setPeek switches it to ON briefly and back.
     */
    private Peek mPeek = Peek.NONE;
    private EducationService mEducationService = FendavioApplication.getSelf().getServices()
            .getEducationService();
    private final AttachmentViewModel mAttachmentViewModel;
    private WeakReference<QuestionViewModel> mParent;

    public ChoiceViewModel(Choice choice, User user,
                           final QuestionViewModel parent) {
        mChoice = choice;
        mUser = user;
        // Relies on mChoice being assigned first, because hasAttachment reads it; a null
        // attachment still yields a non-null AttachmentViewModel.
        mAttachmentViewModel = hasAttachment() ?
                new AttachmentNotNullViewModel(choice.getAttachment()) :
                new AttachmentNullViewModel();
        // Parent may be null (as from CREATOR), in which case clicks skip the parent callback.
        mParent = new WeakReference<>(parent);
    }

    public boolean isCorrect() {
        return mChoice.isCorrect();
    }

    @Bindable
    public Peek getPeek() {
        return mPeek;
    }

    public void setPeek()  {
        // The zero-delay timer sets ON at once; concatWith starts the second timer only after the
        // first completes, so NONE follows about 250 ms later, both on the main thread.
        Observable.timer(0, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
        .doOnNext(v -> {
            mPeek = Peek.ON;
            notifyPropertyChanged(25);
        }).concatWith(
                Observable.timer(250, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(v -> {
            mPeek = Peek.NONE;
            notifyPropertyChanged(25);
        })).subscribe();
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(mChoice.getText());
    }

    public String getText() {
        return mChoice.getText();
    }

    @Override
    public boolean hasAttachment() {
        return mChoice.getAttachment() != null;
    }

    @Override
    public AttachmentViewModel getAttachment() {
        return mAttachmentViewModel;
    }

    public void onClickChoice(View view) {
        // If isCanBeSelected fails nothing is emitted and no event is posted; otherwise the user's
        // choices for this question are cleared before select, and both steps run on the io
        // scheduler.
        Observable.just(mChoice)
                .filter(choice -> choice.isCanBeSelected(mUser))
                .doOnNext(choice -> mUser.clearChoices(mChoice.getQuestion()))
                .concatMap(choice -> mEducationService.select(choice, mUser))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(user -> {
                    // Each user emitted by select triggers this callback and one
                    // ChoiceSelectedEvent; errors anywhere in the chain become a WarningEvent.
                    final QuestionViewModel parent = mParent.get();
                    if (parent != null) {
                        parent.onChoiceSelected(this);
                    }
                })
                .subscribe(user -> EventBus.getDefault().post(new ChoiceSelectedEvent(user)),
                        e -> EventBus.getDefault().post(new WarningEvent(e)));
    }

    @Bindable
    public Correctness getCorrectness() {
        // Selected: CORRECT or INCORRECT when correctness is defined, UNKNOWN when not;
        // unselected: EMPTY_CORRECT for a correct choice, otherwise EMPTY.
        return mChoice.isSelectedBy(mUser) ?
                mChoice.isCorrectnessDefined() ?
                    mChoice.isCorrect() ?
                            Correctness.CORRECT : Correctness.INCORRECT
                        : Correctness.UNKNOWN
                : mChoice.isCorrect() ?
                    Correctness.EMPTY_CORRECT :
                    Correctness.EMPTY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only ids are written; createFromParcel must read them in this same order, choice then
        // user.
        parcel.writeLong(mChoice.getId());
        parcel.writeLong(mUser.getId());
    }

    public static final Parcelable.Creator<ChoiceViewModel> CREATOR
            = new Parcelable.Creator<ChoiceViewModel>() {

        private final EducationService mEducationService = FendavioApplication.getSelf().getServices()
                .getEducationService();

        @Override
        public ChoiceViewModel createFromParcel(Parcel parcel) {
            final long choiceId = parcel.readLong();
            final long userId = parcel.readLong();
            final Choice choice = mEducationService.getChoiceById(choiceId);
            final User user = mEducationService.getUser(userId);

            // A restored instance has no parent, so its clicks never reach a QuestionViewModel.
            return new ChoiceViewModel(choice, user, null);
        }

        @Override
        public ChoiceViewModel[] newArray(int size) {
            return new ChoiceViewModel[size];
        }
    };
}
