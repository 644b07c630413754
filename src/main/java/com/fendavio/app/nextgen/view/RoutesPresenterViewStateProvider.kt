/*
 * Each getViewState call returns a new RoutesView$$State, which gives RoutesPresenter the view
 * state that records and replays commands.
 */
package com.fendavio.app.nextgen.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RoutesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RoutesView$$State`()
    }
}
