/*
 * Base class for attachment view models used with data binding: each public @Bindable getter
 * delegates to an abstract hook that a subclass implements, and the protected notify helpers call
 * notifyPropertyChanged with the generated BR ids so bound views read those getters again.
 * Subclasses report fetch progress through onFetchStarted, onFetchCompleted and onFetchError, and
 * only completion also refreshes text, uri and name. getIcon returns the same camera icon whatever
 * the attachment.
 */
package com.fendavio.app.viewmodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.fendavio.app.BR;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;

public abstract class AttachmentViewModel extends BaseObservable {

    @Bindable
    public String getText() {
        return asText();
    }

    @Bindable
    public Uri getUri() {
        return asUri();
    }

    @Bindable
    public String getName() {
        return asName();
    }

    /**
     * Data binding takes the property id from the getter name, so getIsFetchStarted matches
     * BR.isFetchStarted used in invalidateVisibility.
     */
    @Bindable
    public boolean getIsFetchStarted() {
        return doGetIsFetchStarted();
    }

    @Bindable
    public boolean getIsFetchCompleted() {
        return doGetIsFetchCompleted();
    }

    @Bindable
    public boolean getIsFetchError() {
        return doGetIsFetchError();
    }

    @Bindable
    public boolean getIsAskInsideOutside() {
        return doGetIsAskInsideOutside();
    }

    protected void onFetchStarted() {
        invalidateVisibility();
    }

    protected void onFetchCompleted() {
        // Visibility flags are notified first; completion is the only event that also refreshes
        // text, uri and name.
        invalidateVisibility();

        invalidateContents();
    }

    protected void onFetchError() {
        invalidateVisibility();
    }

    private void invalidateVisibility() {
        // All three fetch flags are notified together, so a subclass may change any mix of them
        // before calling one of the on-fetch methods.
        notifyPropertyChanged(BR.isFetchStarted);
        notifyPropertyChanged(BR.isFetchCompleted);
        notifyPropertyChanged(BR.isFetchError);
    }

    private void invalidateContents() {
        notifyPropertyChanged(BR.text);
        notifyPropertyChanged(BR.uri);
        notifyPropertyChanged(BR.name);
    }

    protected void invalidateAskInsideOutside() {
        // Kept apart from the fetch notifications; a subclass calls it after changing its ask
        // flag.
        notifyPropertyChanged(BR.isAskInsideOutside);
    }

    protected abstract String asName();

    public abstract String getContentType();

    protected abstract String asText();

    protected abstract Uri asUri();

    protected abstract boolean doGetIsAskInsideOutside();

    protected abstract boolean doGetIsFetchStarted();

    protected abstract boolean doGetIsFetchCompleted();

    protected abstract boolean doGetIsFetchError();

    public abstract void onClick(View view);

    public abstract void onClickOpenInside(View view);

    public abstract void onClickOpenOutside(View view);

    public Drawable getIcon() {
        // A new drawable is built on every call with the application context, sized 32 dp in the
        // black text color, and it is the same camera glyph for every attachment.
        Context context = FendavioApplication.getSelf().getApplicationContext();

        return new IconicsDrawable(context, FontAwesome.Icon.faw_camera)
                .color(IconicsColor.colorRes(R.color.text_black_color))
                .size(IconicsSize.dp(32));
    }
}
