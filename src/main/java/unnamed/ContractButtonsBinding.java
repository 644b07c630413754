/*
 * Binds a layout of one container and two buttons to an AccomplishmentListener view model. The
 * container is shown only when the model's selected value maps to true, and each button's clicks
 * go to the model through a reusable ClickHandler. Setting the model marks bit 1 dirty and
 * requests a rebind. The constructor marks bit 2 so the first pass runs even without a model.
 * executeBindings reads and clears the flags under the object lock, then applies visibility and
 * listeners.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.fendavio.app.R;

public final class ContractButtonsBinding extends BindingBase {
    public AccomplishmentListener viewModel;
    public ClickHandler firstListener;
    public ClickHandler secondListener;
    /**
     * Starts with every bit set until the constructor replaces it with 2; bit 1 means the model
     * changed and bit 2 means the initial bind is due.
     */
    public long dirtyFlags = -1;
    public final LinearLayout contentLayout;
    public final Button primaryButton;
    public final Button secondaryButton;

    public ContractButtonsBinding(View view) {
        super(null, view, 0);
        // Looks up the three views that the constructor then reads at indices 0 to 2.
        Object[] views = BindingBase.mapBindings(view, 3, null, null);
        contentLayout = (LinearLayout) views[0];
        this.contentLayout.setTag(null);
        primaryButton = (Button) views[1];
        this.primaryButton.setTag(null);
        secondaryButton = (Button) views[2];
        this.secondaryButton.setTag(null);
        // Tagging the root with this binding lets later lookups by R.id.dataBinding find it.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flag;
        synchronized (this) {
            flag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AccomplishmentListener accomplishmentListener = this.viewModel;
        // Mask 3 covers both a model change and the initial bind, so either one triggers the view
        // updates.
        long maskedFlags = flag & 3;
        ClickHandler firstListener = null;
        ClickHandler secondListener = null;
        int visibility = 0;
        if (maskedFlags != 0) {
            boolean isVisible = false;
            if (accomplishmentListener != null) {
                // An empty selected() result counts as not visible.
                isVisible = (Boolean) accomplishmentListener.selected().map(new FunctionDispatcher(3)).orElse(Boolean.FALSE);
                // Each handler is created once and then reused; a new model only replaces its
                // target.
                firstListener = this.firstListener;
                if (firstListener == null) {
                    firstListener = new ClickHandler(2);
                    this.firstListener = firstListener;
                }
                firstListener.target = accomplishmentListener;
                secondListener = this.secondListener;
                if (secondListener == null) {
                    secondListener = new ClickHandler(1);
                    this.secondListener = secondListener;
                }
                secondListener.target = accomplishmentListener;
            }
            if (maskedFlags != 0) {
                flag |= isVisible ? 8 : 4;
            }
            if (!isVisible) {
                // 8 is View.GONE, so with a null model the container is hidden and both buttons
                // get null listeners.
                visibility = 8;
            }
        }
        if ((flag & 3) != 0) {
            this.contentLayout.setVisibility(visibility);
            this.primaryButton.setOnClickListener(firstListener);
            this.secondaryButton.setOnClickListener(secondListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Only variable id 1 is accepted; any other id leaves the binding unchanged and reports
        // false.
        if (1 != variableId) {
            return false;
        }
        setViewModel((AccomplishmentListener) obj);
        return true;
    }

    public final void setViewModel(AccomplishmentListener viewModelCandidate) {
        viewModel = viewModelCandidate;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
}
