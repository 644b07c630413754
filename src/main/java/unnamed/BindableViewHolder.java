package unnamed;

import android.view.View;

/**
 * A task row bound to one item of the list; partial is true for a payload update, which leaves
 * what the user is typing alone.
 */
public abstract class BindableViewHolder extends ReportTaskViewHolder {

    public BindableViewHolder(View itemView, ReportValueFactory callbacks) {
        super(itemView, callbacks);
    }

    public abstract void bind(Object item, boolean partial);
}
