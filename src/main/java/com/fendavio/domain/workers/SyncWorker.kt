package com.fendavio.domain.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Result
import androidx.work.WorkerParameters
import com.fendavio.infrastructure.persistence.PayrollRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ApiClient

class SyncWorker(appContext: Context,
                 workerParams: WorkerParameters,
                 private val userService: ApiClient,
                 private val payrollRepository: PayrollRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // The repository calls run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            when {
                userService.user != null -> {
                    payrollRepository.syncPayrolls(userService.user!!.id)
                    // Left fails without retry and Right succeeds. The !! throws if the user
                    // becomes null after the check or if getList has no entry for this id.
                    payrollRepository.getList()[userService.user!!.id]!!.fold(
                        ifLeft = { Result.failure() },
                        ifRight = { Result.success() },
                    )
                }
                else -> Result.success()
            }
        }

    }
}
