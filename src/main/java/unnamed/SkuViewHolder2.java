/*
 * Binds one SKU card in a report task list and saves edits back through the screen's view model.
 * The constructor finds the optional input fields, caches colors, tints and an error string, and
 * attaches category text watchers and click listeners that all refer back to this holder. bind
 * stores the SKU, recolors the card and hotline icon, enables inputs according to read-only state
 * and remnants, shows the signal-related views and rebuilds the name text. saveValue writes an
 * edited value for the stored SKU to the task repository.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.report.task.sku.ReportSkuTaskFragment;
import com.fendavio.app.view.HotlineButton;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.realm.dbmodel.TanderSignal;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.IconicsColorRes;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;
import java.util.UUID;

public final class SkuViewHolder2 extends RecyclerView.ViewHolder {
    public final SkuItemBinding binding;
    public final TextInputLayout faceLayout;
    public final int hotlineCardColor;
    public final int lightGreenColor;
    /**
     * Cast to ReportSkuTaskFragment wherever it is used, to reach the view model; any other
     * implementation fails with ClassCastException.
     */
    public final ReportTaskScreen listener;
    public final int missingColor;
    public final int redColor;
    /**
     * The text-based remnants field, or the boolean variant when the text one is absent; null if
     * the layout has neither.
     */
    public final View remnantsView;
    public final String apriceError;
    public final int cardColor;
    public final IconicsColorRes grayTint;
    public final IconicsColorRes greenTint;
    public final TextInputLayout priceLayout;
    public final IconicsColorRes redTint;
    /**
     * Set by bind; saveValue does nothing while this is still null.
     */
    public Sku sku;

    public final int transparentColor;

    /**
     * True only inside bind, while field enablement, the forced zero text and the action price
     * error are being set.
     */
    public boolean updatingBinding;
    public final TextInputLayout actionPriceLayout;
    /**
     * Found only when the remnants view is a CheckBox whose parent is a ViewGroup; otherwise null.
     */
    public final TextView titleView;
    public final int yellowColor;

    public SkuViewHolder2(SkuItemBinding binding, ReportTaskScreen listener) {
        super(binding.root);
        ButtonPairBinding buttons = binding.buttons;
        TextView numberInput = binding.numberInput;
        MaterialCardView materialCardView = binding.root;
        this.binding = binding;
        this.listener = listener;
        LinearLayout fieldsContainer = binding.fieldsContainer;
        // Each lookup may return null in layouts without that field, and every later use checks
        // for this.
        this.priceLayout = (TextInputLayout) fieldsContainer.findViewById(R.id.price);
        this.actionPriceLayout = (TextInputLayout) fieldsContainer.findViewById(R.id.action_price);
        this.faceLayout = (TextInputLayout) fieldsContainer.findViewById(R.id.face);
        View findViewById = fieldsContainer.findViewById(R.id.remants);
        this.remnantsView = findViewById == null ? fieldsContainer.findViewById(R.id.remants_bool) : findViewById;
        boolean isCheckBox = this.remnantsView instanceof CheckBox;
        CheckBox checkBox = isCheckBox ? (CheckBox) this.remnantsView : null;
        ViewParent parent = checkBox != null ? checkBox.getParent() : null;
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // Searches the checkbox's parent, so the title must be that parent or one of its
        // descendants.
        this.titleView = viewGroup != null ? (TextView) viewGroup.findViewById(R.id.title) : null;
        Context context = materialCardView.getContext();
        this.lightGreenColor = context.getColor(R.color.clr_light_green);
        this.hotlineCardColor = context.getColor(R.color.clr_yellow);
        this.cardColor = context.getColor(R.color.sku_card_color);
        this.missingColor = context.getColor(R.color.sku_recognition_missing);
        this.grayTint = new IconicsColorRes(R.color.clr_gray_alpha);
        this.greenTint = new IconicsColorRes(R.color.material_green);
        this.redTint = new IconicsColorRes(R.color.material_red);
        this.redColor = context.getColor(R.color.material_red);
        this.yellowColor = context.getColor(R.color.clr_yellow);
        this.transparentColor = context.getColor(R.color.transparent);
        this.apriceError = context.getString(R.string.aprice_error);
        addCategoryWatcher(this.priceLayout, TaskCategory.PRICE);
        addCategoryWatcher(this.actionPriceLayout, TaskCategory.APRICE);
        addCategoryWatcher(this.faceLayout, TaskCategory.FACE);
        // A text remnants field gets a watcher like the other fields, and a checkbox gets a click
        // listener instead; any other view gets neither.
        if (this.remnantsView instanceof TextInputLayout) {
            addCategoryWatcher((TextInputLayout) this.remnantsView, TaskCategory.REMNANTS);
        } else if (isCheckBox) {
            ((CheckBox) this.remnantsView).setOnClickListener(new SkuClickListener(this, 0));
        }
        numberInput.addTextChangedListener(new CategoryTextWatcher(this, TaskCategory.VirtualRestAmount));
        // Input is capped at six characters before ValueInputFilter sees it, because filters apply
        // in array order.
        numberInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), new ValueInputFilter()});
        buttons.secondButton.setOnClickListener(new SkuClickListener(this, 1));
        buttons.firstButton.setOnClickListener(new SkuClickListener(this, 2));
        binding.hotlineButton.setOnClickListener(new SkuClickListener(this, 3));
        binding.photoBeforeButton.setOnClickListener(new SkuClickListener(this, 4));
        binding.photoAfterButton.setOnClickListener(new SkuClickListener(this, 5));
    }

    public final void bind(Sku sku, boolean missing) {
        this.sku = sku;
        // Read-only state is fetched fresh from the view model on every bind.
        boolean readOnly = ((ReportSkuTaskFragment) listener).getViewModel().isReadOnly();
        TanderSignal signal = sku.getSignal();
        SkuItemBinding binding = this.binding;
        MaterialCardView root = binding.root;
        TextView nameView = binding.nameView;
        View signalInput = binding.signalInput;
        IconicsImageButton hotlineButton = binding.hotlineButton;
        TextInputLayout virtualStockLayout = binding.virtualStockLayout;
        HotlineButton photoAfterButton = binding.photoAfterButton;
        HotlineButton photoBeforeButton = binding.photoBeforeButton;
        // Colour precedence is missing, then completed, then a signal needing a hotline, then the
        // default; a completed SKU marked missing shows the missing colour.
        root.setCardBackgroundColor(missing ? missingColor : sku.getCompleted() ? lightGreenColor : signal != null && signal.isNeeHotline() ? hotlineCardColor : cardColor);
        binding.missingLabel.setVisibility(missing ? View.VISIBLE : View.GONE);
        hotlineButton.setEnabled(sku.isNeedHotline() && !readOnly);
        IconicsDrawable icon = hotlineButton.getIcon();
        if (icon != null) {
            // The icon is gray when no hotline is needed, green once the SKU is completed, and red
            // otherwise.
            icon.color(!sku.isNeedHotline() ? grayTint : sku.getCompleted() ? greenTint : redTint);
        }
        updatingBinding = true;
        // Remnants of exactly "0" lock the price, action price and face fields and force them to
        // 0; null remnants do not count, because Objects.equals treats null as unequal.
        boolean noRemnants = Objects.equals(sku.getRemnants(), "0");
        boolean editable = !readOnly && !noRemnants;
        TextInputLayout priceLayout = this.priceLayout;
        if (priceLayout != null) {
            priceLayout.setEnabled(editable);
        }
        TextInputLayout actionPriceLayout = this.actionPriceLayout;
        if (actionPriceLayout != null) {
            actionPriceLayout.setEnabled(editable);
        }
        TextInputLayout faceLayout = this.faceLayout;
        if (faceLayout != null) {
            faceLayout.setEnabled(editable);
        }
        if (noRemnants) {
            setTextIfChanged(priceLayout, "0");
            setTextIfChanged(actionPriceLayout, "0");
            setTextIfChanged(faceLayout, "0");
        } else if (actionPriceLayout != null) {
            // The error is refreshed only when remnants are not "0": it is shown when the SKU
            // reports an invalid action price and cleared otherwise.
            TextView editText = actionPriceLayout.getEditText();
            if (editText != null) {
                editText.setError(sku.isApriceValid() ? null : apriceError);
            }
        }
        View remnantsView = this.remnantsView;
        if (remnantsView != null) {
            // The remnants field and its title follow read-only state only, so they stay editable
            // when remnants are "0".
            remnantsView.setEnabled(!readOnly);
        }
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setEnabled(!readOnly);
        }
        virtualStockLayout.setEnabled(!readOnly);
        updatingBinding = false;
        // Set after the flag drops; the signal branch below can still hide this field again when
        // the hotline is empty.
        virtualStockLayout.setVisibility(sku.needVirtualStock() ? View.VISIBLE : View.GONE);
        if (signal == null) {
            // Without a signal, the price list input, the signal input and both photo buttons are
            // hidden.
            binding.priceListInput.setVisibility(View.GONE);
            signalInput.setVisibility(View.GONE);
            photoBeforeButton.setVisibility(View.GONE);
            photoAfterButton.setVisibility(View.GONE);
        } else {
            TextInputLayout priceListLayout = binding.priceListLayout;
            priceListLayout.setVisibility(View.VISIBLE);
            binding.priceListInput.setVisibility(View.VISIBLE);
            int priceListType = signal.getPriceListType();
            // Type 1 uses the red box colour, type 2 yellow, and any other value transparent.
            priceListLayout.setBoxBackgroundColor(priceListType == 1 ? redColor : priceListType == 2 ? yellowColor : transparentColor);
            signalInput.setVisibility(View.VISIBLE);
            String hotline = sku.getHotline();
            // The photo buttons need a non-empty hotline; a null or empty hotline hides them and
            // also the virtual stock field.
            if (hotline != null && hotline.length() != 0) {
                photoBeforeButton.setVisibility(View.VISIBLE);
                photoAfterButton.setVisibility(View.VISIBLE);
            } else {
                photoBeforeButton.setVisibility(View.GONE);
                photoAfterButton.setVisibility(View.GONE);
                virtualStockLayout.setVisibility(View.GONE);
            }
            photoBeforeButton.setChecked(sku.hasPhotoBefore());
            photoAfterButton.setChecked(sku.hasPhotoAfter());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(sku.getName());
        String plu = sku.getPlu();
        if (plu != null) {
            builder.append("\n PLU: ".concat(plu));
        }
        String hotline = sku.getHotline();
        if (hotline != null) {
            int length = builder.length();
            builder.append("\n").append(hotline);
            // The span starts at the length before the append, so it covers the line break and the
            // hotline; with name "Milk" and hotline "H1" it spans 4 to 7.
            builder.setSpan(new ForegroundColorSpan(-16776961), length, builder.length(), 0);
        }
        CharSequence text = nameView.getText();
        if (!Objects.equals(text != null ? text.toString() : null, builder.toString())) {
            nameView.setText(builder);
        }
    }

    public final void addCategoryWatcher(TextInputLayout textInputLayout, final TaskCategory taskCategory) {
        if (textInputLayout != null) {
            TextView editText = textInputLayout.getEditText();
            if (editText != null) {
                editText.addTextChangedListener(new CategoryTextWatcher(this, taskCategory));
            }
        }
    }

    public final void saveValue(TaskCategory taskCategory, String value) {
        Sku sku = this.sku;
        // Before the first bind there is no SKU, and the value is dropped.
        if (sku != null) {
            ReportSkuTaskFragment fragment = (ReportSkuTaskFragment) this.listener;
            ReportSkuTaskViewModel model = fragment.getViewModel();
            ReportSyncService repository = model.getTaskRepository();
            String guid = model.getReport().getGuid();
            UUID id = sku.getId();
            try {
                // Saved under the report's guid and the SKU id; any Throwable from the save is
                // recorded to Crashlytics and swallowed, so the caller never sees the failure.
                repository.saveSkuValue(guid, id, value, taskCategory);
            } catch (Throwable e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Skips setText when the texts match, so watchers on the field fire only for real changes.
     */
    public static final void setTextIfChanged(TextInputLayout textInputLayout, String newText) {
        if (textInputLayout != null) {
            TextView editText = textInputLayout.getEditText();
            if (editText != null) {
                CharSequence text = editText.getText();
                String current = text != null ? text.toString() : null;
                if (current == null) {
                    current = "";
                }
                // Null on either side counts as empty, so a current "" with a null newText returns
                // early without calling setText.
                if (current.equals(newText != null ? newText : "")) {
                    return;
                }
                editText.setText(newText);
            }
        }
    }
}
