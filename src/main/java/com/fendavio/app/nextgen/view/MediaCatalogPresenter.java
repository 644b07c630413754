/*
 * Builds the media list for one report and one media type, and keeps photo lists up to date.
 * onFirstViewAttach collects photos, planogram attachments, or SKU and task attachments, depending
 * on the type, and sends them with setItems. attachView and detachView add and remove a Realm
 * listener on the report's media list, unless the report is read-only. The listener pushes each
 * newly inserted photo to the view. report and isReadOnly come from the parent presenter, which is
 * built from the guid.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.InjectViewState;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.uimodel.AttachmentMediaItem;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.fendavio.app.nextgen.uimodel.MediaType;
import com.fendavio.app.nextgen.uimodel.PhotoMediaItem;
import com.fendavio.domain.services.AttachmentService;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@InjectViewState
public class MediaCatalogPresenter extends ReportFragmentPresenter<MediaCatalogView> {

    private final String LOG_TAG = MediaCatalogPresenter.class.getSimpleName();

    private AttachmentService mAttachmentService = FendavioApplication.getSelf().getServices().getAttachmentService();

    private OrderedRealmCollectionChangeListener<RealmList<RealmMedia>> mChangeListener;

    private RealmList<RealmMedia> reportMediaList;
    private final MediaType mediaType;


    public MediaCatalogPresenter(MediaType type, String guid) {
        super(guid);
        // The type is fixed for the presenter's lifetime and decides both which items are
        // collected and whether inserts are pushed.
        this.mediaType = type;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        mChangeListener = (list, changeSet) -> {
            // Only the first index of a change set becomes a new item: if media are inserted at
            // positions 3 and 4 together, only position 3 is added; for non-photo types, inserts
            // are ignored.
            if (mediaType.equals(MediaType.PHOTO) && changeSet.getInsertions().length > 0) {
                PhotoMediaItem mediaItem = new PhotoMediaItem(list.get(changeSet.getInsertions()[0]));
                getViewState().addNewItem(mediaItem);
            }
        };

        // Kept in a field so detachView removes the listener from the same list it was added to.
        reportMediaList = report.getMediaList();

        List<MediaItem> mediaItems = new ArrayList<>();
        // A type matching none of the three branches leaves the list empty, and the view receives
        // no items.
        if (mediaType.equals(MediaType.PHOTO)) {
            report.getMediaList()
                    .stream().map(PhotoMediaItem::new).collect(Collectors.toCollection(() -> mediaItems));
        }
        else if (mediaType.equals(MediaType.ATTACHMENT_PLANOGRAM)) {
            report.getPlanograms().stream()
                    .map(a -> new AttachmentMediaItem(mAttachmentService.getStorageFilePath(a), ""))
                    .distinct().collect(Collectors.toCollection(() -> mediaItems));
        }
        else if (mediaType.equals(MediaType.ATTACHMENT_TASK)) {
            // SKUs come both from the report's SKU list and from task values that point to a SKU;
            // merging them first lets distinct drop a SKU attachment that appears through both
            // routes.
            Stream.of(
                    report.getSkuList().stream(),
                    report.getReportValues().stream().filter(v -> v.getSku() != null).map(ReportValue::getSku)
            ).flatMap(s -> s).
                    filter(Sku::hasAttachment)
                    .map(sku -> new AttachmentMediaItem(mAttachmentService.getStorageFilePath(sku.getAttachement()), sku.getName()))
                    .distinct().collect(Collectors.toCollection(() -> mediaItems));

            // Task values without a SKU add their own attachments, labelled with the value's name;
            // distinct runs separately here, so an item equal to one from the SKU stream is kept
            // twice.
            report.getReportValues().stream()
                    .filter(r -> r.getSku() == null)
                    .filter(ReportValue::hasAttachment)
                    .map(value -> new AttachmentMediaItem(mAttachmentService.getStorageFilePath(value.getAttachement()), value.getName()))
                    .distinct().collect(Collectors.toCollection(() -> mediaItems));
        }

        getViewState().setItems(mediaItems);
    }

    @Override
    public void attachView(MediaCatalogView view) {
        // super.attachView runs first; on the first attach, the MVP library calls
        // onFirstViewAttach there, so the list and the listener are set before registration below.
        super.attachView(view);
        // Read-only reports get no live updates, only the list sent at first attach.
        if (!isReadOnly().call())
        {
            reportMediaList.addChangeListener(mChangeListener);
        }
    }

    @Override
    public void detachView(MediaCatalogView view) {
        super.detachView(view);
        // The null check covers a detach that happens before onFirstViewAttach has stored the
        // list.
        if (reportMediaList!= null && !isReadOnly().call())
        {
            reportMediaList.removeChangeListener(mChangeListener);
        }
    }

    @Override
    public void destroyView(MediaCatalogView view) {
        super.destroyView(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
