/*
 * Turns a task's Throwable into a TaskErrorCode and posts the matching outcome on the default
 * EventBus for SyncManager to record. getErrorCode tests exception types in a fixed order, and
 * notifyOnError switches on the result. Most codes post a TaskFailedEvent, HTTP 401 also posts a
 * UserUnauthorizedEvent first, and not-found posts either a failure or a success depending on
 * Mode. Unexpected and undefined errors are also logged to Crashlytics.
 */
package com.fendavio.app.tasks;

import android.net.Uri;
import android.util.Log;

import com.fendavio.app.events.TaskFailedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.app.events.UserUnauthorizedEvent;
import com.fendavio.utils.CrashlyticsUtils;
import com.fendavio.utils.ErrorUtils;
import com.fendavio.utils.errors.ChecksumException;
import com.fendavio.utils.errors.NotFoundException;
import com.fendavio.utils.errors.ServerException;
import com.fendavio.utils.errors.UnauthorizedException;

import org.greenrobot.eventbus.EventBus;

/**
 * Maps task failures to error codes and posts the matching events
 */
public class TaskErrors {
    private static final String TAG = "TaskErrors";


    static void notifyOnError(Uri taskUri, Throwable e) {
        // The default mode treats not-found as success.
        notifyOnError(taskUri, e, Mode.NONE);
    }

    static void notifyOnError(Uri taskUri, Throwable e, Mode mode) {
        String message = "notifyOnError() called with: taskUri = [" + taskUri + "], e = [" + e + "], mode = [" + mode + "]";
        Log.d(TAG, message);

        final TaskErrorCode errorCode = getErrorCode(e);

        e.printStackTrace();

        switch (errorCode) {
            case DEVICE_NETWORK:
                EventBus.getDefault().post(new TaskFailedEvent(taskUri, TaskErrorCode.DEVICE_NETWORK));
                break;
            case HTTP_SERVER:
                EventBus.getDefault().post(new TaskFailedEvent(taskUri, TaskErrorCode.HTTP_SERVER));
                break;
            case HTTP_UNAUTHORIZED:
                // Posted first so that, with synchronous delivery, the auth flag is already set
                // when the failure event triggers SyncManager's status scan.
                EventBus.getDefault().post(new UserUnauthorizedEvent());
                EventBus.getDefault().post(new TaskFailedEvent(taskUri, TaskErrorCode.HTTP_UNAUTHORIZED));
                break;
            case HTTP_NOT_FOUND:
                if (mode == Mode.NOT_FOUND_IS_AN_ERROR) {
                    EventBus.getDefault().post(new TaskFailedEvent(taskUri, TaskErrorCode.HTTP_NOT_FOUND));
                } else {
                    // In the default mode a missing resource counts as success with an empty
                    // result; for example, a NotFoundException passed through the two-argument
                    // overload marks the task OK.
                    EventBus.getDefault().post(new TaskSucceededEvent(taskUri, ""));
                }
                break;

            case APP_CHECKSUM:
                EventBus.getDefault().post(new TaskFailedEvent(taskUri, TaskErrorCode.APP_CHECKSUM));
                break;

            case APP_UNEXPECTED:
                CrashlyticsUtils.logMessage(message);
                CrashlyticsUtils.logException(e);
                EventBus.getDefault().post(new TaskFailedEvent(taskUri, TaskErrorCode.APP_UNEXPECTED));
                break;

            case UNDEFINED:
                EventBus.getDefault().post(new TaskFailedEvent(taskUri, TaskErrorCode.UNDEFINED));
                CrashlyticsUtils.logMessage(message);
                CrashlyticsUtils.logException(e);
                break;

            default:
                break;
        }

    }

    /**
     * Order matters: the specific exception types and the networking test come before the
     * catch-all Exception check, so an exception that matches an earlier test gets that earlier
     * code. A Throwable that is not an Exception, such as an Error, becomes UNDEFINED.
     */
    public static TaskErrorCode getErrorCode(Throwable throwable) {
        if (throwable instanceof UnauthorizedException) {
            return TaskErrorCode.HTTP_UNAUTHORIZED;
        } else if (throwable instanceof NotFoundException) {
            return TaskErrorCode.HTTP_NOT_FOUND;
        } else if (throwable instanceof ServerException) {
            return TaskErrorCode.HTTP_SERVER;
        } else if (ErrorUtils.isNetworkingError(throwable)) {
            return TaskErrorCode.DEVICE_NETWORK;
        } else if (throwable instanceof ChecksumException) {
            return TaskErrorCode.APP_CHECKSUM;
        } else if (throwable instanceof Exception) {
            return TaskErrorCode.APP_UNEXPECTED;
        } else {
            return TaskErrorCode.UNDEFINED;
        }
    }

    public enum Mode {
        NONE, NOT_FOUND_IS_AN_ERROR
    }
}
