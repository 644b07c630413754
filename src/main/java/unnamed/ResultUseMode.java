package unnamed;

public enum ResultUseMode implements CountProvider {
    UNSPECIFIED(0),
    MUST_USE(1),
    EXPLICITLY_IGNORABLE(2);

    /**
     * Numeric code returned by count, 0 to 2 in declaration order.
     */
    public final int value;

    ResultUseMode(int i) {
        this.value = i;
    }

    @Override
    public final int count() {
        return this.value;
    }
}
