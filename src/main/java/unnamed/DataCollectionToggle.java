/*
 * Sets the measurement service's default data-collection flag to the requested value and refreshes
 * the controller. It logs when the default already had that value, and it logs a mismatch between
 * the requested and actual status.
 */
package unnamed;

import java.util.Objects;

public final class DataCollectionToggle implements Runnable {
    public final boolean enabled;
    public final AnalyticsController owner;

    public DataCollectionToggle(AnalyticsController controller, boolean enabled) {
        this.enabled = enabled;
        Objects.requireNonNull(controller);
        this.owner = controller;
    }

    @Override
    public final void run() {
        AnalyticsController controller = this.owner;
        MeasurementService service = (MeasurementService) controller.service;
        boolean wasEnabled = service.isCollectionEnabled();
        Boolean previous = service.defaultCollectionEnabled;
        boolean fallback = false;
        // A null default counts as false, so requesting false on a service with no stored default
        // still logs "already set".
        boolean previousValue = previous != null && service.defaultCollectionEnabled;
        boolean requested = this.enabled;
        service.defaultCollectionEnabled = requested;
        if (previousValue == requested) {
            ServiceLogger logger = service.logger;
            MeasurementService.ensureInitialized(logger);
            logger.stateLog.logValue("Default data collection state already set to", requested);
        }
        // Logs when the effective status is unchanged by the write, or when it now differs from
        // the stored default, with null read as false. For example, if wasEnabled is true, false
        // is requested and collection stays enabled, both conditions hold.
        if (service.isCollectionEnabled() == wasEnabled || service.isCollectionEnabled() != (service.defaultCollectionEnabled != null && service.defaultCollectionEnabled.booleanValue() ? true : fallback)) {
            ServiceLogger logger = service.logger;
            MeasurementService.ensureInitialized(logger);
            logger.mismatchLog.logValues("Default data collection is different than actual status", requested, wasEnabled);
        }
        controller.refresh();
    }
}
