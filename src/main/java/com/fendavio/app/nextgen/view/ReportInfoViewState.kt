/*
 * Sits between ReportInfoPresenter and its attached views and turns each view call into a command.
 * Each method first passes its command to beforeApply, where the command's strategy decides
 * whether it is stored. It then forwards the call to every attached view and finally calls
 * afterApply. setData is kept and replayed to views that attach later. setToolbarColor uses
 * SkipStrategy, so it is never stored and reaches only the views attached at that moment.
 */
package com.fendavio.app.nextgen.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.fendavio.realm.dbmodel.Report

class `ReportInfoView$$State` : MvpViewState<ReportInfoView>(), ReportInfoView {
    override fun setData(report: Report) {
        val command = SetDataCommand(report)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, so setData waits in the
        // queue for replay while setToolbarColor is lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(report)
        }

        mViewCommands.afterApply(command)
    }

    override fun setToolbarColor(isReadOnly: Boolean) {
        val command = SetToolbarColorCommand(isReadOnly)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setToolbarColor(isReadOnly)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetDataCommand(val report: Report) : ViewCommand<ReportInfoView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReportInfoView) {
            view.setData(report)
        }
    }

    inner class SetToolbarColorCommand(val isReadOnly: Boolean) : ViewCommand<ReportInfoView>("setToolbarColor", SkipStrategy::class.java) {
        override fun apply(view: ReportInfoView) {
            view.setToolbarColor(isReadOnly)
        }
    }
}
