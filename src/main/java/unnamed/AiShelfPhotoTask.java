/*
 * Runs a background step that, for kind 0, saves a shelf photo from a Uri through the fragment's
 * repository, marks that photo's state in the app's report sync service, and posts an
 * AiShelfStatusRunnable to the UI thread: status 1 after success, 2 after failure. On failure, a
 * photo that was already stored is deleted again by the media id that savePhoto returned. The
 * source file is deleted in every outcome, and any other kind returns without doing anything.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.infrastructure.protocol.MediaCategory;

import java.io.File;
import java.util.UUID;

public final class AiShelfPhotoTask implements Runnable {
	// 0 saves an AI shelf photo (the image pager's kind 1 stands in AiShelfPhotoTaskPagerCase).
	public final int kind;
	/**
	 * The arguments are held as plain Objects, and run casts them back to their real types inside
	 * the kind's branch.
	 */
	public final Object target;
	public final Object payload;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;

	public AiShelfPhotoTask(AiShelfTaskFragment aiShelfTaskFragment,
			Uri uri, String key, UUID uuid, String label, File file) {
		this.kind = 0;
		this.target = aiShelfTaskFragment;
		this.payload = uri;
		this.second = key;
		this.third = uuid;
		this.fourth = label;
		this.fifth = file;
	}

	@Override
	public final void run() {
		int i = this.kind;
		Object fifth = this.fifth;
		Object third = this.third;
		Object fourth = this.fourth;
		Object second = this.second;
		Object payload = this.payload;
		Object target = this.target;
		switch (i) {
			case 0: {
				AiShelfTaskFragment aiShelfTaskFragment = (AiShelfTaskFragment) target;
				Uri uri = (Uri) payload;
				String key = (String) second;
				UUID uuid = (UUID) third;
				String label = (String) fourth;
				File file = (File) fifth;
				// savedId stays null until savePhoto returns, so the catch deletes only a photo
				// that really got stored, for example when setPhotoState throws after the save.
				String savedId = null;
				try {
					savedId = aiShelfTaskFragment.appRepository.savePhoto(uri, key, uuid, MediaCategory.Display, label).mediaId;
					Context context = FendavioApplication.appContext;
					FendavioApplication.getInstance().getAppServices().reportSyncService.setPhotoState(key, uuid, true);
					// The status is posted only while the fragment still has an activity;
					// otherwise the result is dropped without any UI update.
					Activity activity = aiShelfTaskFragment.getActivity();
					if (activity != null) {
						activity.runOnUiThread(new AiShelfStatusRunnable(aiShelfTaskFragment, 1));
					}
				} catch (Throwable th) {
					// Every Throwable is caught here, so a failed save never escapes run; it is
					// logged and reported to the UI as status 2.
					Log.e("AiShelfTask", "Cannot save AI shelf availability photo", th);
					if (savedId != null) {
						aiShelfTaskFragment.appRepository.deletePhoto(key, savedId);
					}
					Activity activity = aiShelfTaskFragment.getActivity();
					if (activity != null) {
						activity.runOnUiThread(new AiShelfStatusRunnable(aiShelfTaskFragment, 2));
					}
				} finally {
					// The source file is removed whether saving succeeded or not.
					if (file != null) {
						file.delete();
					}
				}
				return;
			}
			default:
				// Kind 1, another version's image pager that R8 merged in here, stands moved out in
				// AiShelfPhotoTaskPagerCase.
				return;
		}
	}
}
