/*
 * Binds a NotificationItemModel to a row of three views: two text views and a button. The
 * constructor maps the layout's views, tags the root with this binding and marks a full rebind.
 * setItem and change notifications from the item set a dirty bit and request a rebind.
 * executeBindings then takes and clears the flags under the lock and writes the source name, the
 * message and the click handler. All reads and writes of dirtyFlags happen inside synchronized
 * (this), since changes and binding may come from different threads.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fendavio.app.R;

public final class NotificationItemBinding extends DataBindingBase {
    public static final int DEFAULT_INDEX = 0;
    public NotificationItemModel item;
    public ButtonHandler clickListener;
    /**
     * Dirty bits: 1 means the item changed and 2 means a full rebind is pending; the value stays
     * -1 until the constructor sets 2.
     */
    public long dirtyFlags = -1L;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final Button actionButton;

    public NotificationItemBinding(View view) {
        super(null, view, 1);
        // Maps four views of the inflated layout by index: 0 is the root RelativeLayout, 1 and 2
        // are text views, and 3 is the button.
        Object[] bindings = DataBindingBase.mapBindings(view, 4, null, null);
        RelativeLayout root = (RelativeLayout) bindings[0];
        root.setTag(null);
        TextView secondaryText = (TextView) bindings[1];
        this.primaryText = secondaryText;
        secondaryText.setTag(null);
        TextView primaryText = (TextView) bindings[2];
        this.secondaryText = primaryText;
        primaryText.setTag(null);
        Button actionButton = (Button) bindings[3];
        this.actionButton = actionButton;
        actionButton.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so the view can be mapped
        // back to it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Sets only the full-rebind bit, so the first executeBindings writes every view.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Reads and clears the flags in one locked step, so a change arriving during binding sets
        // a fresh bit that stays pending instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationItemModel item = this.item;
        long dirtyFlagsMasked;
        String primaryText = null;
        ButtonHandler clickHandler;
        String secondaryText;

        // Mask 3 covers both bits: flags 2 after construction or 1 after setItem pass, while 0
        // skips every view write.
        dirtyFlagsMasked = dirtyFlags & 3L;
        if (dirtyFlagsMasked != 0) {
            secondaryText = null;
            clickHandler = null;
            // With a null item, the message and the click handler stay null and only the joined
            // source text is computed.
            if (item != null) {
                NotificationRecord notificationData = item.data;
                secondaryText = notificationData.message;
                primaryText = notificationData.source.name;
                clickHandler = this.clickListener;
                if (clickHandler == null) {
                    // One ButtonHandler is created lazily and reused; only its target is repointed
                    // at the current item on each pass.
                    clickHandler = new ButtonHandler(9);
                    this.clickListener = clickHandler;
                }
                clickHandler.target = item;
            }
            primaryText = StringConcat.join("", primaryText);
        } else {
            secondaryText = null;
            clickHandler = null;
        }
        if (dirtyFlagsMasked != 0) {
            AppComponent.setText(this.primaryText, primaryText);
            AppComponent.setText(this.secondaryText, secondaryText);
            this.actionButton.setOnClickListener(clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int changeType, int fieldIndex, Object fieldBeingUpdated) {
        switch (changeType) {
            case 0:
                NotificationItemModel field = (NotificationItemModel) fieldBeingUpdated;
                switch (fieldIndex) {
                    case 0:
                        synchronized (this) {
                            // Only change type 0 on field index 0, the registered item, marks the
                            // binding dirty and returns true.
                            this.dirtyFlags |= 1L;
                        }
                        return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        switch (variableId) {
            // Variable id 30 sets the item; any other id is rejected with false.
            case 30:
                NotificationItemModel var = (NotificationItemModel) value;
                setItem(var);
                return true;
            default:
                return false;
        }
    }

    public final void setItem(NotificationItemModel field) {

        // Registers the new item under local id 0, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, field);
        this.item = field;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Reports property 30, the same id setVariable accepts, then asks for a rebind so
        // executeBindings runs.
        notifyPropertyChanged(30);
        requestRebind();
    }
}
