/*
 * Refreshes the day's route data by running the route and server-revision calls against the
 * default Realm and downloading all attachments, as one combined Completable. It reports start,
 * success or failure on the event bus. A NotFoundException at any stage counts as success, while
 * other errors go to TaskErrors. The Realm stays open until the whole chain finishes, because run
 * blocks on it inside the try-with-resources.
 */
package com.fendavio.app.tasks;

import android.net.Uri;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.TaskStartedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.domain.services.AttachmentService;
import com.fendavio.domain.services.ReportService;
import com.fendavio.utils.errors.NotFoundException;

import io.reactivex.Completable;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

public class TodayRouteTask implements PriorityRunnable {

    private final String TAG = TodayRouteTask.class.getSimpleName();
    private final ReportService mReportService = FendavioApplication.getSelf().getServices().getReportService();
    private final AttachmentService mAttachmentService = FendavioApplication.getSelf().getServices().getAttachmentService();

    private Uri mTaskUri;

    TodayRouteTask(Uri taskUri) {
        mTaskUri = taskUri;
    }

    @Override
    public int getPriority() {
        return TaskKind.getPriority(TaskKind.TODAY_ROUTE);
    }

    @Override
    public void run() {
        try (Realm realm = Realm.getDefaultInstance()) {
            mReportService
                    .route(realm)
                    .onErrorResumeNext(throwable -> {
                        if (!(throwable instanceof NotFoundException)) {
                            return Completable.error(throwable);
                        } else {
                            return Completable.complete();
                        }
                    })
                    .mergeWith(mReportService
                            .getServerRevision(realm))
                    .onErrorResumeNext(throwable -> {
                        if (!(throwable instanceof NotFoundException)) {
                            return Completable.error(throwable);
                        } else {
                            return Completable.complete();
                        }
                    })
                    .mergeWith(Completable.fromObservable(mAttachmentService
                            .downloadAllAttachments()))
                    .onErrorResumeNext(throwable -> {
                        throwable.printStackTrace();
                        if (!(throwable instanceof NotFoundException)) {
                            return Completable.error(throwable);
                        }
                        return Completable.complete();
                    })
                    .doOnSubscribe(disposable -> EventBus.getDefault().post(new TaskStartedEvent(mTaskUri)))
                    .doOnComplete(() -> EventBus.getDefault().post(new TaskSucceededEvent(mTaskUri)))
                    .doOnError(e -> TaskErrors.notifyOnError(mTaskUri, e))
                    .blockingGet();
        }
    }
}
