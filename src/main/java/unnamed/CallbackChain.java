/*
 * A ResolvableNode that takes mode 2 for a FixedProviderFactory and 3 otherwise, and stores its
 * value and notifies listeners only on the first resolve.
 */
package unnamed;

import java.util.ArrayList;

public class CallbackChain extends ResolvableNode {
  public int pendingCount;
  public CallbackChain(ProviderFactory c) {
    super(c);
    if (c instanceof FixedProviderFactory) {
      this.mode = 2;
      return;
    }
    this.mode = 3;
  }
  
  @Override
  public final void resolve(int v) {
    // Repeat calls return here, which keeps the first value.
    boolean alreadyResolved = this.resolved;
    if (alreadyResolved) {
      return;
    }
    this.resolved = true;
    this.value = v;
    // each listener is handed this resolved node
    for (ResolutionListener listener : (ArrayList<ResolutionListener>) this.listeners) {
      listener.update(this);
    }
  }
}
