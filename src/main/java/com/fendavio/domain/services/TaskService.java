/*
 * Passes the server's device task list through from ProtocolService, one emission per response,
 * with errors from extractResponse unchanged.
 */
package com.fendavio.domain.services;

import com.fendavio.infrastructure.protocol.DeviceTask;

import io.reactivex.Observable;

public class TaskService {
    private final ProtocolService mProtocolService;

    public TaskService(final ProtocolService protocolService) {
        mProtocolService = protocolService;
    }

    public Observable<DeviceTask> listServerDeviceTasks() {
        return mProtocolService.listDeviceTasks();
    }
}
