package com.fendavio.app.tasks

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The upload progress of the reports being sent, by report guid, as ReportUploadTask reports it:
 * phase 1 while its media files are staged (current of total, percent of the current file), phase
 * 2 once every file is staged. A guid is removed when its upload ends or is retried later.
 */
object ProgressReporter {

    data class ProgressEvent(
        val phase: Int,
        val current: Int,
        val total: Int,
        val percent: Int
    )

    private val events = MutableStateFlow<Map<String, ProgressEvent>>(emptyMap())

    /** The latest event of every report uploading now. */
    val progress: StateFlow<Map<String, ProgressEvent>> = events.asStateFlow()

    fun emit(reportGuid: String, event: ProgressEvent) {
        events.update { it + (reportGuid to event) }
    }

    fun remove(reportGuid: String) {
        events.update { it - reportGuid }
    }
}
