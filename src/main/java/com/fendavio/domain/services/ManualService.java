/*
 * Passes manual reads and updates through to ManualRepository, and builds the manual's web address
 * from the current server's documentation URI.
 */
package com.fendavio.domain.services;

import com.fendavio.domain.Manual;
import com.fendavio.infrastructure.persistence.ManualRepository;
import com.fendavio.infrastructure.persistence.ServerRepository;

public class ManualService {
    private final ManualRepository mManualRepository;
    private final ServerRepository mServerRepository;

    public ManualService(ManualRepository manualRepository,
                         ServerRepository serverRepository) {
        mManualRepository = manualRepository;
        mServerRepository = serverRepository;
    }

    public Manual getManual() {
        return mManualRepository.getManual();
    }

    public void update(Manual manual) {
        mManualRepository.update(manual);
    }

    public String getManualUrl() {
        // The path starts with a slash, so resolving it keeps the scheme and host of the doc URI
        // and replaces any path it had.
        return mServerRepository.getCurrent().getDocUri().resolve(
                "/index.php?title=Инструкция_Fendavio").toString();
    }
}
