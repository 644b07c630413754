/*
 * Each time a view attaches, after the base attach runs, this pushes the report into the view
 * state and sets a toolbar colour from isReadOnly.
 */
package com.fendavio.app.nextgen.view

import com.arellomobile.mvp.InjectViewState

@InjectViewState
class ReportInfoPresenter(reportGuid: String) : ReportFragmentPresenter<ReportInfoView>(reportGuid) {

    override fun attachView(view: ReportInfoView?) {
        super.attachView(view)
        viewState.setData(report)
        viewState.setToolbarColor(isReadOnly.call())
    }
}
