/*
 * Holds one set of boolean flags for a device task, each read and written through a plain getter
 * and setter, and every flag starts as false. The only derived value is whether an install is
 * needed.
 */
package com.fendavio.infrastructure.protocol;

public class DeviceTask {

    private boolean removeAll;
    private boolean removeExpired;
    private boolean useBigReport;
    private boolean useDebug;
    private boolean useOldShit;
    private boolean useRC;
    private boolean useRelease;

    /**
     * Short-circuit OR of the debug, RC and release flags. For example, RC alone set gives true,
     * and all three cleared gives false, so clearing every build flag turns the install off
     * whatever the remove or report flags say.
     */
    public boolean isInstallNeeded() {
        return isUseDebug() || isUseRC() || isUseRelease();
    }

    public boolean isRemoveAll() {
        return removeAll;
    }

    public boolean isRemoveExpired() {
        return removeExpired;
    }

    public boolean isUseBigReport() {
        return useBigReport;
    }

    public boolean isUseDebug() {
        return useDebug;
    }

    public boolean isUseOldShit() {
        return useOldShit;
    }

    public boolean isUseRC() {
        return useRC;
    }

    public boolean isUseRelease() {
        return useRelease;
    }

    public void setRemoveAll(boolean removeAll) {
        this.removeAll = removeAll;
    }

    public void setRemoveExpired(boolean removeExpired) {
        this.removeExpired = removeExpired;
    }

    public void setUseBigReport(boolean useBigReport) {
        this.useBigReport = useBigReport;
    }

    public void setUseDebug(boolean useDebug) {
        this.useDebug = useDebug;
    }

    public void setUseOldShit(boolean useOldShit) {
        this.useOldShit = useOldShit;
    }

    public void setUseRC(boolean useRC) {
        this.useRC = useRC;
    }

    public void setUseRelease(boolean useRelease) {
        this.useRelease = useRelease;
    }
}
