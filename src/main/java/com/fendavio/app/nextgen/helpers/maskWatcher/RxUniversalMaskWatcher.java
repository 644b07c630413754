/*
 * Supplies a fixed mask and hint, given at construction, to RxBaseMaskWatcher, which reads them on
 * the first watch call.
 */
package com.fendavio.app.nextgen.helpers.maskWatcher;

import androidx.annotation.NonNull;

public class RxUniversalMaskWatcher extends RxBaseMaskWatcher {
	private String defaultMask;
	private String defaultMaskHint;

	@Override
	protected String provideMask() { return defaultMask; }

	@Override
	protected String provideMaskHint() { return defaultMaskHint; }

	public RxUniversalMaskWatcher(@NonNull String mask, @NonNull String hint) {
		this.defaultMask = mask;
		this.defaultMaskHint = hint;
	}
}
