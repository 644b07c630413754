package unnamed;

/**
 * Logger which ignores all log messages.
 *
 * If passed as the logger object, the logger will have "no effect", being a no-op operation.
 */
public final class NoOpLogger implements LogTarget, LogBuilder {

    @Override
    public final void log(final String msg, final Object[] args) {
    }


    @Override
    public final LogBuilder withCause(final Throwable cause) {
        // The cause is dropped; returning itself keeps chained calls no-ops.
        return this;
    }


    @Override
    public final LogBuilder build() {
        return this;
    }

}
