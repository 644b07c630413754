/*
 * Describes an available update by its APK file name and parses the build type and version from
 * that name once, at construction. compareTo orders updates by numeric version and then by build
 * type string, while equals and hashCode use only the full name. Two names that differ only in
 * text around the matched part therefore compare as 0 but are not equal.
 */
package com.fendavio.dao;

import android.util.Pair;

import com.fendavio.domain.Keys;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class Update implements Comparable<Update> {

    /**
     * Accepts names such as "fendavio-release-1.2.3.apk", giving group 1 "release" and group 2
     * "1.2.3"; find() lets text surround the match.
     */
    public static final String UPDATE_RX = "fendavio-(" + Keys.BUILD_TYPE_RC + '|' + Keys.BUILD_TYPE_RELEASE + '|' + Keys.BUILD_TYPE_DEBUG + ")-(\\d+\\.\\d+\\.\\d+)\\.apk";

    private final String mPackageName;
    private final UpdateVersion mVersion;
    private final String mBuildType;

    /**
     * Parsing runs here, so a name that does not match UPDATE_RX makes the constructor throw, and
     * no Update is ever built for it.
     */
    public Update(String packageName) {
        mPackageName = packageName;
        Pair<String, String> buildTypeAndVersion = getBuildTypeAndVersion();
        mBuildType = buildTypeAndVersion.first;
        mVersion = new UpdateVersion(buildTypeAndVersion.second);
    }

    public String getPackageName() {
        return mPackageName;
    }

    public UpdateVersion getVersion() {
        return mVersion;
    }

    public String getBuildType() {
        return mBuildType;
    }

    private Pair<String, String> getBuildTypeAndVersion() {
        Pattern pattern = Pattern.compile(UPDATE_RX);
        Matcher matcher = pattern.matcher(mPackageName);
        if (matcher.find()) return new Pair<>(matcher.group(1), matcher.group(2));
        throw new RuntimeException("Invalid PackageName");
    }

    @Override
    public String toString() {
        return "Update{" +
                "PackageName='" + mPackageName + '\'' +
                '}';
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;
        if (obj.getClass() != getClass()) return false;

        final Update that = (Update) obj;

        return new EqualsBuilder()
                .append(this.mPackageName, that.mPackageName)
                .isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(17, 31)
                .append(mPackageName)
                .toHashCode();
    }

    @Override
    public int compareTo(Update o) {
        if (this == o) return 0;
        int versionResult = mVersion.compareTo(o.getVersion());
        // The tie-break is plain String order, so for the same version debug < release <
        // releasecandidate; for example, 1.2.3 debug sorts before 1.2.3 release.
        return versionResult != 0 ? versionResult
                : mBuildType.compareTo(o.getBuildType());
    }
}
