/*
 * Declares four conversion entry points, each taking continuation or function arguments, plus the
 * result type a converter produces.
 */
package unnamed;

public interface ValueConverter {
	Object convertFirst(Continuation2 streamValueContinuation);

	Object convertSecond(BinaryFunction reducingContinuation, Continuation2 factory);

	Object convertThird(ProgressReportContinuation continuation);

	Object convertFourth(Consumer2 reducingCollector, Continuation2 factory);

	ConstraintTracker getResultType();
}
