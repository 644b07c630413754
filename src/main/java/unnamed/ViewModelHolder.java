/*
 * Keeps one ViewState, fixed at construction and never reassigned.
 */
package unnamed;

public final class ViewModelHolder
{
    public final ViewState state;

    public ViewModelHolder(ViewState state)
    {
        this.state = state;
    }
}
