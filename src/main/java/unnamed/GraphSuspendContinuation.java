/*
 * Resumes a suspended CameraGraph2 call. It records the result, sets the top bit of state, and
 * calls graph.resume again, passing itself.
 */
package unnamed;

public final class GraphSuspendContinuation extends Continuation2 {
   public Object result;
   public int state;
   public final CameraGraph2 graph;

   public GraphSuspendContinuation(CameraGraph2 graph, Continuation2 continuation) {
      super(continuation);
      this.graph = graph;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.graph.resume(this);
   }
}
