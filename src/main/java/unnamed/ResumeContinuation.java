/*
 * Continuation for a suspend call on owner. invokeSuspend stores the resumed value, sets the sign
 * bit of labelBits and calls owner.resume again with this continuation.
 */
package unnamed;

public final class ResumeContinuation extends Continuation2 {
   public MutableRef stateMachine;
   public Object lastResult;
   public int labelBits;
   public final ResumableOwner owner;

   public ResumeContinuation(ResumableOwner owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.lastResult = value;
      this.labelBits |= 0x80000000;
      return owner.resume(null, null, null, null, null, this);
   }
}
