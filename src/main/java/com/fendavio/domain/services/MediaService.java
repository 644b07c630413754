/*
 * Captures camera photos, turns each into a stored RealmMedia record and attaches it to a report,
 * a report value or a store. A make*Photo method picks a category and title and builds a Photo
 * with a fresh path in the media directory. The public doPhoto then writes it as the single
 * TempMedia row before handing the camera launch to the activity. After capture,
 * processPhotoIntent reads that row: storeMedia downsizes, rotates and re-encodes the image into
 * private storage and creates a RealmMedia whose etag is the file digest, then assignMediaToEntity
 * links that media to the entity the row names. The cleanup methods delete files from both the
 * media directory and the private photos directory.
 */
package com.fendavio.domain.services;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.events.WarningEvent;
import com.fendavio.app.nextgen.uimodel.MediaCategory;
import com.fendavio.domain.ContentType;
import com.fendavio.domain.errors.MediaCreateException;
import com.fendavio.domain.photos.Photo;
import com.fendavio.domain.photos.PhotoType;
import com.fendavio.domain.photos.ProfilePhoto;
import com.fendavio.domain.photos.ReportPhoto;
import com.fendavio.domain.photos.ReportValuePhoto;
import com.fendavio.domain.photos.StorePhoto;
import com.fendavio.infrastructure.persistence.StorageRepository;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.infrastructure.protocol.ScanType;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Store;
import com.fendavio.realm.dbmodel.TempMedia;
import com.fendavio.utils.CrashlyticsUtils;
import com.fendavio.utils.DigestUtils;
import com.fendavio.utils.IoUtils;
import com.fendavio.utils.PermissionUtils;
import com.fendavio.utils.UriUtils;

import io.github.memfis19.annca.Annca;
import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Optional;
import java.util.stream.Stream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * Use processPhotoIntent() after you gain a photo with doPhoto()
 * storeMedia() will be called in processPhotoIntent()
 * </p>
 */
public class MediaService {
    private static final String TAG = MediaService.class.getSimpleName();
    /**
     * Application context used for localized titles, the package manager lookup and the no-camera
     * toast.
     */
    private final Context mContext;

    private final StorageRepository mStorageRepository;
    private final ClockService mClockService;
    private final DeviceService mDeviceService;
    private final ReportService mReportService;
    private final StoreService mStoreService;

    /**
     * Request code passed both to startActivityForResult and to the Annca configuration, so the
     * result handler can recognise camera results from either camera path.
     */
    public static final int REQUEST_IMAGE_CAPTURE = 50;

    public MediaService(Context context, ClockService clockService,
                        DeviceService deviceService, ReportService reportService,
                        StoreService storeService, StorageRepository storageRepository) {

        this.mContext = context;
        this.mDeviceService = deviceService;
        mStorageRepository = storageRepository;
        mClockService = clockService;
        mReportService = reportService;
        mStoreService = storeService;
    }

    /**
     * <p>
     * Generates filename
     * </p>
     *
     * @return {@link String} filename
     */
    private String generateFileName() {
        // The extension comes from the fixed JPEG content type, so every generated name gets the
        // same extension whatever the camera writes.
        String extension = ContentType.extensionFromContentType("image/jpeg");
        return mStorageRepository.generateFileName(extension);
    }

    /**
     * <p>
     * Get filepath of the file
     * </p>
     *
     * @param filename name of the file
     * @return {@link String} filepath
     */
    private String getStorageFilePath(String filename) {
        // The directory is ensured on every path request, so the camera has a place to write even
        // if the directory was removed since the last capture.
        String dir = getMediaStorageDirPath();
        mStorageRepository.ensureDirectory(dir);
        return mStorageRepository.getFilePath(dir, filename);
    }

    /**
     * App-private "photos" directory obtained through the application object; Context.getDir
     * creates it if needed. processImage writes its output here, and both cleanup methods scan it
     * alongside the media directory.
     */
    private File getPrivateStorage() {
        ContextWrapper cw = new ContextWrapper(FendavioApplication.getSelf());
        return cw.getDir("photos", Context.MODE_PRIVATE);
    }

