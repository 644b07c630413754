package unnamed;

import android.content.Context;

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
}
