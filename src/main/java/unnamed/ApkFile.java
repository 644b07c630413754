package unnamed;

import com.fendavio.dao.UpdateVersion;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An APK of the app on the update server, named "<app>-<build type>-<x.y.z>.apk". The build type
 * and version are read from the name; files order by version, then by build type.
 */
public final class ApkFile implements Comparable<ApkFile> {
    private static final Pattern NAME = Pattern.compile("-(releasecandidate|release|debug)-(\\d+\\.\\d+\\.\\d+)\\.apk$");

    public final String fileName;
    public final String buildType;
    public final UpdateVersion version;

    /**
     * Throws IllegalArgumentException when the name carries no build type and version.
     */
    public ApkFile(String fileName) {
        this.fileName = fileName;
        Matcher matcher = NAME.matcher(fileName);
        if (!matcher.find()) {
            throw new IllegalArgumentException("Invalid APK file name: " + fileName);
        }
        this.buildType = matcher.group(1);
        this.version = new UpdateVersion(matcher.group(2));
    }

    @Override
    public int compareTo(ApkFile other) {
        int versionResult = version.compareTo(other.version);
        return versionResult != 0 ? versionResult : buildType.compareTo(other.buildType);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ApkFile && fileName.equals(((ApkFile) obj).fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(fileName);
    }

    @Override
    public String toString() {
        return fileName;
    }
}
