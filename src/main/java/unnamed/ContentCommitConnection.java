/*
 * Wraps an InputConnection so that committed rich content is first offered to a listener; the
 * wrapped connection sees the call only when the listener returns false.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentCommitListener contentCallback;

    public ContentCommitConnection(InputConnection inputConnection, ContentCommitListener contentCommitListener) {
        // false makes the wrapper non-mutable, so its target is fixed to the given connection.
        super(inputConnection, false);
        this.contentCallback = contentCommitListener;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        CameraState2 cameraState2 = null;
        // Below API 25, or with null info, the listener receives null in place of the wrapped
        // content.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            cameraState2 = new CameraState2(18, new InputContentInfoHolder(inputContentInfo));
        }
        if (this.contentCallback.c(cameraState2, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
