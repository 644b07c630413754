package com.fendavio.domain.services;

import android.net.Uri;
import android.text.TextUtils;

import com.fendavio.dao.Choice;
import com.fendavio.dao.Course;
import com.fendavio.dao.Exam;
import com.fendavio.dao.Question;
import com.fendavio.dao.Topic;
import com.fendavio.dao.Unit;
import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.persistence.AttachmentRepository;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.utils.RxNetwork;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * The files the server attaches to reports, SKUs and report values (planograms), and to the
 * courses' topics, questions and choices: downloaded from their URLs into the attachment directory
 * of the app's storage, one file per URL.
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
     * Downloads the attachments of a course (of its topics, and of its and its units' exam
     * questions and choices) whose file is not yet on the device, one after another, and emits
     * the path of each file written.
     */
    public Observable<String> downloadAll(Course course) {
        return Observable.defer(() -> Observable.fromIterable(courseAttachments(course)))
                .filter(attachment -> !TextUtils.isEmpty(attachment.getUrl()))
                .filter(attachment -> !existsInStorage(attachment))
                .concatMap(this::download);
    }

    public Observable<String> download(final com.fendavio.dao.Attachment attachment) {
        return Observable.defer(() -> {
            final String filePath = getStorageFilePath(attachment);
            return RxNetwork.get(mHttpClient, attachment.getUrl())
                    .concatMap(response -> mStorageRepository
                            .saveToFile(response.body().byteStream(), filePath)
                            .toObservable());
        });
    }

    /**
     * True when the course attachment's file has been downloaded (and is not empty).
     */
    public boolean existsInStorage(com.fendavio.dao.Attachment attachment) {
        return mStorageRepository.existsNonEmpty(getStorageFilePath(attachment));
    }

    /**
     * The downloaded file of a text attachment as text; empty when it is not (yet) on the device.
     */
    public Optional<String> asText(com.fendavio.dao.Attachment attachment) {
        return mStorageRepository.asText(getStorageFilePath(attachment));
    }

    private static List<com.fendavio.dao.Attachment> courseAttachments(Course course) {
        List<com.fendavio.dao.Attachment> attachments = new ArrayList<>();
        List<Exam> exams = new ArrayList<>(course.getExams());
        for (Unit unit : course.getUnits()) {
            for (Topic topic : unit.getTopics()) {
                addIfPresent(attachments, topic.getAttachment());
            }
            exams.addAll(unit.getExams());
        }
        for (Exam exam : exams) {
            for (Question question : exam.getQuestions()) {
                addIfPresent(attachments, question.getAttachment());
                for (Choice choice : question.getChoices()) {
                    addIfPresent(attachments, choice.getAttachment());
                }
            }
        }
        return attachments;
    }

    private static void addIfPresent(List<com.fendavio.dao.Attachment> attachments,
                                     com.fendavio.dao.Attachment attachment) {
        if (attachment != null) {
            attachments.add(attachment);
        }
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
