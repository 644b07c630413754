/*
 * Declares two long getters, one for a native pointer and one for a native finalizer pointer.
 */
package unnamed;

public interface NativePointerHolder {
    long getNativePtr();
    long getNativeFinalizerPtr();
}
