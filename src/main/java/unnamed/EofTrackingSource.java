/*
 * Wraps an HTTP body source to track the end of the body. The first -1 from the underlying read
 * sets exhausted and finishes the body with empty headers, and any later read returns -1 at once.
 * Closing before that point finishes the body as truncated.
 */
package unnamed;

public final class EofTrackingSource extends HttpBodySource {
    public boolean exhausted;

    public EofTrackingSource(HttpCodec codec, RequestUrl url) {
        super(codec, url);
    }

    @Override // unnamed.HttpBodySource
    public final long read(DataBuffer sink, long byteCount) {
        sink.getClass();
        // A negative count or a read after close is reported through Logger3 and returns 0.
        if (byteCount < 0) {
            Logger3.illegalArgument(Texts.concat(byteCount, "byteCount < 0: "));
            return 0L;
        }
        if (closed) {
            Logger3.illegalState("closed");
            return 0L;
        }
        if (this.exhausted) {
            return -1L;
        }
        long read = super.read(sink, byteCount);
        if (read != -1) {
            return read;
        }
        this.exhausted = true;
        finishBody(HeaderSet.EMPTY);
        return -1L;
    }

    @Override
    public final void close() {
        // Checking closed first means repeated close calls finish the body only once.
        if (closed) {
            return;
        }
        if (!this.exhausted) {
            finishBody(HttpCodec.TRUNCATED);
        }
        closed = true;
    }
}
