/*
 * Fetches the time from the clock service and reports it as the task's result. It posts a start
 * event and waits for the query. It then posts either a success event carrying the formatted NTP
 * time or an error through TaskErrors.
 */
package com.fendavio.app.tasks;

import android.content.Context;
import android.net.Uri;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.events.TaskStartedEvent;
import com.fendavio.app.events.TaskSucceededEvent;
import com.fendavio.domain.services.ClockService;
import com.fendavio.utils.DateUtils;

import org.greenrobot.eventbus.EventBus;

public class TimeReceiveTask implements PriorityRunnable {

    private final ClockService mClockService = FendavioApplication.getSelf().getServices().getClockService();
    private final Uri mTaskUri;

    public TimeReceiveTask(Context context, Uri taskUri) {
        mTaskUri = taskUri;
    }

    @Override
    public int getPriority() {
        return TaskKind.getPriority(TaskKind.TIME_RECEIVE);
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new TaskStartedEvent(mTaskUri));

        // blockingSubscribe holds run's thread until the query ends, so the task isn't finished
        // before its result event is posted.
        mClockService.query().blockingSubscribe(result -> EventBus.getDefault().post(new TaskSucceededEvent(mTaskUri, String.valueOf(DateUtils.formatAsCompanyDayMonthYearHMS(Long.valueOf(result.getNtp()))))), error -> {
            error.printStackTrace();
            TaskErrors.notifyOnError(mTaskUri, error);
        }, () -> {});
    }
}
