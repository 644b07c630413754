/*
 * Data-binding class for a layout with a comment field, a chore list and an image. It binds no
 * variables, so a rebind only clears the dirty flags. The constructor maps the views, tags the
 * root view with this binding and schedules one initial rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.helpers.FixedTextInputEditText;

public final class ContractChoreBinding extends ChoreBindingBase {
    public final static SparseIntArray viewIndexMap;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableIndex, Object variableValue) {
        // Every variable index is reported as handled, although nothing is stored.
        return true;
    }

    public ContractChoreBinding(View v) {
        // mapBindings fills four slots: index 0 is the root RelativeLayout, and indices 1 to 3
        // come from viewIndexMap.
        this(v, ViewDataBinding.mapBindings(v, 4, null, viewIndexMap));
    }

    private ContractChoreBinding(View v, Object[] boundViews) {
        super(null, v, (RecyclerView) boundViews[2], (FixedTextInputEditText) boundViews[1], (ImageView) boundViews[3]);
        this.dirtyFlags = -1L;
        ((RelativeLayout) boundViews[0]).setTag(null);
        v.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Setting a dirty bit and then requesting a rebind keeps hasPendingBindings true until
            // executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.contract_comment, 1);
        viewIndexMap.put(R.id.chore_list, 2);
        viewIndexMap.put(R.id.imageView4, 3);
    }
}
