package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.persistence.AttachmentRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;

/**
 * Downloads the files that education content refers to (attachments, question and answer files)
 * over httpClient into the app's storage, and deletes them through context.
 */
public final class AttachmentSync {
    public final Context context;
    public final HttpClient httpClient;
    public final AttachmentRepository attachmentRepository;
    public final StorageRepository storageRepository;

    public AttachmentSync(Context context, HttpClient httpClient, AttachmentRepository attachmentRepository, StorageRepository storageRepository) {
        this.context = context;
        this.httpClient = httpClient;
        this.attachmentRepository = attachmentRepository;
        this.storageRepository = storageRepository;
    }

    /**
     * Where the file of a reference is (or will be) kept: the attachment directory of the app's
     * storage plus the hash of its URI and the URI's last segment, as AttachmentService keeps the
     * files of courses, so two URIs ending in the same name keep separate files.
     */
    public String pathFor(FileRef file) {
        String dirPath = storageRepository.getNamedDirPath(attachmentRepository.getDirName());
        storageRepository.ensureDirectory(dirPath);
        String name = file.uri == null ? null : Uri.parse(file.uri).getLastPathSegment();
        return storageRepository.getFilePath(dirPath,
                Integer.toHexString(String.valueOf(file.uri).hashCode()) + (TextUtils.isEmpty(name) ? "" : "_" + name));
    }
}
