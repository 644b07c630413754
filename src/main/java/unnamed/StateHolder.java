/*
 * Two shared sentinel states, plus wrap, which turns a null initial value into NullValue.INSTANCE
 * so the flow never holds a bare null.
 */
package unnamed;

public abstract class StateHolder {
   public static final SentinelState none = new SentinelState("NONE", 2);
   public static final SentinelState pending = new SentinelState("PENDING", 2);

   public static final MutableStateFlow wrap(Object initial) {
      return new MutableStateFlow(initial == null ? (Object)NullValue.INSTANCE : initial);
   }
}
