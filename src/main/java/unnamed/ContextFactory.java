/*
 * Supplies a value on demand through get(): tag 0 builds a new jf from the Context held inside
 * another ContextFactory stored in value, and any other tag returns value unchanged.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements zq3 {
    public final int tag;
    public final Object value;

    public ContextFactory(int i, final Object obj) {
        this.tag = i;
        this.value = obj;
    }

    @Override
    public final Object get() {
        int tag;
        Object value;
        tag = this.tag;
        value = this.value;
        switch (tag) {
            default:
                return value;
            case 0:
                // For tag 0, value must be a ContextFactory whose own value is a Context, or the
                // casts throw ClassCastException.
                return new jf((Context) ((ContextFactory) value).value, new m91(24), new fa1(22), 13, false);
        }
    }
}
