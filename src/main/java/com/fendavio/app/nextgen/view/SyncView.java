/*
 * Defines the sync screen's view calls. The annotations choose how each call is kept for views
 * that attach later: setItems keeps only its latest call, and the notify and error calls are not
 * kept.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.app.tasks.SyncManager;
import com.fendavio.app.tasks.TaskInfo;

import java.util.List;

public interface SyncView extends MvpView {

    /**
     * Carries no annotation; the generated state queues it with AddToEndStrategy.
     */
    void checkPermissions();

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setItems(List<TaskInfo> items);

    @StateStrategyType(SkipStrategy.class)
    void notifyUpdate(TaskInfo value);

    @StateStrategyType(SkipStrategy.class)
    void notifyAdd(TaskInfo value);

    @StateStrategyType(SkipStrategy.class)
    void showPermissionsDialogError();

    void setSyncStatus(SyncManager mSyncManager);
}
