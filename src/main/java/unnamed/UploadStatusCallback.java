/*
 * Single-argument callback that posts an upload status to the view model: kind 0 treats its
 * argument as an upload response and posts an uploading status with the photos-uploaded text,
 * while other kinds treat it as a Throwable, print its stack trace and post an error status.
 */
package unnamed;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.SmartMerchUploadStatus;

public final class UploadStatusCallback implements Function1 {
    public final int kind;
    public final SmartMerchViewModel viewModel;
    public UploadStatusCallback(SmartMerchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    @Override
    public final Object A(Object o) {
        int kind = this.kind;
        Unit unit = Unit.a;
        SmartMerchViewModel viewModel = this.viewModel;
        // Kind 0 handles a finished upload, any other kind handles its failure
        switch (kind) {
            case 0:
                // The response is cast but never read; an argument of another type throws
                // ClassCastException here.
                UploadResponse response = (UploadResponse) o;
                viewModel.uploadStatus.i(new SmartMerchUploadStatus.Uploading(R.string.smart_merch_photos_uploaded));
                return unit;
            default:
                Throwable error = (Throwable) o;
                // getClass() makes a null error throw NullPointerException before anything is
                // printed or posted.
                error.getClass();
                error.printStackTrace();
                viewModel.uploadStatus.i(new SmartMerchUploadStatus.Error(R.string.smart_merch_photos_upload_err));
                return unit;
        }
    }
}
