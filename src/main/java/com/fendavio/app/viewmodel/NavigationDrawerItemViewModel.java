/*
 * Binds one navigation drawer entry: a label, a click handler, and a progress view model built
 * from an optional progress stream.
 */
package com.fendavio.app.viewmodel;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.BaseObservable;

import com.fendavio.domain.ProgressValue;

import io.reactivex.Observable;

import java.util.function.Consumer;

public class NavigationDrawerItemViewModel extends BaseObservable {

    private final String mText;
    private final Consumer<Bundle> mHandler;
    private ProgressViewModel mProgressViewModel;

    public NavigationDrawerItemViewModel(String text, Consumer<Bundle> handler) {
        this(text, handler, null);
    }

    public NavigationDrawerItemViewModel(String text, Consumer<Bundle> handler,
            Observable<ProgressValue> progressValue) {
        this.mText = text;
        this.mHandler = handler;
        // Created even when progressValue is null, so getProgress never returns null.
        this.mProgressViewModel = new ProgressViewModel(progressValue);
    }

    public String getText() {
        return this.mText;
    }

    public ProgressViewModel getProgress() {
        return this.mProgressViewModel;
    }

    public void onClickItem(final View view) {
        // The clicked view is ignored; the handler always receives a new empty Bundle.
        this.mHandler.accept(new Bundle());
    }
}
