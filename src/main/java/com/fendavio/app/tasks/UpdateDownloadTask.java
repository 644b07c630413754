/*
 * Downloads a given update and confirms the file by comparing local and remote checksums. The
 * result goes out on the event bus: a downloaded event per verified update and a success event on
 * completion. On any error it posts a failed event plus a TaskErrors report.
 */
package com.fendavio.app.tasks;

import android.content.Context;
import android.net.Uri;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.TaskStartedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.app.events.UpdateDownloadFailedEvent;
import com.fendavio.app.events.UpdateDownloadedEvent;
import com.fendavio.dao.Update;
import com.fendavio.domain.services.UpdateService;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class UpdateDownloadTask implements PriorityRunnable {

    private final String TAG = UpdateDownloadTask.class.getSimpleName();
    private final UpdateService mUpdateService = FendavioApplication.getSelf().getServices().getUpdateService();
    private final Uri mTaskUri;
    private final Update mUpdate;

    public UpdateDownloadTask(Context context, Uri taskUri, Update update) {
        mTaskUri = taskUri;
        mUpdate = update;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new TaskStartedEvent(mTaskUri));

        mUpdateService
                .download(mUpdate)
                .map(s -> mUpdate)
                .concatMap(update -> {
                    // compare local and remote checksums; zip must not emit null, so emit a flag
                    return Observable
                            .zip(mUpdateService.checksumLocal(update), mUpdateService.checksum(update), (s, s2) -> s.equals(s2))
                            .concatMap(matches -> matches ? Observable.just(update) : Observable.<Update>error(new Exception("Checksum mismatch")));
                })
                .subscribe(update -> EventBus.getDefault().post(new UpdateDownloadedEvent(update)), e -> {
                    EventBus.getDefault().post(new UpdateDownloadFailedEvent(mUpdate));
                    TaskErrors.notifyOnError(mTaskUri, e, TaskErrors.Mode.NOT_FOUND_IS_AN_ERROR);
                }, () -> EventBus.getDefault().post(new TaskSucceededEvent(mTaskUri, "")));
    }

    @Override
    public int getPriority() {
        // Fixed at 0 rather than read from TaskKind.getPriority.
        return 0;
    }
}
