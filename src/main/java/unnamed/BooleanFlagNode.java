/*
 * A flag node whose value is fixed by variant: variant 0 yields false and every other variant
 * yields true.
 */
package unnamed;

public final class BooleanFlagNode extends FlagNodeBase {
    public final int variant;

    public BooleanFlagNode(NodeContext context, int variant) {
        super(context);
        this.variant = variant;
    }

    @Override // unnamed.FlagNodeBase
    public final FlagNode copyWith(NodeContext context) {
        // Copies keep the flag but normalize the variant, so a node with variant 5 copies to
        // variant 1 and still reads true.
        switch (this.variant) {
            case 0:
                return new BooleanFlagNode(context, 0);
            default:
                return new BooleanFlagNode(context, 1);
        }
    }

    @Override // unnamed.FlagNode
    public final boolean getFlag() {
        switch (this.variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
