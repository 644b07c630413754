package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.nextgen.ui.report.task.sku.AiShelfTaskFragment;
import com.fendavio.infrastructure.protocol.MediaCategory;

import java.io.File;
import java.util.Map;
import java.util.UUID;

public final class AiShelfPhotoTask implements Runnable {
	// 0 saves an AI shelf photo; any other value forwards to the image pager binding.
	public final int kind;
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

	public AiShelfPhotoTask(ImagePagerBinding imagePagerBinding, PagerState firstState,
			PagerState secondState, PagerSlot firstSlot, PagerSlot secondSlot, Map.Entry entry) {
		this.kind = 1;
		this.target = imagePagerBinding;
		this.payload = firstState;
		this.second = secondState;
		this.third = secondSlot;
		this.fourth = firstSlot;
		this.fifth = entry;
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
				String savedId = null;
				try {
					savedId = aiShelfTaskFragment.appRepository.savePhoto(uri, key, uuid, MediaCategory.Display, label).id;
					Context context = FendavioApplication.appContext;
					AppComponent.getInstance().getServices().propertyExtractor.setPhotoState(key, uuid, true);
					Activity activity = aiShelfTaskFragment.k();
					if (activity != null) {
						activity.runOnUiThread(new AiShelfStatusRunnable(aiShelfTaskFragment, 1));
					}
				} catch (Throwable th) {
					Log.e("AiShelfTask", "Cannot save AI shelf availability photo", th);
					if (savedId != null) {
						aiShelfTaskFragment.appRepository.deletePhoto(key, savedId);
					}
					Activity activity = aiShelfTaskFragment.k();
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
				ImagePagerBinding imagePagerBinding = (ImagePagerBinding) target;
				PagerState firstState = (PagerState) payload;
				PagerState secondState = (PagerState) second;
				PagerSlot firstSlot = (PagerSlot) fourth;
				PagerSlot secondSlot = (PagerSlot) third;
				Map.Entry entry = (Map.Entry) fifth;
				imagePagerBinding.bindEntry(firstState, secondState, firstSlot, secondSlot, entry);
				return;
		}
	}
}
