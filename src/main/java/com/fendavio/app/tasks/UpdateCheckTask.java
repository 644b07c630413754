/*
 * Looks for an app update for the configured build type and posts an event for each one worth
 * offering, then a success event. Any error is reported through TaskErrors instead.
 */
package com.fendavio.app.tasks;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.TaskStartedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.app.events.UpdateFoundEvent;
import com.fendavio.dao.UpdateVersion;
import com.fendavio.domain.services.UpdateService;

import org.greenrobot.eventbus.EventBus;

public class UpdateCheckTask implements PriorityRunnable {

    private final static String TAG = "UpdateCheckTask";

    private final UpdateService mUpdateService = FendavioApplication.getSelf().getServices().getUpdateService();
    private final Uri mTaskUri;
    private final String mBuildType;

    public UpdateCheckTask(Uri taskUri, Bundle extras) {
        // Falls back to "release" when extras are null or lack a non-empty build_type.
        mBuildType = TextUtils.isEmpty(extras != null ? extras.getString("build_type") : null) ? "release" : extras.getString("build_type");
        mTaskUri = taskUri;
    }

    @Override
    public int getPriority() {
        return TaskKind.getPriority(TaskKind.UPDATE_CHECK);
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new TaskStartedEvent(mTaskUri));

        mUpdateService.version().concatMap(version -> {
            // ANY asks for the latest build, kept only if newer than the installed one. Any other
            // version is requested exactly and kept if it differs, so an older one can be offered.
            // Non-release builds skip both checks. E.g. release, installed 5, latest 5: no update
            // event is posted, but success still is.
            if (version.compareTo(UpdateVersion.ANY) == 0)
                return mUpdateService
                        .latestUpdate(mBuildType)
                        .filter(update -> update.compareTo(mUpdateService.current()) > 0 || !mBuildType.equals("release"));
            else
                return mUpdateService
                        .update(version, mBuildType)
                        .filter(update -> update.compareTo(mUpdateService.current()) != 0 || !mBuildType.equals("release"));
        }).subscribe(update -> EventBus.getDefault().post(new UpdateFoundEvent(update)), error -> TaskErrors.notifyOnError(mTaskUri, error), () -> EventBus.getDefault().post(new TaskSucceededEvent(mTaskUri, "")));
    }
}
