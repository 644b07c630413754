/*
 * Implements SyncView as the view state between SyncPresenter and its views. Each call wraps its
 * arguments in a ViewCommand, gives it to the command queue and then forwards the call to every
 * attached view. The strategy named in each command decides whether the call is stored for replay
 * to views that attach later.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.fendavio.app.tasks.SyncManager;
import com.fendavio.app.tasks.TaskInfo;

import java.util.List;

public class SyncView$$State extends MvpViewState<SyncView> implements SyncView {

  @Override
  public void checkPermissions() {
    CheckPermissionsCommand checkPermissionsCommand = new CheckPermissionsCommand();
    // The command is handed to the queue before any view is checked, so its strategy decides
    // whether it is stored even when no view is attached.
    mViewCommands.beforeApply(checkPermissionsCommand);

    // With no views attached the method returns after queueing. afterApply is then skipped, and
    // the command waits in the queue to be replayed when a view attaches.
    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SyncView view : mViews) {
      view.checkPermissions();
    }

    mViewCommands.afterApply(checkPermissionsCommand);
  }

  @Override
  public void setItems(List<TaskInfo> taskInfoList) {
    // setItems keeps a reference to the given list, not a copy, so a replay shows the list's
    // contents at replay time.
    SetItemsCommand setItemsCommand = new SetItemsCommand(taskInfoList);
    mViewCommands.beforeApply(setItemsCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SyncView view : mViews) {
      view.setItems(taskInfoList);
    }

    mViewCommands.afterApply(setItemsCommand);
  }

  @Override
  public void notifyUpdate(TaskInfo taskInfo) {
    NotifyUpdateCommand notifyUpdateCommand = new NotifyUpdateCommand(taskInfo);
    mViewCommands.beforeApply(notifyUpdateCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SyncView view : mViews) {
      view.notifyUpdate(taskInfo);
    }

    mViewCommands.afterApply(notifyUpdateCommand);
  }

  @Override
  public void notifyAdd(TaskInfo taskInfo) {
    NotifyAddCommand notifyAddCommand = new NotifyAddCommand(taskInfo);
    mViewCommands.beforeApply(notifyAddCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SyncView view : mViews) {
      view.notifyAdd(taskInfo);
    }

    mViewCommands.afterApply(notifyAddCommand);
  }

  @Override
  public void showPermissionsDialogError() {
    ShowPermissionsDialogErrorCommand showPermissionsDialogErrorCommand = new ShowPermissionsDialogErrorCommand();
    mViewCommands.beforeApply(showPermissionsDialogErrorCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SyncView view : mViews) {
      view.showPermissionsDialogError();
    }

    mViewCommands.afterApply(showPermissionsDialogErrorCommand);
  }

  @Override
  public void setSyncStatus(SyncManager mSyncManager) {
    SetSyncStatusCommand setSyncStatusCommand = new SetSyncStatusCommand(mSyncManager);
    mViewCommands.beforeApply(setSyncStatusCommand);

    if (mViews == null || mViews.isEmpty()) {
      return;
    }

    for (SyncView view : mViews) {
      view.setSyncStatus(mSyncManager);
    }

    mViewCommands.afterApply(setSyncStatusCommand);
  }

  /**
   * Uses AddToEndStrategy, so every call is appended and replayed in order. Repeated permission
   * checks are each kept.
   */
  public class CheckPermissionsCommand extends ViewCommand<SyncView> {
    CheckPermissionsCommand() {
      super("checkPermissions", AddToEndStrategy.class);
    }

    @Override
    public void apply(SyncView mvpView) {
      mvpView.checkPermissions();
    }
  }

  /**
   * With AddToEndSingleStrategy, a new setItems replaces any earlier queued setItems, so only the
   * latest list is replayed.
   */
  public class SetItemsCommand extends ViewCommand<SyncView> {
    public final List<TaskInfo> taskInfoList;

    SetItemsCommand(List<TaskInfo> taskInfoList) {
      super("setItems", AddToEndSingleStrategy.class);
      this.taskInfoList = taskInfoList;
    }

    @Override
    public void apply(SyncView mvpView) {
      mvpView.setItems(taskInfoList);
    }
  }

  /**
   * SkipStrategy means these notifications are never stored; a view attached afterwards does not
   * receive them.
   */
  public class NotifyUpdateCommand extends ViewCommand<SyncView> {
    public final TaskInfo taskInfo;

    NotifyUpdateCommand(TaskInfo taskInfo) {
      super("notifyUpdate", SkipStrategy.class);
      this.taskInfo = taskInfo;
    }

    @Override
    public void apply(SyncView mvpView) {
      mvpView.notifyUpdate(taskInfo);
    }
  }

  public class NotifyAddCommand extends ViewCommand<SyncView> {
    public final TaskInfo taskInfo;

    NotifyAddCommand(TaskInfo taskInfo) {
      super("notifyAdd", SkipStrategy.class);
      this.taskInfo = taskInfo;
    }

    @Override
    public void apply(SyncView mvpView) {
      mvpView.notifyAdd(taskInfo);
    }
  }

  public class ShowPermissionsDialogErrorCommand extends ViewCommand<SyncView> {
    ShowPermissionsDialogErrorCommand() {
      super("showPermissionsDialogError", SkipStrategy.class);
    }

    @Override
    public void apply(SyncView mvpView) {
      mvpView.showPermissionsDialogError();
    }
  }

  /**
   * Queued with AddToEndStrategy, so each status call is kept. They all hold the same manager
   * reference that the presenter passes in.
   */
  public class SetSyncStatusCommand extends ViewCommand<SyncView> {
    public final SyncManager sm;

    SetSyncStatusCommand(SyncManager sm) {
      super("setSyncStatus", AddToEndStrategy.class);
      this.sm = sm;
    }

    @Override
    public void apply(SyncView mvpView) {
      mvpView.setSyncStatus(sm);
    }
  }
}
