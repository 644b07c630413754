package unnamed;

import android.content.Context;

/**
 * The application the graph is built for; bindings that need a Context take this one.
 */
public final class ApplicationHolder {
    public final Context context;

    public ApplicationHolder(Context context) {
        this.context = context;
    }
}
