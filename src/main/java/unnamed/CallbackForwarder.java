/*
 * Passes each ResultEvent that Play hands to handle straight on to the router's dispatch,
 * unchanged.
 */
package unnamed;

public final class CallbackForwarder extends Play {
   public final CallbackRouter router;

   public CallbackForwarder(CallbackRouter router) {
      this.router = router;
   }

   @Override
   public final void handle(ResultEvent resultEvent) {
      router.dispatch(resultEvent);
   }
}
