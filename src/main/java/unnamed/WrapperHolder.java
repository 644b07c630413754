/*
 * Immutable holder giving access to one wrapped section.
 */
package unnamed;

public final class WrapperHolder {
    public final Section inner;

    public WrapperHolder(Section section) {
        this.inner = section;
    }
}
