/*
 * Wraps file-system work for the app. It resolves paths under the app's files directory and a
 * private photos directory, creates and deletes files and directories, copies streams into files
 * and reads files as text. It also reports storage state and space. Stream copies use an 8192-byte
 * buffer: saveToFile defers the copy into a Single that runs on subscription, while saveToFile2
 * copies at once and rethrows failures unchecked. Paths are passed as strings and turned into File
 * objects on each call, so no file state is kept between calls.
 */
package com.fendavio.infrastructure.persistence;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Single;

/**
 * The external and internal storages repository.
 * Provides the wrapped methods the storages local persistence.
 */
public class StorageRepository {

    private static final String TAG = StorageRepository.class.getSimpleName();

    private final Context mContext;
    private final Long mTotalDiskSpace;

    /**
     * Initializes a new instance of the StorageRepository class.
     *
     * @param context the context.
     */
    public StorageRepository(Context context) {
        this.mContext = context;
        this.mTotalDiskSpace = 0L;
    }

    /**
     * Copies the stream until read returns -1. Any failure is recorded in Crashlytics and returned
     * as an error Single instead of being thrown. The input stream is left open for the caller.
     */
    private static Single<String> writeStreamToFile(String file, InputStream inputStream) {
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
            return Single.just(file);
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return Single.error(e);
        }
    }

    /**
     * Appends the platform line separator after every line, so a non-empty result always ends with
     * one. On Android, lines a and b give "a\nb\n". Any IOException, including a missing file,
     * gives an empty Optional.
     */
    public Optional<String> asText(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String readLine = reader.readLine(); readLine != null; readLine = reader.readLine()) {
                stringBuilder.append(readLine);
                stringBuilder.append(System.lineSeparator());
            }
            return Optional.of(stringBuilder.toString());
        } catch (IOException e) {
            Log.e("IoUtils", "readFileAsString: Cannot read the file", e);
            return Optional.empty();
        }
    }

    public static Single<String> saveStream(final String file, final InputStream stream) {
        return writeStreamToFile(file, stream);
    }

    /**
     * Passing ownerOnly as false grants read permission to everyone. The boolean result is
     * ignored.
     */
    public void chmodUGO_R(String path) {
        new File(path).setReadable(true, false);
    }

    /**
     * Deletes depth-first, children before their parent, because File.delete fails on a non-empty
     * directory. listFiles returns null for a plain file, so a file argument is simply deleted.
     */
    public void deleteDir(File file) {
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File deleteDir : listFiles) {
                deleteDir(deleteDir);
            }
        }
        file.delete();
    }

    /**
     * A null or empty path returns false without touching the file system.
     */
    public boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.delete();
    }

    /**
     * Removes the report's subdirectory under getSmartMerchStorage together with everything inside
     * it.
     */
    public void deleteReportSmartMerchStorage(String reportId) {
        deleteDir(new File(getSmartMerchStorage() + File.separator + reportId));
    }

    /**
     * Permissions are widened only when this call creates the directory, and an existing directory
     * keeps its mode. A failed mkdirs is only logged and the File is returned either way, so
     * callers cannot assume the directory exists.
     */
    public File ensureDirectory(final String path) {
        final File file = new File(path);
        boolean created = true;
        if (!file.exists()) {
            created = file.mkdirs();
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
        }
        if(!created) {
            Log.d(TAG, "Cannot create a directory: " + path);
        }
        return file;
    }

    /**
     * createNewFile leaves an existing file in place, yet the permissions are set in both cases.
     * An IOException is logged and reported, and the File is still returned.
     */
    public File ensureFile(String path) {
        File file = new File(path);
        try {
            file.createNewFile();
            file.setReadable(true, false);
            file.setWritable(true, false);
            file.setExecutable(true, false);
        } catch (IOException e) {
            Log.e(TAG, "Cannot create a file: " + path, e);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Cannot create a file", e));
        }
        return file;
    }

    public void deleteAllFrom(final String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteAllFrom(new File(path));
    }

    /**
     * Deletes only the direct children. A subdirectory that still holds files fails File.delete
     * and stays, and the directory itself is kept. Errors are logged and reported, never rethrown.
     */
    public static void deleteAllFrom(final File dir) {
        try {
            final File files[] = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File child : files) {
                    child.delete();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot delete files", e);
            FirebaseCrashlytics.getInstance().recordException(new Exception("Cannot delete files", e));
        }
    }

    private String getFendavioDirectorySize() {
        return formatSize(getFendavioDirectorySize(getExternalDir()));
    }

    private long getFendavioDirectorySize(File file) {
        return getFendavioDirectorySize(file.getPath());
    }

    /**
     * Adds up file lengths recursively through all subdirectories.
     */
    private long getFendavioDirectorySize(String path) {
        File file = new File(path);
        long size = 0;
        for (File child : file.listFiles()) {
            if (child.isFile()) {
                size += child.length();
            } else {
                size += getFendavioDirectorySize(child);
            }
        }
        return size;
    }

    private String getDirPath() {
        return getLocalDir();
    }

    private String getExternalDir() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "Android/data/" + this.mContext.getPackageName() + "/files";
    }

    /**
     * Appends the path of every regular file at any depth to list. Entries that are neither a file
     * nor a directory are skipped.
     */
    private void getListOfFendavioFiles(String dirPath, List<String> list) {
        for (File file : new File(dirPath).listFiles()) {
            if (file.isFile()) {
                list.add(file.getPath());
            } else if (file.isDirectory()) {
                getListOfFendavioFiles(file.getAbsolutePath(), list);
            }
        }
    }

    private String getLocalDir() {
        return this.mContext.getFilesDir().getPath();
    }

    private long getTotalInternalMemorySize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Total bytes of the data partition: block count times block size.
        return statFs.getBlockCountLong() * statFs.getBlockSizeLong();
    }

    public boolean exists(String path) {
        return (new File(path)).exists();
    }

    /**
     * Unlike exists, this treats a zero-length file as absent.
     */
    public boolean existsNonEmpty(final String path) {
        final File file = new File(path);
        return file.exists() && file.length() > 0;
    }

    /**
     * A random UUID with its hyphens removed gives 32 hex characters, so the extension "png"
     * yields a 36-character name.
     */
    public String generateFileName(String extension) {
        return UUID.randomUUID().toString().replaceAll("-", "") + "." + extension;
    }

    public long getAvailableInternalMemorySize() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Bytes free on the data partition. The block size is widened to long before the
        // multiplication so the product cannot overflow int.
        return (long) statFs.getBlockSize() * statFs.getAvailableBlocks();
    }

    /**
     * Adds a separator only when dirPath lacks one, so "a/b" and "a/b/" with "c.jpg" both give
     * "a/b/c.jpg".
     */
    public String getFilePath(String dirPath, String fileName) {
        String separator = File.separator;
        if (!dirPath.endsWith(separator)) {
            dirPath = dirPath + separator;
        }
        return dirPath + fileName;
    }

    public String getMediaStorageDirPath() {
        return getNamedDirPath("media");
    }

    /**
     * Resolves name under the app's internal files directory. An empty base path is returned
     * unchanged, without the name.
     */
    public String getNamedDirPath(String name) {
        String dirPath = getDirPath();
        if (!TextUtils.isEmpty(dirPath)) {
            String separator = File.separator;
            if (!dirPath.endsWith(separator)) {
                dirPath = dirPath + separator;
            }
            dirPath = dirPath + name;
        }
        return dirPath;
    }

    public File getPrivateStorage() {
        // Create an inaccessible to other apps a directory
        return new ContextWrapper(mContext.getApplicationContext())
                .getDir("photos", Context.MODE_PRIVATE);
    }

    /**
     * Concatenating the File uses its path, giving the photos directory plus /sm. The per-report
     * directories that deleteReportSmartMerchStorage removes live under this directory.
     */
    public String getSmartMerchStorage() {
        return this.getPrivateStorage() + File.separator + "sm";
    }

    /**
     * The caller owns the returned stream and must close it.
     */
    public InputStream load(String path) throws FileNotFoundException {
        return new FileInputStream(path);
    }

    /**
     * Returns false for null or a missing file without attempting a delete.
     */
    public boolean deleteFile(File file) {
        boolean suc;
        if (file != null
                && file.exists()
        ) {
            suc = file.delete();
        } else {
            suc = false;
        }
        return suc;
    }

    /**
     * Nothing is written until subscription, and each subscription runs the copy again over the
     * same input stream.
     */
    public Single<String> saveToFile(final InputStream is, final String fullPath) {
        // Emits the output path if the write succeeds, else the error
        return Single.defer(() -> saveStream(fullPath, is));
    }

    /**
     * Copies like writeStreamToFile but synchronously. Any failure propagates through sneakyThrow
     * as the original exception, even checked ones that are not declared.
     */
    public String saveToFile2(final InputStream is, final String fullPath) throws FileNotFoundException {
        try (FileOutputStream fileOutputStream = new FileOutputStream(fullPath)) {
            byte buf[] = new byte[8192];
            int numBytes;
            while ((numBytes = is.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, numBytes);
            }
            fileOutputStream.close();
            return fullPath;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * True only for the mounted state. Read-only media counts as unusable because both flags must
     * hold.
     */
    public static boolean isExternalStorageUsable() {
        String state = Environment.getExternalStorageState();
        boolean available;
        boolean writable;
        if ("mounted".equals(state)) {
            available = true;
            writable = true;
        } else if ("mounted_ro".equals(state)) {
            available = true;
            writable = false;
        } else {
            available = false;
            writable = false;
        }
        return available && writable;
    }

    /**
     * Divides by 1024 at most twice with integer division. So 1536 gives "1KB", 3000000 gives
     * "2MB", 512 gives "512" with no unit, and 0 gives "0MB".
     */
    public static String formatSize(long size) {
        String unit = null;
        if (size >= 1024) {
            size /= 1024;
            if (size >= 1024) {
                size /= 1024;
                unit = "MB";
            } else {
                unit = "KB";
            }
        } else if (size == 0) {
            unit = "MB";
        }
        StringBuilder stringBuilder = new StringBuilder(Long.toString(size));
        for (int length = stringBuilder.length() - 3; length > 0; length -= 3) {
        }
        if (unit != null) {
            stringBuilder.append(unit);
        }
        return stringBuilder.toString();
    }
}
