/*
 * Fetches merchRouteInfo from the user service when the first view attaches, and constructData
 * reshapes it into RouteHeader items for the view state. onLoading opens each fetch with
 * startLoading. A fetch ends with setItems then stopLoading on success, or with errorLoading on
 * failure, and isLoadingInProgress stays true in between. At most one subscription is held,
 * because a new load or onDestroy disposes the previous one.
 */
package com.fendavio.app.nextgen.view

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter
import com.fendavio.app.FendavioApplication
import com.fendavio.app.nextgen.adapters.routesAdapter.RouteHeader
import com.fendavio.app.nextgen.adapters.routesAdapter.RouteSection
import com.fendavio.domain.services.UserService
import com.fendavio.infrastructure.protocol.Pos
import com.fendavio.infrastructure.protocol.Route
import com.fendavio.infrastructure.protocol.Visit
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

@InjectViewState
class RoutesPresenter : MvpPresenter<RoutesView>() {
    private val TAG = CommentDialogPresenter::class.simpleName

    private val mUserService: UserService
    private var mSubscriber: Disposable? = null
    /**
     * True from the start of onLoading until routes or an error arrive; only this class can change
     * it.
     */
    var isLoadingInProgress = false
        private set
    private var mRoutes: List<RouteHeader> = ArrayList()

    init {
        this.mUserService = FendavioApplication.self.services.userService
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Runs once per presenter, so a view that reattaches gets its state from replayed commands
        // rather than from a new fetch.
        onLoading()
    }

    override fun onDestroy() {
        mSubscriber?.dispose()
        super.onDestroy()
    }

    fun onLoading() {
        isLoadingInProgress = true
        viewState.startLoading()
        // Drops any fetch still running, so an older response can't overwrite a newer one or reset
        // the loading flag.
        mSubscriber?.dispose()
        // Both the fetch and constructData run on the io scheduler, and the results are handled on
        // the main thread.
        mSubscriber = mUserService.merchRouteInfo.map(this::constructData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ routes ->
                    this.mRoutes = routes
                    viewState.setItems(mRoutes)
                    viewState.stopLoading()
                    isLoadingInProgress = false
                }, {
                    // On failure, mRoutes keeps its previous value and stopLoading is not sent;
                    // the view only receives errorLoading.
                    viewState.errorLoading()
                    isLoadingInProgress = false
                })
    }

    // One header per point of sale, holding its visit days grouped by contract
    private fun constructData(list: List<Route>): List<RouteHeader> {
        // Each route adds its distinct points of sale, and repeats across routes are dropped,
        // e.g. routes [A,A,B] and [B] give [A,B].
        val sections = list.map { route -> route.route.schedule }
                .fold(ArrayList<Pos>(), { acc, list ->
                    acc.addAll(list.distinctBy { x -> x.pos }.map { it.pos })
                    acc
                })
                .distinct()
                .map { pos ->
                    val header = RouteHeader(pos.address)

                    // The visits of all routes are collected again for every point of sale, so the
                    // work grows with points of sale times visits.
                    val schedules = list.fold(ArrayList<Visit>(), { acc, route ->
                        acc.addAll(route.route.schedule)
                        acc
                    })

                    // groupBy keeps contracts in the order they first appear. For example, visits
                    // at one point of sale (c1, Mon), (c2, Tue), (c1, Wed) give the sections
                    // c1:[Mon, Wed] and c2:[Tue].
                    header.subItems.addAll(schedules.asSequence()
                            .filter { it.pos == pos }
                            .groupBy({ it.contract }, { it.visitDay })
                            .map { entry ->
                                RouteSection(header, entry)
                            })

                    return@map header
                }
        return sections
    }
}
