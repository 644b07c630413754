/*
 * Failure record for a capture request that holds the request metadata and a frame number. It
 * always reports that no image was captured, gives reason code 0 and resolves every type to null.
 */
package unnamed;

public final class ExtensionRequestFailure
implements FailureInfo
{
	public final RequestInfo requestMetadata;

	public final long frameNumber;

	public ExtensionRequestFailure( RequestInfo requestMetadata,  long frameNumber) {
		// getClass throws NullPointerException on null metadata, which also keeps the
		// requestMetadata.hashCode call in hashCode safe.
		requestMetadata.getClass();
		this.requestMetadata = requestMetadata;
		this.frameNumber = frameNumber;
	}

	@Override
	public final boolean wasImageCaptured() {
		return false;
	}

	@Override
	public final int reasonCode() {
		return 0;
	}

	@Override
	public final Object resolve(TypeToken type) {
		type.getClass();
		return null;
	}

	@Override
	public final boolean equals( Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ExtensionRequestFailure)) return false;
		ExtensionRequestFailure that = (ExtensionRequestFailure) obj;
		if (!Objects2.areEqual(requestMetadata, that.requestMetadata)) return false;
		return frameNumber == that.frameNumber;
	}

	@Override
	public final int hashCode() {
		// The metadata hash and the fixed false flag are combined through HashMix and the frame
		// number through StringUtils. Integer.hashCode(0) adds 0. equals compares only the two
		// stored fields, so the constant parts keep the hash consistent with it.
		int result = HashMix.mixBoolean(requestMetadata.hashCode() * 31, 31, false);
		result = StringUtils.mixLong(frameNumber, result, 31);
		return Integer.hashCode(0) + result;
	}

	@Override
	public final String toString() {
		return "ExtensionRequestFailure(requestMetadata=" + requestMetadata + ", wasImageCaptured=false, frameNumber=" + FrameNumberFormat.format(frameNumber) + ", reason=0)";
	}
}
