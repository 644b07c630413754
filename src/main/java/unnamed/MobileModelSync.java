/*
 * Keeps on-device mobile model bundles in line with the contracts of reports not yet uploaded.
 * syncMobileModels drives the work: it collects those contract ids and asks the server for a
 * manifest. It then removes installed models of contracts the manifest leaves out and, for each
 * offered model not yet installed, calls downloadVerifiedBundle. That method uses
 * fetchBundleToFile to download or resume into a part file in the cache directory and checks its
 * length and SHA-256 before MobileModelStore installs it and the file is deleted. Results and
 * errors go into the SyncTask's status, result and error fields instead of being thrown.
 */
package unnamed;

import android.content.Context;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.tasks.TaskErrors;
import com.fendavio.app.tasks.TaskStatus;
import com.fendavio.infrastructure.protocol.MobileModelDescriptor;
import com.fendavio.infrastructure.protocol.MobileModelManifest;
import com.fendavio.infrastructure.protocol.MobileModelManifestRequest;
import com.fendavio.infrastructure.protocol.ProtocolConnection;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.utils.RxNetwork;
import com.fendavio.utils.errors.ChecksumException;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The sync's mobile-models task (moved unchanged out of TypedHolder, where R8 had merged it): the
 * manifest for the contracts of pending reports, each bundle downloaded with resume and checked,
 * then installed by MobileModelStore.
 */
public final class MobileModelSync {

    /**
     * Only static members; the private constructor prevents instances.
     */
    private MobileModelSync() {
    }

