/*
 * Fetches the server's device tasks and, for each one, posts an install-on-demand event when an
 * install is needed. It then posts success for the command uri. TaskStartedEvent is posted first,
 * before the request is subscribed, and errors go to TaskErrors for the same uri.
 */
package com.fendavio.app.tasks;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.InstallOnDemandEvent;
import com.fendavio.app.events.TaskStartedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.domain.services.TaskService;

import org.greenrobot.eventbus.EventBus;

public class RemoteCommandTask implements PriorityRunnable {

    private final String TAG = RemoteCommandTask.class.getSimpleName();

    private final TaskService mTaskService;
    private Uri mCommandUri;

    RemoteCommandTask(Uri uri){
        mTaskService = FendavioApplication.getSelf().getServices().getTaskService();
        mCommandUri = uri;
    }

    @Override
    public int getPriority(){
        return TaskKind.getPriority(TaskKind.REMOTE_COMMAND);
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new TaskStartedEvent(mCommandUri));
        mTaskService.listServerDeviceTasks()
                .subscribe(task -> {
                    if(task.isInstallNeeded()){
                        Log.i(TAG, "INSTALL_ON_DEMAND_REQUIRED");
                        String mode = null;
                        // The flags are checked in order and later ones overwrite earlier ones, so
                        // release beats releasecandidate, which beats debug. For example, debug
                        // and release both set gives "release".
                        if(task.isUseDebug()){
                            mode = "debug";
                        }
                        if(task.isUseRC()){
                            mode = "releasecandidate";
                        }
                        if(task.isUseRelease()){
                            mode = "release";
                        }
                        // If no flag is set, mode stays null and no install event is posted, even
                        // though an install is needed.
                        if(!TextUtils.isEmpty(mode)) {
                            EventBus.getDefault().post(new InstallOnDemandEvent(mode));
                        }
                    }
                    // Posted once for each emitted task, so a response with several tasks posts
                    // several success events.
                    EventBus.getDefault().post(new TaskSucceededEvent(mCommandUri, ""));
                }, error -> TaskErrors.notifyOnError(mCommandUri, error));
    }
}
