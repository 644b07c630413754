package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fendavio.domain.workers.BearingWorker

/** Queues one run of BearingWorker, which sends the stored bearings, under one unique name. */
fun enqueueWorker(context: Context, policy: ExistingWorkPolicy) {
    WorkManager.getInstance(context).enqueueUniqueWork(
        BearingWorker::class.java.name,
        policy,
        OneTimeWorkRequest.Builder(BearingWorker::class.java).build()
    )
}
