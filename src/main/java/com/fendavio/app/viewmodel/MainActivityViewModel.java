/*
 * Keeps the main activity and, on notifyUpdate, asks it to set its report toolbar color with
 * false.
 */
package com.fendavio.app.viewmodel;

import androidx.databinding.BaseObservable;

import com.fendavio.app.activity.MainActivity;

public class MainActivityViewModel extends BaseObservable {

    private MainActivity mContext;

    public MainActivityViewModel(MainActivity context) {
        this.mContext = context;
    }

    public void notifyUpdate() {
        mContext.setReportToolbarColor(false);
    }
}
