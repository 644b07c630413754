/*
 * Runs the sync screen. On the first attach it asks the view to check permissions, and startSync
 * starts a sync through the shared SyncManager for the current user, then hands the resulting task
 * list to the view. Progress arrives as Android messages on messageHandler, which is connected to
 * the manager only while a view is attached. Each message may push an add or update for one task
 * and always refreshes the overall status. mSyncCompleted latches true once the manager reports
 * completion; after that, only a forced startSync starts new work.
 */
package com.fendavio.app.nextgen.view;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.arellomobile.mvp.MvpPresenter;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.tasks.SyncManager;
import com.fendavio.app.tasks.TaskInfo;
import com.fendavio.domain.services.UserService;

import java.util.ArrayList;
import java.util.List;

public class SyncPresenter extends MvpPresenter<SyncView> {

    private static String TAG = "SyncPresenter";



    private final SyncManager mSyncManager = SyncManager.getInstance();

    private final UserService mUserService = FendavioApplication.getSelf().getServices().getUserService();

    private final FendavioApplication mContext;

    /**
     * Set false in the constructor and only ever changed to true, by tryFinalize, so it never
     * resets by itself.
     */
    private Boolean mSyncCompleted;

    /**
     * Holds the TaskInfo objects of the latest started sync. This same list instance is passed to
     * setItems, so clearing and refilling it here also changes the list the view state keeps.
     */
    private final List<TaskInfo> mTasks;

    @Override
    protected void onFirstViewAttach(){
        super.onFirstViewAttach();
        Log.d(TAG, "onFirstViewAttach");

        getViewState().checkPermissions();
    }


    // region HANDLERS

    private final Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message message){
            // A message's Bundle carries "key". For "task" it also needs "uri" and "action", and
            // its "result" is copied onto the matching TaskInfo. A missing uri or action, or an
            // unknown task, skips the view notification.
            final Bundle data = message.getData();
            if(data != null) {
                final String key = data.getString("key");
                if (!TextUtils.isEmpty(key)) {
                    Log.d(TAG, String.format("Notification Received: %s", key));
                    if (key.equals("clear")) {
                        // do nothing
                    } else if (key.equals("task")) {
                        final String uri = data.getString("uri");
                        if (uri != null) {
                            final String action = data.getString("action");
                            if (action != null) {
                                final TaskInfo info = mSyncManager.getTaskInfo(uri);
                                if(info != null) {
                                    Log.d(TAG, String.format(" -> Task: %s, Action: %s", uri, action));
                                    info.setResult(data.getString("result"));
                                    // Only the actions "add" and "update" reach the view; any
                                    // other action still has its result stored on the TaskInfo.
                                    if (action.equals("add")) {
                                        getViewState().notifyAdd(info);
                                    } else if (action.equals("update")) {
                                        getViewState().notifyUpdate(info);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Runs for every message, whatever its key, so completion is latched and the status is
            // redrawn even for "clear" or incomplete messages.
            tryFinalize();
            getViewState().setSyncStatus(mSyncManager);
			super.handleMessage(message);
        }
    };

    // endregion HANDLERS

    // region PRIVATE

    private void tryFinalize(){
        if(mSyncManager.isComplete()){
            mSyncCompleted = true;
        }
    }

    // endregion PRIVATE

    // region PUBLIC

    public void startSync(boolean force){
        // Completion is checked only once a sync has filled mTasks. For example, calling
        // startSync(false) again after the manager finished sets mSyncCompleted and then returns
        // at the skip below.
        if(!mTasks.isEmpty()) tryFinalize();
        if(mSyncCompleted && !force){
            Log.d(TAG, "skip sync");
            return;
        }
        // If a sync is already running, nothing restarts and the current list is simply sent to
        // the view again.
        if(!mSyncManager.isRunning()) {
            Log.d(TAG, "start sync");
            mTasks.clear();
            mSyncManager.reset();
            // The user uri has the form "/users/" followed by the current user's id.
            final Uri userUri = Uri.parse("/users/" + mUserService.getCurrent().getId());
            mSyncManager.sync(mContext, userUri);
            mTasks.addAll(mSyncManager.getTaskInfos());
        }
        getViewState().setItems(mTasks);
    }

    // endregion PUBLIC

    // region MVP


    @Override
    public void attachView(SyncView view) {
        super.attachView(view);
        // notifyUpdate uses SkipStrategy, so updates sent while no view was attached were dropped.
        // Replaying every task's info here brings a newly attached view up to date before live
        // messages resume.
        mSyncManager.getTaskInfos().forEach(task -> getViewState().notifyUpdate(task));
        mSyncManager.connectHandler(messageHandler);
    }

    @Override
    public void detachView(SyncView view) {
        super.detachView(view);
        if(mSyncManager != null) {
            mSyncManager.disconnectHandler(messageHandler);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "Destroy");
        super.onDestroy();
    }

    public SyncPresenter() {
        mContext = FendavioApplication.getSelf();
        mSyncCompleted = false;
        mTasks = new ArrayList<TaskInfo>();
    }

    // endregion MVP
}
