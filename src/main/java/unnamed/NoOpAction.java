/*
 * Action whose perform does nothing, for callers that need some action.
 */
package unnamed;

public final class NoOpAction extends ActionBase {
    @Override
    public final void perform() {
    }
}
