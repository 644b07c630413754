/*
 * Concrete wrapper that adds nothing to its base and only passes the owner on.
 */
package unnamed;

public final class ViewWrapper extends ViewWrapperBase {
   public ViewWrapper(WrapperOwner owner) {
      super(owner);
   }
}
