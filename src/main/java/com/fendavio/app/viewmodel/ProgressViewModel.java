/*
 * Exposes a progress label for data binding, fed by an optional Observable of ProgressValue.
 * Values are delivered on the main thread and rendered as "current / total"; on an error the label
 * becomes "?" and the error is logged. The Card returned by getShape is fixed by whichever
 * constructor was used.
 */
package com.fendavio.app.viewmodel;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fendavio.domain.Card;
import com.fendavio.domain.ProgressValue;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ProgressViewModel extends BaseObservable {

    private final String TAG = ProgressViewModel.class.getSimpleName();

    private String mValue;
    private final  Observable<ProgressValue> mProgressSource;
    private final Card mCard;

    /**
     * Subscribing happens right here in the constructor, so values can arrive before any layout
     * has bound to this object.
     */
    public ProgressViewModel(Observable<ProgressValue> progressSource, Card card) {
        mProgressSource = progressSource;
        mCard = card;
        fetchProgress();
    }

    public ProgressViewModel(Observable<ProgressValue> progressSource) {
        this(progressSource, Card.GREY_LABEL);
    }

    /**
     * Has no source, so hasProgress stays false until setValue or setError fills the label.
     */
    public ProgressViewModel() {
        this(null, Card.TRANSPARENT);
    }

    /**
     * Becomes true as soon as a source exists, even before its first value has arrived.
     */
    public boolean hasProgress() {
        return mValue != null || mProgressSource != null;
    }

    public void setValue(ProgressValue progress) {
        // For example, current 3 and total 10 give "3 / 10".
        mValue = progress.getCurrent() + " / " + progress.getTotal();
        // data-binding id of the value property
        notifyPropertyChanged(39);
    }

    public void setError(Throwable throwable) {
        Log.e(TAG, "Cannot get the progress value", throwable);
        mValue = "?";
        notifyPropertyChanged(39);
    }

    @Bindable
    public String getValue() {
        return mValue;
    }

    public Card getShape() {
        return mCard;
    }

    private void fetchProgress() {
        if (mProgressSource == null) {
            return;
        }
        // observeOn hands each value and the error to the main thread, so the setters and their
        // change notifications run on the UI thread.
        mProgressSource
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::setValue, this::setError);
    }
}
