/*
 * Defers one call to ImagePagerBinding.bindEntry until run: the constructor keeps its six
 * arguments in Object fields, and run casts each back to its type and passes them on in the
 * constructor's order.
 */
package unnamed;

import java.util.Map;

/**
 * Kind 1 of AiShelfPhotoTask as R8 merged it, moved out unchanged: another version's image pager
 * binding one entry (ImagePagerBinding, PagerState, PagerSlot), which nothing in the app builds.
 */
public final class AiShelfPhotoTaskPagerCase implements Runnable {
	public final int kind;
	public final Object target;
	public final Object payload;
	public final Object second;
	public final Object third;
	public final Object fourth;
	public final Object fifth;

	public AiShelfPhotoTaskPagerCase(ImagePagerBinding imagePagerBinding, PagerState firstState,
			PagerState secondState, PagerSlot firstSlot, PagerSlot secondSlot, Map.Entry entry) {
		this.kind = 1;
		this.target = imagePagerBinding;
		this.payload = firstState;
		this.second = secondState;
		// The two slots are stored crosswise, secondSlot in third and firstSlot in fourth; run
		// reads them crosswise as well, so bindEntry still gets firstSlot before secondSlot.
		this.third = secondSlot;
		this.fourth = firstSlot;
		this.fifth = entry;
	}

	@Override
	public final void run() {
		Object fifth = this.fifth;
		Object third = this.third;
		Object fourth = this.fourth;
		Object second = this.second;
		Object payload = this.payload;
		Object target = this.target;
		// The switch has only a default branch, so run calls bindEntry whatever kind holds,
		// including the 1 the constructor sets.
		switch (kind) {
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
