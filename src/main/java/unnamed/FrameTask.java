/*
 * Choreographer frame callback with two modes. Kind 0 runs a Job on the frame, and kind 1 posts
 * ContextTask kind 1 to the main looper a few seconds after the frame.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameTask implements Choreographer.FrameCallback {
    public final int kind;
    public final Object payload;

    public FrameTask(Job job) {
        this.kind = 0;
        this.payload = job;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        switch (kind) {
            case 0:
                ((Job) payload).run();
                break;
            default:
                Context context = (Context) payload;
                Handler handler;
                if (Build.VERSION.SDK_INT >= 28) {
                    // On API 28 and later the handler comes from AsyncHandlers. Earlier versions
                    // use a plain Handler on the main looper.
                    handler = AsyncHandlers.create(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }

                // Math.max(1000, 1) is 1000, so the delay falls between 5000 and 5999 ms. For
                // example, a random draw of 250 gives 5250.
                int delayMs = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ContextTask(context, 1), delayMs + 5000);
                break;
        }
    }

    /**
     * Only the context is kept; the initializer argument is not stored.
     */
    public FrameTask(ProfileInstallerInitializer initializer, Context context) {
        this.kind = 1;
        this.payload = context;
    }
}
