/*
 * Downloads all courses and each course's attachments, then fetches the current user's
 * certificates. It posts started, succeeded or error events for the task uri while doing so. run
 * blocks its thread until the whole chain ends, and a NotFoundException anywhere in it is treated
 * as success.
 */
package com.fendavio.app.tasks;

import android.net.Uri;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.TaskStartedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.dao.User;
import com.fendavio.domain.services.AttachmentService;
import com.fendavio.domain.services.EducationService;
import com.fendavio.domain.services.UserService;
import com.fendavio.utils.errors.NotFoundException;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class CoursesDownloadTask implements PriorityRunnable {

    private final EducationService mEducationService;
    private final UserService mUserService;
    private final AttachmentService mAttachmentService;
    private final User mUser;
    private final Uri mTaskUri;

    public CoursesDownloadTask(Uri taskUri) {
        mEducationService = FendavioApplication.getSelf().getServices().getEducationService();
        mUserService = FendavioApplication.getSelf().getServices().getUserService();
        mAttachmentService = FendavioApplication.getSelf().getServices().getAttachmentService();
        // The user is read once at construction, so certificates are fetched for whoever was
        // current then.
        mUser = mUserService.getCurrent();
        mTaskUri = taskUri;
    }

    @Override
    public int getPriority() {
        return TaskKind.getPriority(TaskKind.COURSES_DOWNLOAD);
    }

    @Override
    public void run() {
        // flatMap downloads each course's attachments. toList waits for all of them to finish, so
        // concatMap requests certificates once, after every attachment download has completed.
        mEducationService.download()
                .flatMap(course -> mAttachmentService.downloadAll(course))
                .toList()
                .toObservable()
                .concatMap(list -> mEducationService.certificates(mUser))
                .onErrorResumeNext(e -> {
                    // Replacing NotFoundException with an empty stream makes the chain complete,
                    // so doOnComplete below posts TaskSucceededEvent instead of an error.
                    if (e instanceof NotFoundException) {
                        e.printStackTrace();
                        return Observable.empty();
                    }
                    return Observable.error(e);
                })
                .doOnSubscribe(subscriber -> {
                    EventBus.getDefault().post(new TaskStartedEvent(mTaskUri));
                })
                .doOnComplete(() -> {
                    EventBus.getDefault().post(new TaskSucceededEvent(mTaskUri, ""));
                })
                .doOnError(e -> TaskErrors.notifyOnError(mTaskUri, e))
                .blockingSubscribe(result -> { }, e -> { });
    }
}
