/*
 * Bundles a list of Report objects with one Store into a single value.
 */
package com.fendavio.realm

import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.Store

class ReportToDb(
    val reports: List<Report>,
    val store: Store
)
