/*
 * Carries a suspended call's state for AsyncProcessor: each resume stores the result, sets the top
 * bit of stateBits and re-enters owner.process with this object.
 */
package unnamed;

public final class SuspendingContinuation extends Continuation2 {
	public int label;
	public Object result;
	public SuspendingContinuation(AsyncProcessor processor, Continuation2 completion) {
		super(completion);
		this.owner = processor;
	}
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// OR with Integer.MIN_VALUE sets only the sign bit and leaves the other bits of stateBits
		// unchanged.
		this.stateBits |= Integer.MIN_VALUE;
		return owner.process(0, this);
	}
	public final AsyncProcessor owner;
	public AutoCloseable resource;
	public int stateBits;
}
