/*
 * Loads payroll entries from the payroll service when the first view attaches, and moves a
 * PayrollView through its loading, success and error states. onLoading runs the request on an IO
 * thread and collects all emitted entries into one list. It handles the result on the main thread,
 * where it stores the list, updates the view state and clears the in-progress flag. The stored
 * list backs showInfoDialog, and onDestroy disposes the running subscription.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpPresenter;
import com.fendavio.app.FendavioApplication;
import com.fendavio.domain.services.PayrollService;
import com.fendavio.domain.services.UserService;
import com.fendavio.infrastructure.protocol.PayrollEntry;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PayrollPresenter extends MvpPresenter<PayrollView> {
    private Disposable mSubscriber;
    /**
     * Null until the first successful load, and replaced as a whole by each later successful load;
     * a failed load leaves it unchanged.
     */
    private List<PayrollEntry> mPayrollEntries;
    private boolean mIsLoadingInProgress = false;

    private final PayrollService mPayrollService
            = FendavioApplication.getSelf().getServices().getPayrollService();
    private final UserService mUserService
            = FendavioApplication.getSelf().getServices().getUserService();

    public PayrollPresenter() {
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        onLoading();
    }

    /**
     * For example, a stream that emits three entries and completes yields one three-element list,
     * and an empty stream yields an empty list that still goes to setItems.
     */
    public void onLoading() {
        getViewState().startLoading();
        mIsLoadingInProgress = true;
        mSubscriber = mPayrollService.getServerPayrolls().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe((List<PayrollEntry> payrollEntries) -> {
                    mPayrollEntries = payrollEntries;
                    getViewState().setItems(mPayrollEntries);
                    getViewState().stopLoading();
                    mIsLoadingInProgress = false;
                }, (Throwable t) -> {
                    getViewState().errorLoading();
                    mIsLoadingInProgress = false;
                });
    }

    public boolean isLoadingInProgress() {
        return mIsLoadingInProgress;
    }

    @Override
    public void onDestroy() {
        // Disposing here stops the callbacks from touching the view state after the presenter is
        // destroyed.
        if (mSubscriber != null && !mSubscriber.isDisposed()) {
            mSubscriber.dispose();
        }
        super.onDestroy();
    }

    /**
     * position indexes the last loaded list, so a load must have succeeded first and position must
     * be within that list's bounds.
     */
    public void showInfoDialog(int position) {
        getViewState().showInfoDialog(mPayrollEntries.get(position));
    }

    public void hideInfoDialog() {
        getViewState().hideInfoDialog();
    }
}
