/*
 * Runs commands by posting them to a Handler. The no-argument constructor uses a handler on the
 * main looper (mode 0), and the other constructor uses the given handler (mode 1).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
   public final int mode;
   public final Handler handler;

   public MainThreadExecutor() {
      this.mode = 0;
      this.handler = new Handler(Looper.getMainLooper());
   }

   @Override
   public final void execute(Runnable command) {
      int mode = this.mode;
      Handler handler = this.handler;
      switch (mode) {
         case 0:
            handler.post(command);
            return;
         default:
            // Only mode 1 checks the result of post and calls TaskMapper.reject with the handler
            // when the command is not accepted; mode 0 ignores a failed post.
            if (!handler.post(command)) {
               TaskMapper.reject(handler);
            }
            return;
      }
   }

   public MainThreadExecutor(Handler handler) {
      this.mode = 1;
      this.handler = handler;
   }
}
