/*
 * A queued back-stack pop that holds a name and an index. When it runs it either pops the primary
 * fragment's child stack or asks the parent manager to pop its own.
 */
package unnamed;

import java.util.ArrayList;

public final class LookupCondition
    implements PendingOperation {
    public final FragmentStackManager parent;

    public final String name;

    public final int index;

    public LookupCondition(FragmentStackManager parent, String name, int index) {
        this.parent = parent;
        this.name = name;
        this.index = index;
    }

    @Override
    public final boolean generateOps(ArrayList list, ArrayList list1) {
        if (parent.primaryFragment != null) {
            BaseFragment fragment = parent.primaryFragment;
            // With no name and a negative index, a successful child pop handles the whole request,
            // and nothing is added to the lists.
            if (index < 0 && name == null
                    && fragment.getChildManager().popBackStackImmediate(-1,
                    0)) {
                return false;
            }
        }
        return parent.popBackStackState(list, list1, name, index, 1);
    }
}
