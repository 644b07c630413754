/*
 * Wipes local data in a fixed order: device data, then attachments, then education progress
 * sources. It posts DbPurgedEvent only if all three steps succeed. Any exception stops the
 * remaining steps, skips the event and is only logged.
 */
package com.fendavio.app.tasks;

import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.DbPurgedEvent;
import com.fendavio.domain.services.AttachmentService;
import com.fendavio.domain.services.DeviceService;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;

public class DbPurgeTask implements Runnable {

    private final String TAG = DbPurgeTask.class.getSimpleName();

    @Override
    public void run() {
        try {
            final DeviceService deviceService = FendavioApplication.getSelf().getServices().getDeviceService();
            final AttachmentService attachmentService = FendavioApplication.getSelf().getServices().getAttachmentService();
            final EducationService educationService = FendavioApplication.getSelf().getServices().getEducationService();
            deviceService.removeData();
            attachmentService.removeAll();
            educationService.clearProgressSources();
            EventBus.getDefault().post(new DbPurgedEvent());
        } catch (Exception ex) {
            Log.e(TAG, "cannot purge the data", ex);
        }
    }
}
