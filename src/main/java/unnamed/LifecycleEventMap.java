/*
 * Fills a lookup table from each LifecycleEvent ordinal to a fixed number from 1 to 7, set once in
 * a static initializer. Each assignment is guarded on its own, so a constant that is absent at
 * runtime leaves its slot at 0 and class loading still succeeds.
 */
package unnamed;

// Maps lifecycle events to switch case indices.
public abstract class LifecycleEventMap {
   public static final int[] $SwitchMap$unnamed$LifecycleEvent;

   static {
      int[] map = new int[LifecycleEvent.values().length];
      try {
         // The numbers follow this listing, not the ordinals; for example, ON_STOP maps to 2 and
         // ON_ANY to 7.
         map[LifecycleEvent.ON_CREATE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LifecycleEvent.ON_STOP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LifecycleEvent.ON_START.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LifecycleEvent.ON_RESUME.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[LifecycleEvent.ON_ANY.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$unnamed$LifecycleEvent = map;
   }
}
