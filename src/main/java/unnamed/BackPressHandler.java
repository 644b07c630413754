/*
 * Base for back-press handlers: it holds an enabled flag, a thread-safe callback list and an
 * optional listener that setEnabled notifies.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BackPressHandler {
   public final CopyOnWriteArrayList callbacks;
   public EnabledChangeListener enabledChangedListener;
   public boolean enabled;

   public BackPressHandler(boolean enabled) {
      this.enabled = enabled;
      this.callbacks = new CopyOnWriteArrayList();
   }

   public abstract void handleBackPress();

   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      EnabledChangeListener listener = this.enabledChangedListener;
      // The listener fires on every call, even when the flag keeps its old value.
      if (listener != null) {
         listener.onEnabledChanged();
      }

   }
}
