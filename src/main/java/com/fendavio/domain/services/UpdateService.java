/*
 * Finds, downloads, verifies and launches app update packages served from the current server's
 * update URI. listUpdates fetches the directory listing as text and extracts package names with a
 * regular expression, and latestUpdate and update narrow that stream by build type and version.
 * download saves a package into the "updates" storage directory. pending accepts the stored
 * pending update only when its file exists there and its local digest equals the server's .md5
 * entry, and run hands that file to the system package installer. The pending record lives in
 * UpdateRepository, and the installed package's name is built from its build type and version.
 */
package com.fendavio.domain.services;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import androidx.core.content.FileProvider;

import com.fendavio.app.FendavioApplication;
import com.fendavio.dao.Update;
import com.fendavio.dao.UpdateVersion;
import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.infrastructure.persistence.UpdateRepository;
import com.fendavio.infrastructure.protocol.VersionView;
import com.fendavio.utils.DigestUtils;
import com.fendavio.utils.RxNetwork;

import hu.akarnokd.rxjava2.math.MathObservable;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ApkFile;

public class UpdateService {
    /**
     * getStorageFilePath and removeDownloadedUpdates both resolve this name through
     * StorageRepository, so downloads, checks, deletion and install all work in one folder.
     */
    private final String DIR_NAME = "updates";

    private final UpdateRepository mUpdateRepository;
    private final StorageRepository mStorageRepository;
    private final ProtocolService mProtocolService;
    private final HttpClient mHttpClient;
    private final ServerRepository mServerRepository;

    public UpdateService(HttpClient httpClient, ServerRepository serverRepository,
                         UpdateRepository updateRepository,
                         StorageRepository storageRepository,
                         ProtocolService protocolService) {
        this.mHttpClient = httpClient;
        this.mServerRepository = serverRepository;
        this.mUpdateRepository = updateRepository;
        this.mStorageRepository = storageRepository;
        this.mProtocolService = protocolService;
    }

    /**
     * defer makes each subscription query the protocol service afresh instead of once at assembly
     * time.
     */
    public Observable<UpdateVersion> version() {
        return Observable.defer(() ->
                mProtocolService.getVersion()
                        .map(VersionView::getFendavio)
                        .map(versionStr -> {
                            // The server can report the word "current" instead of a number; this
                            // gives UpdateVersion a dotted version string in its place.
                            if (Objects.equals(versionStr, "current")) {
                                versionStr = "0.0.0";
                            }
                            return versionStr;
                        })
                        .map(UpdateVersion::new));
    }

    /**
     * One listing fetch yields a whole set, and concatMap flattens it into single emissions;
     * because the set is a HashSet, they come in no fixed order.
     */
    public Observable<Update> listUpdates() {
        return getContents()
                .concatMap(content -> Observable.fromIterable(locateUpdates(content)));
    }

    /**
     * MathObservable.max ranks by Update's natural ordering and emits only the greatest match once
     * the listing completes; with no package of that build type nothing is emitted.
     */
    public Observable<Update> latestUpdate(String buildType) {
        return MathObservable.max(listUpdates()
                .filter(db -> db.getBuildType().equals(buildType)));
    }

    /**
     * Versions are matched with compareTo rather than equals, and every listed package that
     * compares equal is emitted.
     */
    public Observable<Update> update(UpdateVersion version, String buildType) {
        return listUpdates()
                .filter(elem -> elem.getBuildType().equals(buildType))
                .filter(elem -> elem.getVersion().compareTo(version) == 0);
    }

    /**
     * The URL is "<update URI>/<package name>", and the file is saved at getStorageFilePath, the
     * same path isDownloaded, checksumLocal and run read; chmodUGO_R is applied before the value
     * passes on.
     */
    public Observable<String> download(final Update update) {
        return Observable.defer(() -> {
            // Read inside defer, so a change of current server takes effect on the next
            // subscription.
            final String url = mServerRepository.getCurrent().getUpdateUri().toString()
                    + '/' + update.getPackageName();

            return RxNetwork.get(mHttpClient, url)
                    .concatMap(response -> {
                        final String filePath = getStorageFilePath(update);
                        final InputStream is = response.body().byteStream();

                        return mStorageRepository.saveToFile(is, filePath)
                                .toObservable()
                                .doOnNext(path -> mStorageRepository.chmodUGO_R(filePath));
                    });
        });
    }

    /**
     * A digest mismatch ends the stream empty, while a failure in either checksum reaches the
     * subscriber as an error, because zip fails as soon as one source fails.
     */
    public Observable<Update> pending() {
        // Maybe takes a null (no update stored) as empty, where Observable.just would throw.
        return Maybe.fromCallable(this::getPendingUpdate).toObservable()
                .filter(Objects::nonNull)
                .filter(this::isDownloaded)
                .concatMap(update ->
                        Observable.zip(
                                this.checksumLocal(update),
                                this.checksum(update),
                                (local, remote) -> new Pair<>(new Pair<>(local, remote), update)))
                .filter(p -> Objects.equals(p.first.first, p.first.second))
                .map(obj -> obj.second)
                .filter(Objects::nonNull);
    }

