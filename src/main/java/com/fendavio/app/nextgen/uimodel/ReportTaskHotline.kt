package com.fendavio.app.nextgen.uimodel

import com.fendavio.realm.dbmodel.ReportValue

/**
 * A hotline option for a report's task; it is the chosen one when it equals the task's hotline.
 */
class ReportTaskHotline(val rv: ReportValue, title: String) : ReportHotline(title)
