/*
 * Wraps one Throwable and reports that throwable's toString as its own.
 */
package unnamed;

public final class ThrowableHolder {
	public final Throwable throwable;

	public ThrowableHolder(Throwable throwable) {
		this.throwable = throwable;
	}

	@Override
	public final String toString() {
		return throwable.toString();
	}
}
