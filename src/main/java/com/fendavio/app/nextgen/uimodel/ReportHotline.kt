package com.fendavio.app.nextgen.uimodel

/**
 * One option of a hotline chooser: the text shown on its button and stored as the answer.
 */
open class ReportHotline(val title: String)