    /**
     * Expects the .md5 file in the usual "digest filename" layout: splitting on whitespace and
     * taking element 0 turns "abc  x.apk" into "abc".
     */
    public Observable<String> checksum(final Update update) {
        return Observable.defer(() -> {
            final String url = mServerRepository.getCurrent().getUpdateUri().toString()
                    + '/' + update.getPackageName() + ".md5";
            return RxNetwork.get(mHttpClient, url)
                    .concatMap(response -> {
                        try {
                            // string() reads the whole body and may throw IOException, which is
                            // returned as an error emission instead of escaping the concatMap
                            // lambda.
                            return Observable.just(response.body().string())
                                    .map(s -> s.split("\\s"))
                                    .map(raw -> raw[0]);

                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    });
        });
    }

    public Observable<String> checksumLocal(final Update update) {
        // Checking disposal first skips the hashing for a subscriber already gone; any exception
        // while reading, hashing or calling get() goes to onError.
        return Observable.create(emitter -> {
            if (!emitter.isDisposed()) {
                try {
                    final String filePath = getStorageFilePath(update);
                    String hash = DigestUtils.calcDigest(new File(filePath))
                            .map(DigestUtils::digestToString)
                            .get();
                    // pending compares this string exactly with the server's .md5 token, so
                    // digestToString must produce the same text format.
                    emitter.onNext(hash);
                    emitter.onComplete();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * getStorageFilePath creates the updates directory as a side effect, even for this check.
     */
    public boolean isDownloaded(Update update) {
        final String filePath = getStorageFilePath(update);
        return mStorageRepository.exists(filePath);
    }

    /**
     * Deletes only the package file; the pending record in UpdateRepository stays until
     * removePendingUpdate is called.
     */
    public boolean remove(Update update) {
        final String filePath = getStorageFilePath(update);
        return mStorageRepository.deleteFile(filePath);
    }

    public void run(Update update) {
        Context ctx = FendavioApplication.getSelf().getApplicationContext();
        String filePath = getStorageFilePath(update);
        Uri uri;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(new File(filePath));
        } else {
            uri = FileProvider.getUriForFile(ctx,
                    ctx.getApplicationContext().getPackageName() + ".fileprovider",
                    new File(filePath));
        }

        // NEW_TASK is required because the activity is started from the application object rather
        // than an Activity; the grant flags let the installer open the content Uri.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        ctx.grantUriPermission(ctx.getApplicationContext().getPackageName(), uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        FendavioApplication.getSelf().startActivity(intent);
    }

    public void setPendingUpdate(Update update) {
        mUpdateRepository.set(update);
    }

    /**
     * Only the stored ApkFile's fileName is carried into the Update; null when nothing is stored.
     */
    public Update getPendingUpdate() {
        ApkFile pending = mUpdateRepository.get();
        return pending == null ? null : new Update(pending.fileName);
    }

    public boolean isPendingUpdate() {
        return mUpdateRepository.exists();
    }

    public void removePendingUpdate() {
        mUpdateRepository.clear();
    }

    /**
     * Uses equals, so the pending package must match the installed one exactly; only the record is
     * cleared and the downloaded file stays.
     */
    public void removePendingUpdateIfEqualsCurrent() {
        Update current = current();
        Update pending = getPendingUpdate();

        if (current != null && current.equals(pending)) {
            removePendingUpdate();
        }
    }

    /**
     * Matches by compareTo instead of equals and removes both the pending record and the
     * downloaded file.
     */
    public void removePendingUpdateIfUpToDate() {
        Update pending = getPendingUpdate();
        Update current = current();

        if (pending != null && pending.compareTo(current) == 0) {
            removePendingUpdate();
            remove(pending);
        }
    }

    /**
     * Empties the whole updates directory; the pending record is left in place.
     */
    public void removeDownloadedUpdates() {
        String dir = mStorageRepository.getNamedDirPath(DIR_NAME);
        mStorageRepository.deleteAllFrom(dir);
    }

    public Observable<String> getContents() {
        return Observable.defer(() -> {
            // The trailing slash requests the directory itself, and the response body is passed on
            // as raw listing text.
            String url = mServerRepository.getCurrent().getUpdateUri().toString() + '/';

            return RxNetwork.get(mHttpClient, url)
                    .concatMap(response -> {
                        try {
                            return Observable.just(response.body().string());
                        } catch (IOException e) {
                            return Observable.error(e);
                        }
                    });
        });
    }

    /**
     * Every full regex match becomes an Update built from that exact name, e.g. a listing naming
     * boatsman-release-1.4.0.apk gives an Update for that name; text with no match yields an empty
     * set.
     */
    public Set<Update> locateUpdates(String content) {
        Set<Update> packages = new HashSet<>();

        Pattern pattern = Pattern.compile("boatsman-(releasecandidate|release|debug)-(\\d+\\.\\d+\\.\\d+)\\.apk");
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()) {
            String match = matcher.group();
            packages.add(new Update(match));
        }

        return packages;
    }

    /**
     * Built from the installed package's name so it can be compared with pending or listed
     * updates.
     */
    public Update current() {
        return new Update(currentPackageName());
    }

    /**
     * With build type "release" and version "1.2.3" this returns "fendavio-release-1.2.3.apk".
     */
    public String currentPackageName() {
        return String.format(
                "fendavio-%s-%s.apk",
                currentBuildType(),
                currentVersion());
    }

    public String currentBuildType() {
        return mUpdateRepository.currentBuildType();
    }

    public String currentVersion() {
        return mUpdateRepository.currentVersion();
    }

    public String currentVersionBuildType() {
        return mUpdateRepository.currentVersionBuildType();
    }

    /**
     * ensureDirectory runs before the path is built, so saveToFile in download can write into the
     * folder without creating it.
     */
    public String getStorageFilePath(Update update) {
        String dirPath = mStorageRepository.getNamedDirPath(DIR_NAME);
        mStorageRepository.ensureDirectory(dirPath);
        return mStorageRepository.getFilePath(dirPath, update.getPackageName());
    }
}
