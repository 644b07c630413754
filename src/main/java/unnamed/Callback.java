/*
 * Reports integer progress through onProgress and completion through onComplete.
 */
package unnamed;

public interface Callback {
    void onProgress(int progress);
    void onComplete();
}
