/*
 * Exposes mProtocolService.selfPayrolls() as an Observable of PayrollEntry, retried on failure.
 */
package com.fendavio.domain.services;

import com.fendavio.infrastructure.protocol.PayrollEntry;
import com.fendavio.utils.errors.NotFoundException;

import io.reactivex.Observable;

public class PayrollService {

    private final ProtocolService mProtocolService;

    public PayrollService(ProtocolService protocolService) {
        mProtocolService = protocolService;
    }

    /**
     * <p>
     * Get server payrolls, retrying on failure
     * </p>
     */
    public Observable<PayrollEntry> getServerPayrolls() {
        // defer builds a fresh selfPayrolls request for each subscription. The retry count is 1 on
        // the first failure, so there are at most three attempts in all; a NotFoundException is
        // passed on at once without retrying.
        return Observable.defer(() ->
                mProtocolService.selfPayrolls()
                        .retry((retryCount, err) -> {
                            if (retryCount == 3) {
                                return false;
                            }
                            if (err instanceof NotFoundException)
                                return false;
                            return true;
                        }));
    }

}
