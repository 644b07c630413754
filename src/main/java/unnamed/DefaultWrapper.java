/*
 * Scoped type that only passes its parent scope to ScopedBase.
 */
package unnamed;

public final class DefaultWrapper extends ScopedBase {
   public DefaultWrapper(Scope parent) {
      super(parent);
   }
}
