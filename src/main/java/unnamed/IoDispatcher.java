/*
 * Singleton dispatcher named Dispatchers.IO that submits every block to the shared default
 * scheduler with the second flag set; only yields also set the third flag.
 */
package unnamed;

public final class IoDispatcher extends CoroutineDispatcher {
	
	public static final IoDispatcher INSTANCE = new IoDispatcher();
	
	@Override
	public final void dispatch (final ContinuationContext context, final Runnable block) {
		Dispatchers2.Default.INSTANCE.submit(block, true, false);
	}
	
	
	@Override
	public final void dispatchYield (final ContinuationContext context, final Runnable block) {
		Dispatchers2.Default.INSTANCE.submit(block, true, true);
	}
	
	
	@Override
	public final CoroutineDispatcher limitedParallelism (int parallelism) {
		Preconditions.checkLimit(parallelism);
		// A request at or above ThreadLimits.maxParallelism returns this dispatcher itself, and a
		// smaller one gets the base-class limited view.
		return (parallelism >= ThreadLimits.maxParallelism) ? this : super.limitedParallelism(parallelism);
	}
	
	
	@Override
	public final String toString () {
		return "Dispatchers.IO";
	}
	
	
}
