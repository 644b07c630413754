/*
 * Records each RoutesView call as a command and relays it to the attached views, so views that
 * attach later are brought up to date. Every method follows the same order: build the command,
 * pass it to beforeApply so AddToEndSingleStrategy can update the queue, forward the call to each
 * attached view, then call afterApply. Each command is queued under its own name, so the queue
 * holds at most one command of each of the four kinds.
 */
package com.fendavio.app.nextgen.view

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.fendavio.app.nextgen.adapters.routesAdapter.RouteHeader

class `RoutesView$$State` : MvpViewState<RoutesView>(), RoutesView {
    override fun setItems(data: List<RouteHeader>) {
        val command = SetItemsCommand(data)
        mViewCommands.beforeApply(command)

        // With no view attached, the method stops after queuing and skips afterApply, and the
        // command waits to be replayed when a view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setItems(data)
        }

        mViewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }


        for (view in mViews) {
            view.startLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.stopLoading()
        }

        mViewCommands.afterApply(command)
    }

    override fun errorLoading() {
        val command = ErrorLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.errorLoading()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the list reference it was given; the presenter passes each newly built result from
     * constructData.
     */
    inner class SetItemsCommand(val data: List<RouteHeader>) : ViewCommand<RoutesView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoutesView) {
            view.setItems(data)
        }
    }

    /**
     * Carries no data, so only its name lets AddToEndSingle replace an earlier startLoading with
     * the newest one.
     */
    inner class StartLoadingCommand : ViewCommand<RoutesView>("startLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoutesView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<RoutesView>("stopLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoutesView) {
            view.stopLoading()
        }
    }

    inner class ErrorLoadingCommand : ViewCommand<RoutesView>("errorLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RoutesView) {
            view.errorLoading()
        }
    }
}