    /**
     * <p>
     * Get media directory
     * </p>
     *
     * @return {@link String} dirname
     */
    private String getMediaStorageDirPath() {
        return mStorageRepository.getNamedDirPath("media");
    }

    /**
     * <p>
     * Delete files in the media directories that no stored media refers to
     * </p>
     */
    public void clearTempMediaPath() {
        // Runs on its own thread with its own Realm instance, because Realm instances are confined
        // to the thread that opened them; the instance is closed in the same thread.
        new Thread(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // A file in either directory survives only if some RealmMedia path equals its
                // getPath() exactly. For example, a photo whose capture was never processed has no
                // RealmMedia and is deleted.
                Stream.of(
                        new File(getMediaStorageDirPath()),
                        getPrivateStorage()
                )
                        .filter(e -> e.listFiles() != null)
                        .filter(dir -> (dir.exists() && dir.isDirectory()))
                        .flatMap(dir -> Stream.of(dir.listFiles()))
                        .filter(File::isFile)
                        .filter(file -> 0 == realm.where(RealmMedia.class).equalTo("path", file.getPath()).count())
                        .forEach(File::delete);
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        }).start();
    }

    /**
     * <p>
     * Stores the captured image as media and returns its etag
     * </p>
     *
     * @param ntp new timestamp
     */
    private Observable<String> storeMedia(long ntp) {
        // fromCallable defers the work until subscription, and no scheduler is set here. The Realm
        // is therefore opened inside the callable, on whatever thread runs it.
        return Observable.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                // Reads the one row left by createTempMedia. If there is none, imagePath stays
                // null and the check below throws, and processPhotoIntent reports that as a
                // WarningEvent.
                final TempMedia tempMedia = realm.where(TempMedia.class).findFirst();

                final String imagePath = Optional.ofNullable(tempMedia)
                        .map(TempMedia::getPath)
                        .orElse(null);

                // A null path, or a file that fails IoUtils.existsNotEmpty, aborts here before any
                // image processing or Realm write.
                if (!IoUtils.existsNotEmpty(imagePath)) {
                    throw new RuntimeException("storeMedia: imagePath is empty or not not found");
                }

                Log.d(TAG, "Path: " + imagePath);

                File inputImage = new File(imagePath);
                File storedImage;
                // processImage returns the re-encoded copy in private storage. If it returns
                // empty, the original camera file is stored unchanged.
                Optional<File> outputImage = processImage(inputImage);
                if (outputImage.isPresent())
                    storedImage = new File(outputImage.get().getPath());
                else
                    storedImage = new File(inputImage.getPath());

                // If the stored file cannot be read, an IOException is thrown and the chain fails
                // before a RealmMedia is created.
                Optional<byte[]> mediaBytes = IoUtils.readFile(storedImage);

                if (!mediaBytes.isPresent()) {
                    throw new IOException();
                }

                // The digest becomes the RealmMedia etag and the returned etag. The stored media has
                // no primary key and keeps its bytes only in the file (Migration step 47).
                final String digest = DigestUtils.calcDigest(storedImage).map(DigestUtils::digestToString).get();
                // The transaction lambda uses the outer realm, the same instance the transaction
                // runs on. Category and name are copied from TempMedia, so the media keeps the
                // category string chosen at capture time, such as "CheckIn". The path written is
                // the same file that was digested.
                realm.executeTransaction(r -> {
                    final RealmMedia media = realm.createObject(RealmMedia.class);
                    media.setEtag(digest);
                    media.setCreated(ntp);
                    media.setCategory(tempMedia.getCategory());
                    media.setName(tempMedia.getName());
                    media.setPath(outputImage.isPresent() ? outputImage.get().getPath() : inputImage.getPath());
                });
                // The digest flows on to assignMediaToEntity, which uses it as the etag to find
                // this media again. If the digest could not be computed, the get() above throws
                // and the chain errors instead.
                return digest;

            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
        });
    }

    /**
     * <p>
     * Process image file
     * <p>
     * 1. Rotate (orientation) image
     * 2. Resize image to target size
     * 3. Compress image
     * 4. Return file path if possible
     * </p>
     *
     * @param imagePath input file path
     */
    private Optional<File> processImage(File imagePath) {
        Bitmap bitmap;
        File outImage;
        try {
            Optional<byte[]> optionalFile = IoUtils.readFile(imagePath);
            if (!optionalFile.isPresent())
                throw new IOException();

            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // The first decode reads only the dimensions into bmOptions and allocates no pixels.
            bmOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeByteArray(optionalFile.get(), 0, optionalFile.get().length, bmOptions);

            final int targetSize = 1280;
            // Both sides are compared with 1280. For a 4000x3000 image the ratio is max(3.125,
            // 2.34) = 3.125, which becomes inSampleSize 3; BitmapFactory rounds this down to a
            // power of two, so it decodes at 2000x1500. An image within 1280 on both sides gives a
            // ratio below 1 and is decoded at full size.
            float ratio = Math.max(
                    bmOptions.outWidth / (float) targetSize, bmOptions.outHeight / (float) targetSize);
            final float sampleSize = ratio < 1.f ? 1.f : ratio;


            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = (int) sampleSize;
            bmOptions.inPurgeable = true;
            // RGB_565 uses two bytes per pixel and has no alpha, halving memory compared with
            // ARGB_8888.
            bmOptions.inPreferredConfig = Bitmap.Config.RGB_565;

            bitmap = BitmapFactory.decodeByteArray(optionalFile.get(), 0, optionalFile.get().length, bmOptions);
            // A null bitmap means the bytes could not be decoded. The exception is caught below,
            // so the original file is used instead.
            if (bitmap == null) {
                throw new NullPointerException("cameraBitmap is null!");
            }
            // The rotation comes from the original bytes' EXIF data, because the decoded bitmap
            // does not apply it. Orientation 0 or any unlisted value leaves the bitmap as decoded.
            final int orientation = getOrientation(optionalFile.get());
            switch (orientation) {
                case 90:
                    bitmap = rotateImage(bitmap, 90);
                    break;
                case 180:
                    bitmap = rotateImage(bitmap, 180);
                    break;
                case 270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
            }
            // The output keeps the input's file name but lives in private storage, re-encoded as
            // JPEG at quality 80.
            outImage = new File(getPrivateStorage(), imagePath.getName());
            FileOutputStream output = null;
            try {
                output = new FileOutputStream(outImage);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
                // Recycling right after compress frees the pixel memory before the next step.
                bitmap.recycle();
            } finally {
                if (output != null) {
                    output.close();
                }
            }
            // The camera's original file is deleted only after the new file has been written. On
            // any caught failure it stays in place and becomes the stored file.
            imagePath.delete();
            return Optional.of(outImage);
        } catch (OutOfMemoryError | IOException | NullPointerException err) {
            CrashlyticsUtils.logException(err);
            err.printStackTrace();
        }
        return Optional.empty();
    }

    /**
     * <p>
     * Rotate bitmap image by degrees
     * </p>
     *
     * @param bitmap  {@link Bitmap} image
     * @param degrees degrees
     * @return rotated {@link Bitmap} image
     */
    private Bitmap rotateImage(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap returns a new bitmap with the matrix applied; for 90 and 270 degrees the
        // sides swap, for example 2000x1500 becomes 1500x2000.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * <p>
     * Make a photo
     * </p>
     *
     * @param activity activity that starts the camera
     * @param category media category of the photo
     * @param storeId  id of the store the photo belongs to
     */
    public void makeStorePhoto(MainActivity activity, MediaCategory category, Long storeId) {

        // The path is generated before the category check. An unlisted category logs and returns
        // without writing TempMedia or starting the camera.
        final String newImagePath = getNewPhotoPath();
        String photoTitle;
        if (category.equals(MediaCategory.CheckIn)) {
            photoTitle = mContext.getString(R.string.media_capture_check_in);
        } else if (category.equals(MediaCategory.CheckOut)) {
            photoTitle = mContext.getString(R.string.media_capture_check_out);
        } else if (category.equals(MediaCategory.Declined)) {
            photoTitle = mContext.getString(R.string.notes_option_not_allowed);
        } else {
            Log.e(TAG, "incorrect Media category: " + category);
            return;
        }

        doPhoto(activity, new StorePhoto(storeId, category, newImagePath, photoTitle));
    }

    public void makeReportPhoto(MainActivity activity, MediaCategory category, Report report) {

        final String newImagePath = getNewPhotoPath();
        // Report photos always get the generic photo title; the caller's category is passed
        // through unchanged.
        String photoTitle = mContext.getString(R.string.photo);
        doPhoto(activity, new ReportPhoto(report.getGuid(), category, newImagePath, photoTitle));
    }

    public String makeProfilePhoto(Fragment fragment, MainActivity activity, ScanType cameraFacing) {
        // The returned path is how the caller finds the captured file, since this path writes no
        // TempMedia row; cameraFacing is not passed on.
        return doPhoto(fragment, activity, getNewPhotoPath());
    }

    public void makeReportValuePhoto(MainActivity activity, Report report, final ReportValue task) {

        final String newImagePath = getNewPhotoPath();
        String photoTitle;
        MediaCategory category;
        // Category is chosen in order: an extra task gets Improvement with its own name. Otherwise
        // the task category is compared with TaskCategory ordinals: BEFORE_REPORT gives Before and
        // AFTER_REPORT gives After, both with localized titles. Anything else gives CustomService
        // with the task name.
        if (task.isExtra()) {
            category = MediaCategory.Improvement;
            photoTitle = task.getName();
        } else if (task.getCategory() == TaskCategory.BEFORE_REPORT.ordinal()) {
            category = MediaCategory.Before;
            photoTitle = activity.getString(R.string.media_capture_before);
        } else if (task.getCategory() == TaskCategory.AFTER_REPORT.ordinal()) {
            category = MediaCategory.After;
            photoTitle = activity.getString(R.string.media_capture_after);
        } else {
            category = MediaCategory.CustomService;
            photoTitle = task.getName();
        }

        doPhoto(activity, new ReportValuePhoto(report.getGuid(), task.getId(), category, newImagePath, photoTitle));
    }

    private void createTempMedia(Photo photo) {

        String taskPath = photo.getPath();
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                // Clearing all TempMedia first keeps at most one pending capture, so a new capture
                // started before processPhotoIntent replaces the previous one.
                realm.delete(TempMedia.class);
                TempMedia tempMedia = new TempMedia(photo.getCategory().name(), photo.getName(), taskPath);
                if (photo instanceof ReportPhoto) {
                    // Type is stored as a PhotoType ordinal, and assignMediaToEntity compares
                    // against the same ordinals, so reordering PhotoType would misroute rows
                    // already stored.
                    tempMedia.setType(PhotoType.REPORT.ordinal());
                    String reportGuid = ((ReportPhoto) photo).getReportGuid();
                    tempMedia.setReportGuid(reportGuid);
                } else if (photo instanceof StorePhoto) {
                    tempMedia.setType(PhotoType.STORE.ordinal());
                    tempMedia.setStoreId(((StorePhoto) photo).getStoreId());
                } else if (photo instanceof ReportValuePhoto) {
                    ReportValuePhoto scPhoto = (ReportValuePhoto) photo;
                    tempMedia.setReportGuid(scPhoto.getReportGuid());
                    tempMedia.setReportValueId(scPhoto.getReportValueId());
                    tempMedia.setType(PhotoType.REPORT_VALUE.ordinal());
                } else if (photo instanceof ProfilePhoto) {
                    tempMedia.setType(PhotoType.PROFILE_PHOTO.ordinal());
                } else {
                    // An unknown Photo subtype throws inside executeTransaction, which cancels the
                    // transaction, so the delete above is rolled back as well. The exception also
                    // stops doPhoto before the camera is launched.
                    throw new IllegalArgumentException("Unknown media type");
                }

                realm.insert(tempMedia);
            });
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * <p>
     * When photo ends - store the captured media into Realm and assign it to its entity
     * </p>
     */
    public void processPhotoIntent(java.util.function.Consumer<String> stored) {
        // Chain: server clock time, then store the file as RealmMedia, then attach it. The same
        // ntp stamps both the media and the report modification. The stored media's etag goes to
        // stored (ReportPhotoManager stages its file); any failure is posted as a WarningEvent.
        mClockService.current()
                .map(Clock::getNtp)
                .flatMap(ntp -> storeMedia(ntp)
                        .flatMap(etag -> assignMediaToEntity(etag, ntp))
                )
                .subscribe(
                        stored::accept,
                        e -> {
                            // On any failure in the chain, stored is not called; the cause is
                            // wrapped in MediaCreateException and posted on the default EventBus.
                            final MediaCreateException error = new MediaCreateException("Cannot take a photo", e);
                            EventBus.getDefault().post(new WarningEvent(error));
                        }
                );
    }

    /**
     * <p>
     * Run the camera to gain a photo
     * </p>
     *
     * @param activity activity that starts the camera
     * @param photo    photo to be taken
     */
    public void doPhoto(MainActivity activity, Photo photo) {

        // TempMedia is written only when a camera intent resolves. The launch itself is passed to
        // activity.handleMediaAddEvent as a callback that returns null.
        final Optional<Intent> mCameraIntent = getCameraIntent(activity, photo.getPath());
        if (mCameraIntent.isPresent()) {
            createTempMedia(photo);
            activity.handleMediaAddEvent(() -> {
                mCameraIntent.ifPresent(cameraIntent -> {
                    activity.startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
                });
                return null;
            });
        }
    }

    private String doPhoto(Fragment fragment, MainActivity activity, String newImagePath) {
        // Same flow but started from the fragment, so the result is delivered to the fragment. No
        // TempMedia is written, and the path is returned even when no camera intent resolves.
        final Optional<Intent> mCameraIntent = getCameraIntent(activity, newImagePath);
        if (mCameraIntent.isPresent()) {
            activity.handleMediaAddEvent(() -> {
                mCameraIntent.ifPresent(cameraIntent -> {
                    fragment.startActivityForResult(cameraIntent, REQUEST_IMAGE_CAPTURE);
                });
                return null;
            });
        }
        return newImagePath;
    }

    private Optional<Intent> getCameraIntent(MainActivity activity, String taskPath) {
        Intent cameraIntent;
        // With a system camera app, the intent targets that package with EXTRA_OUTPUT set to a URI
        // for taskPath and a read/write grant, so the camera writes to that path. Otherwise the
        // Annca camera is configured to write to the same path.
        if (mDeviceService.isDeviceHaveSystemCameraApp()) {
            Uri mCameraImageUri = UriUtils.FilePathToUri(activity, taskPath);
            cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.setPackage(mDeviceService.getCameraApp());
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
            PermissionUtils.grantRW(mContext, cameraIntent, mCameraImageUri);
        } else {
            AnncaConfiguration.Builder configBuilder = new AnncaConfiguration.Builder(activity, REQUEST_IMAGE_CAPTURE);
            // 101: photo media action
            configBuilder.setMediaAction(101).setFilePath(taskPath);
            cameraIntent = new Annca(configBuilder.build()).getCameraIntent();
        }

        // If no activity can handle the intent, the user gets a toast and callers receive empty,
        // so they write no TempMedia and launch nothing.
        if (cameraIntent.resolveActivity(mContext.getPackageManager()) == null) {
            Toast.makeText(mContext, mContext.getText(R.string.error_no_image_capture_activity), Toast.LENGTH_LONG).show();
            return Optional.empty();
        } else {
            return Optional.of(cameraIntent);
        }
    }

    public String getNewPhotoPath() {
        // Each call produces a new file name inside the media directory, which getStorageFilePath
        // ensures exists.
        String imageFileName = generateFileName();
        return getStorageFilePath(imageFileName);
    }

    /**
     * <p>
     * Try to get model instance and insert upcoming media into model
     * </p>
     *
     * @param etag      etag of media file
     * @param timestamp timestamp
     */
    private Observable<String> assignMediaToEntity(final String etag, final long timestamp) {
        return Observable.fromCallable(() -> {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.executeTransaction(r -> {

                    // Both reads happen inside one transaction. With no TempMedia row, getType
                    // throws and the chain reports an error.
                    TempMedia tempMedia = realm.where(TempMedia.class).findFirst();

                    RealmMedia media = realm.where(RealmMedia.class).equalTo("etag", etag).findFirst();

                    // Only REPORT, STORE and REPORT_VALUE are routed. Any other type, such as
                    // PROFILE_PHOTO, leaves the media unattached, but the etag is still returned.
                    if (tempMedia.getType() == PhotoType.REPORT.ordinal()) {
                        assignMediaToReport(realm, tempMedia.getReportGuid(), media, timestamp);
                    } else if (tempMedia.getType() == PhotoType.STORE.ordinal()) {
                        assignMediaToStore(realm, tempMedia.getStoreId(), media, timestamp);
                    } else if (tempMedia.getType() == PhotoType.REPORT_VALUE.ordinal()) {
                        assignMediaToReportValue(realm, tempMedia.getReportValueId(), tempMedia.getReportGuid(), media, timestamp);
                    }
                });
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }
            return etag;
        });
    }

    /**
     * <p>
     * Insert media into report value
     * </p>
     *
     * @param reportValueId id of the report value
     * @param reportGuid    guid of the report
     * @param media         media to insert
     */
    private void assignMediaToReportValue(Realm realm, UUID reportValueId, final String reportGuid, RealmMedia media, long mediaTimeStamp) {
        // The media is added to both the report value and its report, and the report's
        // modification time is set to the capture's ntp. An empty result makes tasks.first()
        // throw, which cancels the transaction and fails the chain.
        Report report = mReportService.getReportByGuid(realm, reportGuid);
        final RealmResults<ReportValue> tasks = mReportService.getReportValueById(reportValueId, report);
        final ReportValue task = tasks.first();
        task.getMediaList().add(media);
        report.getMediaList().add(media);
        mReportService.setReportLastModified(report, mediaTimeStamp);

        // Photo-type tasks get the value "1" once a photo is attached; completion is then
        // recomputed from the same results.
        if (task.getType() == DataType.photo.ordinal()) {
            task.setValue("1");
        }

        final boolean isCompleted = mReportService.isTaskCompleted(tasks);
        task.setCompleted(isCompleted);
    }

    /**
     * <p>
     * Insert media into place/store
     * </p>
     *
     * @param placeId id of the store
     * @param media   media to insert
     */
    private void assignMediaToStore(final Realm realm, final long placeId, RealmMedia media, long timestamp) {
        Store place = mStoreService.getById(realm, placeId);
        // CheckIn media sets the store's check-in flag and CheckOut clears it. The category
        // strings compared here are the MediaCategory names that storeMedia copied from TempMedia.
        if (media.getCategory().equals(MediaCategory.CheckIn.name())) {
            place.setCheckInComplete(true);
        } else if (media.getCategory().equals(MediaCategory.CheckOut.name())) {
            place.setCheckInComplete(false);
            place.setCheckInComplete(false);
        } else if (media.getCategory().equals(MediaCategory.Declined.name())) {
        }
        // The store keeps its photos too (the comment dialog's save looks there for today's Display one).
        place.getMedias().add(media);
        // all today's reports
        mReportService.getTodayReportsByStore(place)
                .ifPresent(reports -> {
                    // Each of today's reports for the store gets the media and the capture ntp as
                    // its modification time. If no reports are present, only the store keeps the
                    // media.
                    reports.stream().forEach(
                            report -> {
                                mReportService.setReportLastModified(report, timestamp);
                                report.getMediaList().add(media);
                            }
                    );
                });
    }

    /**
     * <p>
     * Insert media into report
     * </p>
     *
     * @param reportGuid guid of the report
     * @param media      media to insert
     */
    private void assignMediaToReport(final Realm realm, final String reportGuid, RealmMedia media, long timestamp) {
        final Report report = mReportService.getReportByGuid(realm, reportGuid);
        // The report keeps the media and its modification time is set to the capture's ntp.
        report.getMediaList().add(media);
        mReportService.setReportLastModified(report, timestamp);
    }

    /**
     * <p>
     * Cleanup file system
     * </p>
     */
    public void deleteAllMedia() {
        // Runs on the caller's thread and removes every listed entry in both directories, whether
        // or not a RealmMedia still refers to it.
        Stream.of(
                new File(getMediaStorageDirPath()),
                getPrivateStorage()
        )
                .filter(dir -> dir.exists() && dir.isDirectory())
                .flatMap(dir -> Stream.of(dir.listFiles()))
                .forEach(File::delete);
    }

    /**
     * <p>
     * handle rotated images
     * </p>
     *
     * @param data photo
     */
    private int getOrientation(byte[] data) {
        // Scans the JPEG segments for an EXIF APP1 block, then walks the first directory's entries
        // for the orientation tag. EXIF values map to degrees: 1 to 0, 3 to 180, 6 to 90 and 8 to
        // 270. Missing, unsupported or malformed data gives 0.
        if (data == null) {
            return 0;
        }

        int offset = 0;
        int length = 0;

        boolean littleEndian;

        // ISO/IEC 10918-1:1993(E)
        while (offset + 3 < data.length && (data[offset++] & 0xFF) == 0xFF) {
            int marker = data[offset] & 0xFF;

            // Check if the marker is a padding.
            if (marker == 0xFF) {
                continue;
            }

            offset++;

            // Check if the marker is SOI or TEM.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            // Check if the marker is EOI or SOS.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }

            // Get the length and check if it is reasonable.
            length = readUnsigned(data, offset, 2, false);
            if (length < 2 || offset + length > data.length) {
                Log.e(TAG, "Invalid length");
                return 0;
            }

            // Break if the marker is EXIF in APP1.
            if (marker == 0xE1 && length >= 8
                    && readUnsigned(data, offset + 2, 4, false) == 0x45786966
                    && readUnsigned(data, offset + 6, 2, false) == 0) {
                // After skipping the 8 header bytes, offset points at the TIFF header and length
                // counts the bytes left in the segment.
                offset += 8;
                length -= 8;
                break;
            }

            // Skip other markers.
            offset += length;
            // Resetting length means that if the loop ends without finding EXIF, the length > 8
            // guard below skips parsing.
            length = 0;
        }

        // JEITA CP-3451 Exif Version 2.2
        if (length > 8) {
            // Identify the byte order.
            int tag = readUnsigned(data, offset, 4, false);
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                Log.e(TAG, "Invalid byte order");
                return 0;
            }
            littleEndian = (tag == 0x49492A00);

            // Get the offset and check if it is reasonable.
            int count = readUnsigned(data, offset + 4, 4, littleEndian) + 2;
            if (count < 10 || count > length) {
                Log.e(TAG, "Invalid offset");
                return 0;
            }
            offset += count;
            length -= count;

            // Get the count and go through all the elements.
            count = readUnsigned(data, offset - 2, 2, littleEndian);
            // Each entry is 12 bytes: tag, type, count and value. The orientation value is the
            // first two bytes of the value field at offset + 8. The loop stops when entries run
            // out or fewer than 12 bytes remain.
            while (count-- > 0 && length >= 12) {
                // Get the tag and check if it is orientation.
                tag = readUnsigned(data, offset, 2, littleEndian);
                if (tag == 0x0112) {
                    int orientation = readUnsigned(data, offset + 8, 2, littleEndian);
                    switch (orientation) {
                        case 1:
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                    }

                    Log.i(TAG, "Unsupported orientation");
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }

        Log.i(TAG, "Orientation not found");
        return 0;
    }

    /**
     * Combines number bytes into an int, most significant first. For little-endian it starts at
     * the last byte and walks backwards, so bytes 0x12 0x34 give 0x1234 big-endian and 0x3412
     * little-endian. Four bytes with the top bit set give a negative int.
     */
    private int readUnsigned(final byte[] data, int offset, int number, final boolean littleEndian) {
        int value = 0;
        int step = 1;

        if (littleEndian) {
            offset += number - 1;
            step = -1;
        }

        while (number-- > 0) {
            value = (value << 8) | (data[offset] & 0xFF);
            offset += step;
        }
        return value;
    }
}
