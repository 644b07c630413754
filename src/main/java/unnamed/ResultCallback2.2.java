package unnamed;

public abstract class ResultCallback2 {
   public abstract void onResult(final CallbackResult result);
}
