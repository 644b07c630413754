/*
 * Adds showing a report to ReportView; under AddToEndSingleStrategy only the latest setData call
 * stays queued for replay.
 */
package com.fendavio.app.nextgen.view

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.fendavio.realm.dbmodel.Report

interface ReportInfoView : ReportView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setData(report: Report)
}
