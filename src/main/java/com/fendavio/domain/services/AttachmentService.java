package com.fendavio.domain.services;

import android.net.Uri;
import android.text.TextUtils;

import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.persistence.AttachmentRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.utils.RxNetwork;

import io.reactivex.Observable;

/**
 * The files the server attaches to reports, SKUs and report values (planograms): downloaded from
 * their URLs into the attachment directory of the app's storage, one file per URL.
 */
public class AttachmentService {
    private final HttpClient mHttpClient;
    private final AttachmentRepository mAttachmentRepository;
    private final StorageRepository mStorageRepository;

    public AttachmentService(HttpClient httpClient,
                             AttachmentRepository attachmentRepository,
                             StorageRepository storageRepository) {
        mHttpClient = httpClient;
        mAttachmentRepository = attachmentRepository;
        mStorageRepository = storageRepository;
    }

    /**
     * Downloads every stored attachment whose file is not yet on the device, one after another,
     * and emits the path of each file written.
     */
    public Observable<String> downloadAllAttachments() {
        return Observable.defer(() -> Observable.fromIterable(mAttachmentRepository.getDetachedAllAttachments()))
                .filter(attachment -> !TextUtils.isEmpty(attachment.getUrl()))
                .filter(attachment -> !mStorageRepository.existsNonEmpty(getStorageFilePath(attachment)))
                .concatMap(this::download);
    }

    /**
     * The courses' files, which the older courses task downloads after each course. No version of
     * this service has it; the course attachments are rows of Room's EducationDatabase now, which
     * this service does not reach (EducationService is built on it), so this fails.
     */
    public Observable<String> downloadAll() {
        return Observable.error(new UnsupportedOperationException("No download of the course attachments here"));
    }

    public Observable<String> download(final Attachment attachment) {
        return Observable.defer(() -> {
            final String filePath = getStorageFilePath(attachment);
            return RxNetwork.get(mHttpClient, attachment.getUrl())
                    .concatMap(response -> mStorageRepository
                            .saveToFile(response.body().byteStream(), filePath)
                            .toObservable());
        });
    }

    /**
     * Deletes every downloaded attachment file.
     */
    public void removeAll() {
        mStorageRepository.deleteAllFrom(getStorageDirPath());
    }

    /**
     * Where the attachment's file is (or will be) kept: the attachment directory plus the URL's
     * hash and its last segment, so two URLs ending in the same name keep separate files.
     */
    public String getStorageFilePath(Attachment attachment) {
        return getStorageFilePath(attachment.getUrl());
    }

    /**
     * The same place for a course's attachment (of a topic, question or choice).
     */
    public String getStorageFilePath(com.fendavio.dao.Attachment attachment) {
        return getStorageFilePath(attachment.getUrl());
    }

    /**
     * Deletes the downloaded file of a course's attachment, if there is one.
     */
    public void remove(com.fendavio.dao.Attachment attachment) {
        mStorageRepository.deleteFile(getStorageFilePath(attachment));
    }

    private String getStorageFilePath(String url) {
        String dirPath = getStorageDirPath();
        mStorageRepository.ensureDirectory(dirPath);
        String name = url == null ? null : Uri.parse(url).getLastPathSegment();
        return mStorageRepository.getFilePath(dirPath,
                Integer.toHexString(String.valueOf(url).hashCode()) + (TextUtils.isEmpty(name) ? "" : "_" + name));
    }

    private String getStorageDirPath() {
        return mStorageRepository.getNamedDirPath(mAttachmentRepository.getDirName());
    }
}