    /**
     * Returns contract ids of reports not yet uploaded, each once, in the order first seen. On
     * success the Realm reference is closed here. On failure it is closed with the error attached
     * before the error propagates.
     */
    public static List getPendingReportContractIds() {
        Realm ref = Realm.getDefaultInstance();
        List unique;
        try {
            RealmQuery rq = ref.where(Report.class);
            rq.equalTo("uploaded", Boolean.FALSE);
            RealmResults results = rq.findAll();
            ArrayList ids = new ArrayList<>(results.size());
            Iterator iter = results.iterator();
            while (iter.hasNext()) {
                Report report = (Report) iter.next();
                ids.add(report.getContract().getId());
            }
            // For example, reports of contracts 5, 3 and 5 give [5, 3].
            unique = new ArrayList(new LinkedHashSet(ids));
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(ref, e);
            }
        }
        ref.close();
        return unique;
    }

    /**
     * Returns a part file whose length equals descriptor.getBytes() and whose SHA-256 matches the
     * descriptor, downloading only the bytes still missing. A wrong length or hash deletes the
     * file and throws ChecksumException, while network errors from fetchBundleToFile propagate as
     * they are. syncMobileModels deletes the returned file after installing it.
     */
    public static File downloadVerifiedBundle(
            ProtocolConnection api, MobileModelDescriptor descriptor) {

        // Requires a positive version, a positive byte count and a SHA-256 of exactly 64 hex
        // digits. Otherwise IllegalArgumentException is thrown.
        if (descriptor.getVersion() <= 0L
                || descriptor.getBytes() <= 0L
                || !Pattern.compile("[0-9a-fA-F]{64}")
                        .matcher(descriptor.getSha256())
                        .matches()) {

            throw new IllegalArgumentException("Failed requirement.");
        }

        Context ref = FendavioApplication.appContext;
        File cacheRoot = FendavioApplication.getInstance().getCacheDir();
        File downloadDir = new File(cacheRoot, "offline_sku_model_downloads");

        // The directory is created on first use; if it neither exists nor can be made, nothing
        // could be written, so the method stops with IllegalStateException.
        if (!downloadDir.isDirectory() && !downloadDir.mkdirs()) {
            throw new IllegalStateException("Cannot create mobile model download directory");
        }

        String contractIdStr = String.valueOf(descriptor.getContractId());
        long version = descriptor.getVersion();
        String sha = descriptor.getSha256();
        // Only the hash's first 12 digits go into the name, so a new hash for the same contract
        // and version gets a fresh file instead of resuming bytes of a different bundle.
        String sha12 = StringsKt.take(sha, 12);
        String baseDigest = contractIdStr + "_" + version;
        // The name is "<contractId>_<version>_" plus the hash's first 12 digits and ".zip.part"; e.g.
        // contract 42, version 7 gives "42_7_...zip.part". The same triple maps to the same file,
        // which is what lets a later call resume it.
        String destName = baseDigest + "_" + sha12 + ".zip.part";
        File destination = new File(downloadDir, destName);

        // listFiles returns null when the directory cannot be listed; that case is treated as
        // empty.
        File[] probeArray = downloadDir.listFiles();
        if (probeArray == null) {
            probeArray = new File[0];
        }
        // Older partial downloads of the same contract are discarded
        List<File> probeList = new ArrayList<>();
        // Any file starting "<contractId>_" other than the destination counts as an old part, e.g.
        // "42_6_...zip.part" when fetching version 7 of contract 42; the underscore keeps contract
        // 4 from matching contract 42's files.
        for (File f : probeArray) {
            if (f.isFile() && !f.equals(destination)) {
                String name = f.getName();
                String prefix = descriptor.getContractId() + "_";
                if (StringsKt.startsWith(name, prefix, false)) {
                    probeList.add(f);
                }
            }
        }

        for (File old : probeList) {
            old.delete();
        }

        // A part longer than the bundle cannot be a prefix of it, so it is deleted and the
        // download restarts at zero; length() of a missing file is 0.
        long destLen = destination.length();
        if (destLen > descriptor.getBytes()) {
            destination.delete();
        }

        long currentLen = destination.length();
        long targetLen = descriptor.getBytes();
        // A file already at full length skips the network and goes straight to hashing.
        if (currentLen < targetLen) {
            fetchBundleToFile(api, descriptor, destination, true);
        }

        long finalLen = destination.length();
        if (finalLen == descriptor.getBytes()) {
            String computed = MobileModelStore.sha256Hex(destination);
            String expected = descriptor.getSha256();
            // Lowercasing lets upper-case hex from the manifest still match; the computed value is
            // compared exactly as sha256Hex returns it.
            expected = expected.toLowerCase(Locale.ROOT);
            if (computed.equals(expected)) {
                return destination;
            }
        }

        // Reached on a file still short after the download or on a hash mismatch; deleting it
        // makes the next call start from scratch instead of resuming bad bytes.
        destination.delete();
        throw new ChecksumException("Mobile model bundle checksum mismatch");
    }

    /**
     * Writes the bundle to destination, or appends the rest of it. A file of n bytes sends the
     * range "bytes=n-" and an empty file sends none. allowResumeRestart limits the 416 restart to
     * one level, because the retry passes false. Every throwable, checked or not, leaves through
     * rethrow$.
     */
    public static void fetchBundleToFile(
            ProtocolConnection api,
            MobileModelDescriptor descriptor,
            File destination,
            boolean allowResumeRestart) {
        try {
            long currentLen = destination.length();
            String rangeValue = null;
            if (currentLen > 0L) {
                rangeValue = "bytes=" + currentLen + "-";
            }
            Response<ResponseBody> response = api.mobileModelBundle(
                    descriptor.getContractId(), descriptor.getVersion(), rangeValue).execute();

            okhttp3.Response headers = response.raw();
            int code = headers.code();
            // Range not satisfiable: drop the partial file and retry once from scratch
            if (code == 416 && allowResumeRestart) {
                destination.delete();
                fetchBundleToFile(api, descriptor, destination, false);
                return;
            }

            // Any other non-2xx status, including a 416 on the retry, becomes the exception
            // RxNetwork maps the response to.
            boolean successful = headers.isSuccessful();
            if (!successful) {
                throw RxNetwork.statusCodeToException(response);
            }

            // Appending needs both a 206 and a non-empty file; a 200 answer to a ranged request
            // carries the whole body, so partialResume is false and the file is overwritten from
            // its start.
            boolean partialResume = code == 206
                    && currentLen > 0L;
            if (partialResume) {
                String contentRange = headers.header("Content-Range");
                if (contentRange == null) {
                    throw new ChecksumException("Mobile model byte range is missing");
                }
                // The range must start where the file ends, e.g. "bytes 1000-" with 1000 bytes on
                // disk; any other start would splice data at the wrong offset, so the file is
                // deleted. A missing header throws but keeps the file.
                String expectedPrefix = "bytes " + currentLen + "-";
                boolean match = StringsKt.startsWith(contentRange, expectedPrefix, false);
                if (!match) {
                    destination.delete();
                    throw new ChecksumException("Unexpected mobile model byte range");
                }
            }

            ResponseBody body = response.body();
            if (body != null) {
                try {
                    // The second argument turns on append mode only for a resume whose range was
                    // checked.
                    FileOutputStream fos = new FileOutputStream(destination, partialResume);
                    BufferedOutputStream buffered = new BufferedOutputStream(fos, 8192);
                    try {
                        // On a copy error the output stream and then the body are closed with the
                        // error attached before rethrowing; on success both are closed in the same
                        // order.
                        ByteStreamsKt.copyTo(body.byteStream(), buffered, 8192);
                    } catch (Throwable copyError) {
                        CloseableKt.closeFinally(buffered, copyError);
                        throw copyError;
                    }
                    buffered.close();
                } catch (Throwable writeError) {
                    CloseableKt.closeFinally(body, writeError);
                    throw writeError;
                }
                body.close();
                return;
            }

            // A successful response without a body leaves the file as it was and fails.
            throw new IllegalStateException("Mobile model response is empty");
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Runs in two phases on the given SyncTask. First the manifest for contracts with
     * pending reports is fetched, and models of contracts the server no longer offers are removed;
     * a failure there ends the task as ERROR before any download. Then each model is downloaded
     * and installed.
     */
    public static SyncTask syncMobileModels(SyncTask currentTask) {

        // RUNNING is set before any work, so observers of the task see it active.
        currentTask.status = TaskStatus.RUNNING;

        ProtocolConnection api;
        List<MobileModelDescriptor> availableList;

        try {
            List<Long> targetIds = getPendingReportContractIds();

            // With no pending reports there is nothing to request; the task succeeds with result
            // "0", makes no network call and leaves installed models alone.
            if (targetIds.isEmpty()) {
                currentTask.status = TaskStatus.OK;
                currentTask.result = "0";
                return currentTask;
            }

            Context ref = FendavioApplication.appContext;
            api = FendavioApplication.getInstance().getAppServices().serverClient.getApi();

            Response<MobileModelManifest> response = api.mobileModelManifest(
                    new MobileModelManifestRequest(targetIds)).execute();

            okhttp3.Response header = response.raw();
            if (!header.isSuccessful()) {
                throw RxNetwork.statusCodeToException(response);
            }

            Iterable descriptors;
            // A 204 has no body, so an empty list stands in for the model list.
            if (header.code() == 204) {
                descriptors = Collections.emptyList();
            } else {
                Object rawBody = response.body();
                if (rawBody == null) {
                    throw new IllegalArgumentException("Mobile model manifest response is empty");
                }
                descriptors = ((MobileModelManifest) rawBody).getModels();
            }

            List<MobileModelDescriptor> descriptorList = new ArrayList<>();
            // Descriptors for contracts that were not requested are ignored.
            for (Object candidate : descriptors) {
                MobileModelDescriptor descriptor = (MobileModelDescriptor) candidate;
                Long contractKey = Long.valueOf(descriptor.getContractId());
                if (targetIds.contains(contractKey)) {
                    descriptorList.add(descriptor);
                }
            }

            // Only the first descriptor per contract is kept, so a contract listed twice is
            // downloaded once.
            Set<Long> seenIds = new HashSet<>();
            availableList = new ArrayList<>();
            for (MobileModelDescriptor descriptor : descriptorList) {
                Long contractKey = Long.valueOf(descriptor.getContractId());
                if (seenIds.add(contractKey)) {
                    availableList.add(descriptor);
                }
            }

            Set<Long> serverReadyIds = new HashSet<>();
            for (MobileModelDescriptor descriptor : availableList) {
                serverReadyIds.add(Long.valueOf(descriptor.getContractId()));
            }

            // Requested contracts the manifest does not offer count as stale, and their installed
            // models are removed.
            List<Long> staleLocalIds = new ArrayList<>();
            for (Long localContractKey : targetIds) {
                long localContractId = localContractKey.longValue();
                if (!serverReadyIds.contains(Long.valueOf(localContractId))) {
                    staleLocalIds.add(localContractKey);
                }
            }

            for (Long staleKey : staleLocalIds) {
                long staleId = staleKey.longValue();
                Context staleRef = FendavioApplication.appContext;
                MobileModelStore.removeContract(FendavioApplication.getInstance(), staleId);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            currentTask.status = TaskStatus.ERROR;
            currentTask.error = TaskErrors.getErrorCode(throwable);
            return currentTask;
        }

        int updatedCount = 0;
        // The first per-model failure is kept and reported after all models were tried
        Throwable terminalError = null;

        try {
            for (MobileModelDescriptor descriptor : availableList) {
                File bundle;
                try {
                    Context ref = FendavioApplication.appContext;
                    // Installed models are skipped and not counted; e.g. 3 offered, 1 already
                    // installed and 2 installed now gives the result "2 / 3".
                    if (MobileModelStore.isInstalled(FendavioApplication.getInstance(), descriptor)) {
                        continue;
                    }
                    // api was set in the first phase, which must have succeeded for the loop to
                    // run.
                    bundle = downloadVerifiedBundle(api, descriptor);
                } catch (Throwable failure) {
                    if (terminalError == null) {
                        terminalError = failure;
                    }
                    continue;
                }

                try {
                    try {
                        MobileModelStore.installBundle(
                                FendavioApplication.getInstance(),
                                descriptor,
                                bundle);
                        // A model is counted only when installBundle returns normally.
                        updatedCount++;
                    } finally {
                        // The part file is deleted whether the install succeeds or throws, so a
                        // failed install is downloaded again on the next sync.
                        bundle.delete();
                    }
                } catch (Throwable failure) {
                    if (terminalError == null) {
                        terminalError = failure;
                    }
                }
            }

            // One failed model marks the whole task ERROR with the first failure's code, even when
            // others installed.
            if (terminalError != null) {
                throw terminalError;
            }

            currentTask.status = TaskStatus.OK;
            currentTask.result = updatedCount + " / " + availableList.size();
            return currentTask;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            currentTask.status = TaskStatus.ERROR;
            currentTask.error = TaskErrors.getErrorCode(throwable);
            return currentTask;
        }
    }

    // Rethrows any throwable without declaring it, so callers may write "throw rethrow$(e)".
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown; no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
