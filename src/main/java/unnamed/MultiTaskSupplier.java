/*
 * A single Supplier runs one of many unrelated jobs, picked by the task code fixed at
 * construction, and casts the stored target to the type that job expects. Code 0 lists the file
 * systems visible to a class loader: directory roots from its resources, plus a zip file system
 * for each jar that holds a manifest, built by reading the jar's end record and central directory.
 * Other codes run a Callable or Runnable, start a camera handler thread, cancel and reschedule
 * work jobs, or read camera metadata. Any throwable, checked or not, leaves invoke unwrapped
 * through sneakyThrow.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class MultiTaskSupplier implements Supplier {
    /**
     * The code chooses the branch in invoke, and target must be of the type that branch casts to,
     * otherwise invoke throws a ClassCastException.
     */
    public final int taskId;
    public final Object target;

    /**
     * This constructor always uses code 7, so target holds the camera listeners that the handler
     * thread is registered with; the host argument is not stored.
     */
    public MultiTaskSupplier(CameraHost host, CameraListeners listeners) {
        this.taskId = 7;
        this.target = listeners;
    }

    public MultiTaskSupplier(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            Object value = this.target;
            switch (this.taskId) {
                case 0: {
                    ClassLoaderFileSystem resourceFileSystem = (ClassLoaderFileSystem) value;
                    ClassLoader classLoader = resourceFileSystem.classLoader;
                    FileSystemAccess systemFileSystem = resourceFileSystem.systemFileSystem;
                    // Resources under the empty name are the class-path roots; only those with the
                    // file protocol are kept, each paired with the system file system and its
                    // local path.
                    Enumeration<URL> resources = classLoader.getResources("");
                    resources.getClass();
                    Iterable<URL> list = Collections.list(resources);
                    list.getClass();
                    ArrayList arrayList = new ArrayList();
                    for (URL url : list) {
                        url.getClass();
                        Object obj;
                        String protocol = url.getProtocol();
                        String str = "file";
                        if (Objects2.areEqual(protocol, str)) {
                            String str2 = FileLocator.separator;
                            URI uri = url.toURI();
                            File file = new File(uri);
                            obj = new ValuePair(systemFileSystem, FileLocatorFactory.fromFile(file));
                        } else {
                            // Roots with any other protocol give null and are left out of the
                            // list.
                            obj = null;
                        }
                        if (obj != null) {
                            arrayList.add(obj);
                        }
                    }
                    // Listing every manifest on the class path is how jar files are found here:
                    // each jar URL that contains a manifest leads to one zip file system.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    resources2.getClass();
                    Iterable<URL> list2 = Collections.list(resources2);
                    list2.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url2 : list2) {
                        url2.getClass();
                        String url3 = url2.toString();
                        url3.getClass();
                        ValuePair pair = null;
                        if (StringPrefixes.startsWith(url3, "jar:file:", false)) {
                            // The jar's own URI sits between the 4-character "jar:" prefix and the
                            // "!" separator, so "jar:file:/a/b.jar!/META-INF/MANIFEST.MF" gives
                            // "file:/a/b.jar".
                            int separatorIndex = StringSearch.indexOf(url3, "!", 0, 6);
                            if (separatorIndex != -1) {
                                String str3 = FileLocator.separator;
                                FileLocator jarPath = FileLocatorFactory.fromFile(new File(URI.create(url3.substring(4, separatorIndex))));
                                ReadHandle handle = systemFileSystem.openReadOnly(jarPath);
                                ZipArchiveFileSystem zipFileSystem;
                                try {
                                    long fileSize = handle.size();
                                    // The end record is at least 22 bytes, so the last place it
                                    // can start is 22 bytes before the end; a file shorter than
                                    // that cannot be a zip.
                                    long scanOffset = fileSize - 22;
                                    if (scanOffset < 0) {
                                        throw new IOException("not a zip: size=" + handle.size());
                                    }
                                    // The end record may be followed by a comment of up to 65535
                                    // bytes, so the backward scan stops roughly that far before
                                    // the end, clamped at 0 for small files.
                                    long max = Math.max(fileSize - 65558, 0);
                                    ZipEndRecord record;
                                    int commentLength;
                                    // Scan backwards for the end of central directory record.
                                    while (true) {
                                        RawSource source = handle.source(scanOffset);
                                        ByteReader reader = new ByteReader(source);
                                        try {
                                            // Each try opens a fresh reader at the current offset
                                            // and closes it in the finally block, whether or not
                                            // the signature matched.
                                            if (reader.readIntLe() == 101010256) {
                                                int diskNumber = reader.readShortLe() & 65535;
                                                int directoryDisk = reader.readShortLe() & 65535;
                                                long entryCount = (long) (reader.readShortLe() & 65535);
                                                // A record whose entries-on-this-disk count differs
                                                // from the total, or whose disk numbers are not 0,
                                                // describes a multi-disk archive, which is rejected.
                                                if (entryCount != ((long) (reader.readShortLe() & 65535)) || diskNumber != 0 || directoryDisk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                // The skipped 4 bytes are the central directory
                                                // size; the offset is read as an unsigned 32-bit
                                                // value by masking it with 4294967295.
                                                reader.skip(4L);
                                                long directoryOffset = ((long) reader.readIntLe()) & 4294967295L;
                                                commentLength = reader.readShortLe() & 65535;
                                                record = new ZipEndRecord(entryCount, directoryOffset, commentLength);
                                                reader.readUtf8(commentLength);
                                                break;
                                            }
                                        } finally {
                                            reader.close();
                                        }
                                        // The scan moves back one byte per failed try and gives up
                                        // once it passes the lower bound computed above.
                                        scanOffset--;
                                        if (scanOffset < max) {
                                            throw new IOException("not a zip: end of central directory signature not found");
                                        }
                                    }
                                    // A zip64 locator, if present, sits right before the end record.
                                    long locatorOffset = scanOffset - 20;
                                    if (locatorOffset > 0) {
                                        RawSource locatorSource = handle.source(locatorOffset);
                                        ByteReader locator = new ByteReader(locatorSource);
                                        try {
                                            if (locator.readIntLe() == 117853008) {
                                                int disk = locator.readIntLe();
                                                long zip64Offset = locator.readLongLe();
                                                // The locator must name disk 0 and a total of
                                                // exactly 1 disk; anything else is treated as a
                                                // spanned archive.
                                                if (locator.readIntLe() != 1 || disk != 0) {
                                                    throw new IOException("unsupported zip: spanned");
                                                }
                                                RawSource zip64Source = handle.source(zip64Offset);
                                                ByteReader zip64 = new ByteReader(zip64Source);
                                                try {
                                                    int signature = zip64.readIntLe();
                                                    if (signature != 101075792) {
                                                        throw new IOException("bad zip: expected " + MiscUtils.toHexString(101075792) + " but was " + MiscUtils.toHexString(signature));
                                                    }
                                                    // Skips the 8-byte record size and the two 2-byte
                                                    // version fields, then reads disk numbers, entry
                                                    // counts and the 64-bit directory offset.
                                                    zip64.skip(12L);
                                                    int diskNumber = zip64.readIntLe();
                                                    int directoryDisk = zip64.readIntLe();
                                                    long entryCount = zip64.readLongLe();
                                                    if (entryCount != zip64.readLongLe() || diskNumber != 0 || directoryDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    zip64.skip(8L);
                                                    long directoryOffset = zip64.readLongLe();
                                                    // The zip64 values replace the 32-bit count and
                                                    // offset, but the comment length still comes from
                                                    // the classic end record.
                                                    record = new ZipEndRecord(entryCount, directoryOffset, commentLength);
                                                } catch (Throwable th) {
                                                    try {
                                                        zip64.close();
                                                    } catch (Throwable th2) {
                                                        Helpers.addSuppressed(th, th2);
                                                    }
                                                    throw th;
                                                }
                                                zip64.close();
                                            }
                                        } catch (Throwable th) {
                                            try {
                                                locator.close();
                                            } catch (Throwable th2) {
                                                Helpers.addSuppressed(th, th2);
                                            }
                                            throw th;
                                        }
                                        locator.close();
                                    }
                                    ArrayList entries = new ArrayList();
                                    RawSource directorySource = handle.source(record.centralDirectoryOffset);
                                    ByteReader directory = new ByteReader(directorySource);
                                    try {
                                        long count = record.entryCount;
                                        for (long n = 0; n < count; n++) {
                                            ZipEntryRecord entry = MiscUtils.readCentralEntry(directory);
                                            // Every local file header must lie before the central
                                            // directory; an entry pointing at or past it makes the
                                            // whole archive fail.
                                            if (entry.offset >= record.centralDirectoryOffset) {
                                                throw new IOException("bad zip: local file header offset >= central directory offset");
                                            }
                                            FileLocator root = ClassLoaderFileSystem.ROOT;
                                            // Only entries whose canonical path passes isKeptPath
                                            // go into the index; the rest are read past and
                                            // dropped.
                                            if (Helpers.isKeptPath(entry.canonicalPath)) {
                                                entries.add(entry);
                                            }
                                        }
                                    } catch (Throwable th) {
                                        try {
                                            directory.close();
                                        } catch (Throwable th2) {
                                            Helpers.addSuppressed(th, th2);
                                        }
                                        throw th;
                                    }
                                    directory.close();
                                    LinkedHashMap map = MiscUtils.buildEntryIndex(entries);
                                    zipFileSystem = new ZipArchiveFileSystem(jarPath, systemFileSystem, map);
                                } catch (Throwable th) {
                                    // On any failure while reading the archive, the handle is
                                    // closed and a close error is attached to the original as
                                    // suppressed before rethrowing.
                                    if (handle != null) {
                                        try {
                                            handle.close();
                                        } catch (Throwable th2) {
                                            Helpers.addSuppressed(th, th2);
                                        }
                                    }
                                    throw th;
                                }
                                // After a successful read, errors from closing the handle are
                                // ignored, because the entry index is already built in memory.
                                try {
                                    handle.close();
                                } catch (Throwable th) {
                                }
                                pair = new ValuePair(zipFileSystem, ClassLoaderFileSystem.ROOT);
                            }
                        }
                        if (pair != null) {
                            arrayList2.add(pair);
                        }
                    }
                    // Directory roots come first in the result, followed by one pair per jar, each
                    // with the zip file system and its root.
                    return CollectionJoins.plus(arrayList, arrayList2);
                }
                case 1:
                    // Checked exceptions from the Callable are not wrapped; they leave invoke
                    // through sneakyThrow.
                    return ((Callable) value).call();
                case 2:
                    ((Runnable) value).run();
                    return Unit.INSTANCE;
                case 3:
                    return TaskResults.resolve((PendingTask) value);
                case 4: {
                    ComponentBase component = (ScheduledComponent) value;
                    // The component's task is posted to its executor rather than run inline, so
                    // invoke returns before the task runs.
                    component.executor().post(new ComponentTask(0, component));
                    return Unit.INSTANCE;
                }
                case 5:
                    return value;
                case 6:
                    return IndexedBase.lookup((IndexedEntry) value, ((IndexedEntry) value).index);
                case 7:
                    HandlerThread handlerThread = new HandlerThread("CXCP-Camera-H", -3);
                    handlerThread.start();
                    ((CameraListeners) value).register(CameraLifecycleEvent.THREAD, new EventHolder(8, handlerThread));
                    return new Handler(handlerThread.getLooper());
                case 8:
                    return (Executor) ((ExecutorConfig) value).get();
                case 9:
                    return ((QuirkSource) value).cameraInfo.getQuirks().get(UltraWideFlashCaptureUnderexposureQuirk.class);
                case 10:
                    WorkCleanup.run((WorkHandle) value);
                    return Unit.INSTANCE;
                case 11: {
                    WorkScheduler scheduler = (WorkScheduler) value;
                    WorkDatabase database = scheduler.database;
                    Context context = scheduler.context;
                    String tag = JobSchedulerHelper.TAG;
                    // From API level 34 up, all jobs of this context are first cancelled through
                    // the compat scheduler, then each pending job is cancelled by id below.
                    if (Build.VERSION.SDK_INT >= 34) {
                        JobSchedulerCompat.forContext(context).cancelAll();
                    }
                    JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                    ArrayList pendingJobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler);
                    // A null or empty pending list skips cancelling; jobs are cancelled one at a
                    // time by their ids.
                    if (pendingJobs != null && !pendingJobs.isEmpty()) {
                        for (JobInfo info : (ArrayList<JobInfo>) pendingJobs) {
                            JobSchedulerHelper.cancelJob(jobScheduler, info.getId());
                        }
                    }
                    ((Number) DatabaseRunner.perform(database.x().a, false, true, new DatabaseQuery(0))).intValue();
                    WorkSchedulers.schedule(scheduler.configuration, database, scheduler.schedulers);
                    return Unit.INSTANCE;
                }
                case 12:
                    return ((Worker) value).c();
                default: {
                    // Code 13 and any other unmatched code land here; a missing stream
                    // configuration map goes to the fail logger, and if that returns, null is
                    // returned.
                    CameraMetadata metadata = ((CameraMetadataHolder) value).metadata;
                    CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
                    Object c = ((CameraCharacteristicsReader) metadata).get(key);
                    StreamConfigurationMap map;
                    if (c != null) {
                        map = (StreamConfigurationMap) c;
                    } else {
                        Logger3.fail("Required value was null.");
                        map = null;
                    }
                    return map;
                }
            }
        } catch (Throwable th) {
            // Checked exceptions cannot be thrown from invoke directly, so every throwable is
            // passed to the helper, which rethrows it as it is.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of generic erasure the cast is not checked at runtime, so the original throwable
        // propagates; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
