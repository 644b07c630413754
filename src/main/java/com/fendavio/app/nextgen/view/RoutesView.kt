/*
 * Defines what RoutesPresenter can show: the route list and the loading, loaded and failed states.
 * Every method uses AddToEndSingle, so a newly attached view receives the latest call of each, in
 * the order those calls were made.
 */
package com.fendavio.app.nextgen.view

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.fendavio.app.nextgen.adapters.routesAdapter.RouteHeader

interface RoutesView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setItems(data: List<RouteHeader>)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun startLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun stopLoading()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun errorLoading()
}
