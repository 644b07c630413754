/*
 * Delivers one analyzed camera frame as a Runnable. The constructor stores seven untyped slots
 * plus a kind, and run casts the slots back to the types that kind 1 expects. For kind 1, a
 * detached analyzer fails the completer. Otherwise run snapshots the frame's tags, timestamp,
 * rotation, matrix and state into an AnalyzedImage, passes it to the consumer and completes with
 * null. Any other kind returns without doing anything.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * Kind 1 of FragmentUpdateTask as R8 merged it, moved out unchanged: CameraX's image analysis
 * handing one analyzed frame to its consumer, which nothing in the app builds.
 */
public final class FragmentUpdateTaskAnalyzerCase implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object primary;
    public final Object secondary;
    public final Object fourth;
    public final Object third;
    public final Object fifth;

    public FragmentUpdateTaskAnalyzerCase(Object target, Object payload, Object primary, Object secondary, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.primary = primary;
        this.secondary = secondary;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                AnalyzerType analyzer = (AnalyzerType) this.target;
                ImageType imageProxy = (ImageType) this.payload;
                Matrix matrix = (Matrix) this.primary;
                ImageType mlkitImage = (ImageType) this.secondary;
                Rect rect = (Rect) this.third;
                ConsumerType imageProxyHandle = (ConsumerType) this.fourth;
                CompleterType completer = (CompleterType) this.fifth;
                // When the analyzer is detached, the run ends with an exception on the completer,
                // and the consumer is never called for this frame.
                if (!analyzer.attached) {
                    completer.setException(new IllegalStateError("ImageAnalysis is detached"));
                    return;
                }
                ImageTags tags = imageProxy.getInfo().getTags();
                long timestamp = imageProxy.getInfo().getTimestamp();
                int rotation;
                // With resetRotation set the snapshot reports rotation 0, whatever the target
                // rotation is; for example, a targetRotation of 90 is reported as 0.
                if (analyzer.resetRotation) {
                    rotation = 0;
                } else {
                    rotation = analyzer.targetRotation;
                }
                int state = imageProxy.getInfo().getState();
                ImageInfoSnapshot info = new ImageInfoSnapshot(tags, timestamp, rotation, matrix, state);
                AnalyzedImage image = new AnalyzedImage(mlkitImage, null, info);
                // An empty rect skips this step. Otherwise a copy is clipped to the image bounds,
                // so (-10,-10,50,50) on a 40x30 image becomes (0,0,40,30), and a rect lying wholly
                // outside the image is emptied.
                if (!rect.isEmpty()) {
                    Rect targetRect = new Rect(rect);
                    if (!targetRect.intersect(0, 0, image.width, image.height)) {
                        targetRect.setEmpty();
                    }
                    synchronized (image.lock) {
                    }
                }
                // The consumer receives the image before the completer is set, so completion
                // follows delivery.
                imageProxyHandle.accept(image);
                completer.set(null);
                return;
            default:
                return;
        }
    }
}
