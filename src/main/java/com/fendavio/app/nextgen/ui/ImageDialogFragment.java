/*
 * Shows one image in a zoomable PhotoView dialog, and a tap on the image dismisses it. The
 * "media_type" argument selects the source. Attachment types load the URL from the "attachment"
 * argument through Glide. PHOTO finds a RealmMedia by the etag given in "media" and shows its
 * file, using its name as the title. For any other type no image is loaded, and the title comes
 * from the "title" argument.
 */
package com.fendavio.app.nextgen.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fendavio.app.FendavioApplication;
import com.bumptech.glide.Glide;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.MediaType;
import com.fendavio.app.view.CustomValueHotlineAlertDialog;
import com.fendavio.infrastructure.Database;
import com.fendavio.realm.dbmodel.RealmMedia;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

import io.realm.Realm;

public class ImageDialogFragment extends AppCompatDialogFragment {
    private static final String LOG_TAG = ImageDialogFragment.class.getSimpleName();
    private final Database mDatabase = FendavioApplication.getSelf().getServices().getDatabase();
    private String mTitle;
    private String mBarcode;
    private Realm mRealm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitle = getArguments().getString("title");
        // The main-thread Realm is fetched in onCreate, so it is ready when onCreateDialog queries
        // it.
        mRealm = mDatabase.getMainThreadRealm();
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public AppCompatDialog onCreateDialog(Bundle savedInstanceState) {
        ConstraintLayout dialogLayout = (ConstraintLayout) View.inflate(getContext(), R.layout.planogram_dialog, null);
        PhotoView planogram = dialogLayout.findViewById(R.id.planogram);
        planogram.setOnClickListener(v -> dismissAllowingStateLoss());
        String guid;
        // The argument is an ordinal, so it must be a valid index into MediaType.values();
        // reordering the enum changes which type a stored number selects.
        MediaType mediaType = MediaType.values()[getArguments().getInt("media_type")];

        if (mediaType.equals(MediaType.ATTACHMENT_TASK) || mediaType.equals(MediaType.ATTACHMENT_PLANOGRAM)) {
            String url = getArguments().getString("attachment", "");
            Log.e(LOG_TAG, "Path: " + url);
            // DiskCacheStrategy.RESOURCE caches the decoded image on disk, and the drawable passed
            // to error() is shown if loading fails.
            Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.ic_photo_o_black_32px)
                    .into(planogram);

        } else if (mediaType.equals(MediaType.PHOTO)) {
            guid = getArguments().getString("media");
            // A record with this etag must exist, since findFirst returns null when none matches
            // and its name and path are read directly.
            RealmMedia mediaFile = mRealm.where(RealmMedia.class)
                    .equalTo("etag", guid)
                    .findFirst();
            mTitle = mediaFile.getName();
            Glide.with(this).load(mediaFile.getPath()).into(planogram);
        }

        CustomValueHotlineAlertDialog customValueHotlineAlertDialog = new CustomValueHotlineAlertDialog(requireContext(), R.style.AppCompatAlertDialogStyle);
        customValueHotlineAlertDialog.setTitle(mTitle);
        customValueHotlineAlertDialog.setView(dialogLayout);
        // Unlike the payroll dialog, this one can be closed by Back or by touching outside it, as
        // well as by tapping the image.
        customValueHotlineAlertDialog.setCanceledOnTouchOutside(true);
        customValueHotlineAlertDialog.setCancelable(true);
        return customValueHotlineAlertDialog;
    }

}
