/*
 * Carries a single build-type string, set through the constructor and exposed with no setter.
 */
package com.fendavio.app.events;

public class InstallOnDemandEvent {

    private String buildType;

    public InstallOnDemandEvent(String buildType) {
        this.buildType = buildType;
    }

    public String getBuildType() {
        return buildType;
    }
}
