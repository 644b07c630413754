/*
 * Finds and fetches app updates from the current server's update URI. findLatestRelease downloads
 * the directory listing, extracts APK names by regex and returns the highest release build newer
 * than currentApk. currentApk is built from UpdateRepository's build type and version.
 * fetchChecksum reads the matching .md5 file, and download streams the APK into an updates
 * directory in storage. Each network call blocks until RxNetwork.get emits its first response.
 */
package unnamed;

import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.infrastructure.persistence.UpdateRepository;

import com.fendavio.utils.RxNetwork;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


public final class UpdateService {
    public final HttpClient httpClient;
    public final ServerRepository serverRepository;
    public final UpdateRepository updateRepository;
    public final StorageRepository storageRepository;

    public UpdateService(HttpClient httpClient, ServerRepository serverRepository, UpdateRepository updateRepository, StorageRepository storageRepository) {
        this.httpClient = httpClient;
        this.serverRepository = serverRepository;
        this.updateRepository = updateRepository;
        this.storageRepository = storageRepository;
    }

    public String fetchChecksum(ApkFile apkFile) throws IOException {
        ServerEntity current = serverRepository.getCurrent();
        // The checksum URL is the update URI, a slash, the APK file name and ".md5".
        String md5UrlString = new StringBuilder().append(current.server.getUpdateUri().toString()).append("/").append(apkFile.fileName).append(".md5").toString();
        // The body is read while RxNetwork hands the response on; it closes the body afterwards.
        String md5 = RxNetwork.get(httpClient, md5UrlString).map(httpResponse -> httpResponse.body().string()).blockingFirst();
        // Only the first whitespace-separated token is kept, so a line of the form "hash  name"
        // yields just the hash.
        return md5.split("\\s")[0];
    }

    public Optional<ApkFile> findLatestRelease() throws IOException {
        String releaseFilesListUri = serverRepository.getCurrent().server.getUpdateUri().toString() + "/";
        String filesListHtml = RxNetwork.get(httpClient, releaseFilesListUri).map(httpResponse -> httpResponse.body().string()).blockingFirst();
        // Names are collected in a set, so a name found twice in the listing adds one candidate as
        // far as ApkFile equality treats them as equal.
        HashSet<ApkFile> candidates = new HashSet<>();
        // Matches names such as sampleapp-release-1.2.3.apk, with the build type in group 1 and
        // the three-part version in group 2.
        String VERSION_PATTERN_STRING = "sampleapp-(releasecandidate|release|debug)-(\\d+\\.\\d+\\.\\d+)\\.apk";
        Pattern pattern = Pattern.compile(VERSION_PATTERN_STRING);
        Matcher matcher = pattern.matcher(filesListHtml);
        while (matcher.find()) {
            // group() is the whole match, i.e. the full file name.
            String apkFileName = matcher.group();
            candidates.add(new ApkFile(apkFileName));
        }
        // Keeps only release builds strictly newer than the installed one, so the Optional is
        // empty when none qualify. currentApk() is rebuilt for each candidate compared.
        return candidates.stream()
                .filter(apk -> apk.buildType.equals("release"))
                .filter(apk -> apk.compareTo(currentApk()) > 0)
                .max(Comparator.naturalOrder());
    }

    public ApkFile currentApk() {
        UpdateRepository updateRepository = this.updateRepository;
        // For example, build type release and version 1.4.0 give sampleapp-release-1.4.0.apk, the
        // same shape the listing regex matches.
        return new ApkFile("sampleapp-" + updateRepository.currentBuildType() + "-" + updateRepository.currentVersion() + ".apk");
    }

    public void download(ApkFile apkFile) throws FileNotFoundException {
        String apkUrlString = serverRepository.getCurrent().server.getUpdateUri().toString() + "/" + apkFile.fileName;
        // The target path is resolved, and the updates directory created, before the request
        // starts.
        String apkPath = targetPath(apkFile);
        // The APK is written while RxNetwork hands the response on; it closes the body afterwards.
        RxNetwork.get(httpClient, apkUrlString).map(httpResponse -> {
            InputStream apkData = httpResponse.body().source().inputStream();
            StorageRepository st = storageRepository;
            // The response stream goes straight to storage, so the file is written while the
            // response is still open.
            Object saved = st.saveToFile2(apkData, apkPath);
            st.chmodUGO_R(apkPath);
            return saved;
        }).blockingFirst();
    }

    public String targetPath(ApkFile apkFile) {
        StorageRepository st = storageRepository;
        // All APKs share this one directory and keep their file names, so downloading the same
        // version again targets the same path.
        String versionsDir = st.getNamedDirPath("updates");
        st.ensureDirectory(versionsDir);
        return st.getFilePath(versionsDir, apkFile.fileName);
    }
}
