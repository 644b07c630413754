/*
 * One list row of a task report for a single Sku, shown in a FlexibleAdapter. getItemViewType
 * picks a layout variant from the fields the Sku lists (face, price, remnants) and from whether
 * remnants are yes/no; createViewHolder inflates the matching inputs into the row, and
 * bindViewHolder fills them and wires the listeners. Every user change is sent to
 * ReportSKUTaskInterface.updateSkuValue with the Sku, the new value and its TaskCategory. Button
 * taps open planogram, barcode or hotline dialogs through the same interface. Typed text is
 * reported only while a field has focus, through watchers kept one per category in textWatcherMap.
 */
package com.fendavio.app.nextgen.adapters.taskAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.helpers.AdapterOnCheckedListener;
import com.fendavio.app.nextgen.helpers.AdapterOnClickListener;
import com.fendavio.app.nextgen.helpers.FixedTextInputEditText;
import com.fendavio.app.nextgen.helpers.InputPriceFaceFilter;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.Planogram;
import com.fendavio.app.view.HotlineButton;
import com.fendavio.domain.services.AttachmentService;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.infrastructure.protocol.TaskCategory;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.utils.CallableHelper;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.view.IconicsImageButton;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import j$.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements ISectionable so the adapter can group this row under a HeaderItem. The fixed getters
 * and empty setters below keep the row unselectable, undraggable, unswipeable and always shown.
 */
public class SkuTaskSection extends AdapterTaskSection<SkuTaskSection.ReportSkuTaskHolder> implements ISectionable<SkuTaskSection.ReportSkuTaskHolder, HeaderItem>{

    private static final String TAG = SkuTaskSection.class.getSimpleName();

    /**
     * View-type codes returned by getItemViewType and switched on in createViewHolder. A _BOOL
     * suffix means remnants are entered as yes/no rather than as text.
     */
    private static final int TYPE_FACE_PRICE_REMNANTS = 0;
    private static final int TYPE_FACE_PRICE_REMNANTS_BOOL = 1;
    private static final int TYPE_FACE_PRICE = 2;
    private static final int TYPE_FACE_REMNANTS = 3;
    private static final int TYPE_FACE_REMNANTS_BOOL = 4;
    private static final int TYPE_PRICE_REMNANTS = 5;
    private static final int TYPE_PRICE_REMNANTS_BOOL = 6;
    private static final int TYPE_FACE = 7;
    private static final int TYPE_PRICE = 8;
    private static final int TYPE_REMNANTS = 9;
    private static final int TYPE_REMNANTS_BOOL = 10;

    /**
     * The one Sku this row edits; it is read for display and passed to every updateSkuValue call.
     */
    private final Sku sku;
    /**
     * Shared by the planogram, barcode, yes, no and hotline buttons; it decides what to do from
     * the id of the clicked view.
     */
    private final View.OnClickListener onClickListener;
    /**
     * Used by the remnants checkbox: checked stores "1" and unchecked stores "0", both under
     * TaskCategory.REMNANTS.
     */
    private final AdapterOnCheckedListener onCheckedListener;
    // Soft keyboard action listener: moves focus on Next / Done
    private final TextView.OnEditorActionListener mActionListener;
    private HeaderItem header;
    /**
     * Controls the hotline icon in bindViewHolder. It starts from the Sku and can later be changed
     * with setNeedHotline without changing the Sku.
     */
    private boolean needHotline;

    private ReportSKUTaskInterface mTaskInterface;

    // Map of text listeners for each task category
    private Map<TaskCategory, ReportTaskTextWatcher> textWatcherMap = new HashMap<>();

    private AttachmentService attachmentService;

    /**
     * The listeners are built once here and capture this Sku, so every holder this section binds
     * reports to the same Sku.
     */
    public SkuTaskSection(CallableHelper<Boolean> readValue, final Sku sku, HeaderItem header, final ReportSKUTaskInterface taskInterface) {
        super(sku.isCompleted(), readValue);
        attachmentService = FendavioApplication.getSelf().getServices().getAttachmentService();
        this.sku = sku;
        this.needHotline = sku.isNeedHotline();

        this.header = header;
        this.mTaskInterface = taskInterface;
        this.onClickListener = new AdapterOnClickListener() {
            @Override
            public void onClick(View view, int position, int subItemPosition) {
                int id = view.getId();
                if (id == R.id.planogram_button) {
                    taskInterface.displayPlanogram(new Planogram(attachmentService.getStorageFilePath(sku.getAttachement()), sku.getName(), sku.getBarcode()));
                } else if (id == R.id.no || id == R.id.hotline_icon){
                    if (id == R.id.no) {
                        taskInterface.updateSkuValue(sku,"0", TaskCategory.REMNANTS);
                    }
                    taskInterface.displayHotlineDialog(sku);
                } else if (id == R.id.yes) {
                    taskInterface.updateSkuValue(sku, "1", TaskCategory.REMNANTS);
                } else if (id == R.id.barcode_button) {
                    taskInterface.displayBarcode(new BarCode(
                            sku.getName(),
                            sku.getBarcode()
                    ));
                }
            }
        };
        this.onCheckedListener = new AdapterOnCheckedListener() {
            @Override
            public void onChanged(View view, boolean checked, int position, int subItemPosition) {
                Log.d(TAG, "onCheckedListener: " + checked);
                taskInterface.updateSkuValue(sku,  checked ? "1" : "0", TaskCategory.REMNANTS);
            }
        };
        // Next moves focus to the following field. Done does the same only when focusSearch finds
        // a view below; if it finds none, the listener returns false and the action is not
        // consumed. Any other action is consumed and does nothing.
        this.mActionListener = (v, actId, event) -> {
            if (actId == EditorInfo.IME_ACTION_NEXT) {
                v.focusSearch(View.FOCUS_FORWARD).requestFocus();
            } else if (actId == EditorInfo.IME_ACTION_DONE) {
                View v1 = v.focusSearch(View.FOCUS_DOWN);
                if (v1 == null) return false;
                v.focusSearch(View.FOCUS_FORWARD).requestFocus();
            }
            return true;
        };
    }

    /**
     * Attaches the category's watcher when the field gains focus and removes it when focus is
     * lost. Text set from code in bindViewHolder while the field is unfocused therefore does not
     * call updateSkuValue. The first focus for a category creates the watcher and caches it, and
     * later calls reuse it. Losing focus when no watcher is cached does nothing.
     */
    private void assignTextWatcher(EditText editText, TaskCategory taskCategory, Boolean hasFocus) {
        ReportTaskTextWatcher textWatcher = textWatcherMap.get(taskCategory);
        if (textWatcher != null) {
            if (hasFocus) {
                editText.addTextChangedListener(textWatcher);
            } else {
                editText.removeTextChangedListener(textWatcher);
            }
        } else if (hasFocus) {
            textWatcher = new ReportTaskTextWatcher() {
                @Override
                public void onTextChanged(String value, TaskCategory taskCategory) {
                    mTaskInterface.updateSkuValue(sku, value, taskCategory);
                }
            };
            // The no-argument constructor leaves the category null, so it is set before the
            // watcher is attached and can fire.
            textWatcher.setTaskCategory(taskCategory);
            editText.addTextChangedListener(textWatcher);
            textWatcherMap.put(taskCategory, textWatcher);
        }
    }

    @Override
    public HeaderItem getHeader() {
        return header;
    }

    @Override
    public void setHeader(HeaderItem header) {
        this.header = header;
    }

    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.sku_item_field1;
    }

    /**
     * A field counts as present when its TaskCategory ordinal is in sku.getSkuFields(). Remnants
     * count as boolean only when they are present and getRemnantsType equals the ordinal of
     * DataType.bool. Example: fields FACE and REMNANTS with a bool remnants type give
     * TYPE_FACE_REMNANTS_BOOL (4). A Sku with none of the three fields reaches the last branch and
     * gets TYPE_REMNANTS, because hasRemnantsBoolean is then false.
     */
    @Override
    public int getItemViewType() {
        List<Integer> skuFieldsArray = sku.getSkuFields();
        boolean hasFace = skuFieldsArray.contains(TaskCategory.FACE.ordinal());
        boolean hasPrice = skuFieldsArray.contains(TaskCategory.PRICE.ordinal());
        boolean hasRemnants = skuFieldsArray.contains(TaskCategory.REMNANTS.ordinal());
        boolean hasRemnantsBoolean = hasRemnants && sku.getRemnantsType().equals(DataType.bool.ordinal());

        // Combinations are tested from three fields down to one. The order matters because each
        // later test would also match a Sku that has more fields.
        if (hasFace && hasPrice && hasRemnants) {
            return !hasRemnantsBoolean ? TYPE_FACE_PRICE_REMNANTS : TYPE_FACE_PRICE_REMNANTS_BOOL;
        } else if (hasFace && hasPrice) {
            return TYPE_FACE_PRICE;
        } else if (hasFace && hasRemnants) {
            return !hasRemnantsBoolean ? TYPE_FACE_REMNANTS : TYPE_FACE_REMNANTS_BOOL;
        } else if (hasPrice && hasRemnants) {
            return !hasRemnantsBoolean ? TYPE_PRICE_REMNANTS : TYPE_PRICE_REMNANTS_BOOL;
        } else if (hasPrice) {
            return TYPE_PRICE;
        } else if (hasFace) {
            return TYPE_FACE;
        } else {
            return !hasRemnantsBoolean ? TYPE_REMNANTS : TYPE_REMNANTS_BOOL;
        }
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    /**
     * isEnabled is always true and setEnabled is ignored; read-only mode is handled instead by
     * disabling single views in the holders.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public void setDraggable(boolean draggable) {

    }

    @Override
    public boolean isSwipeable() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setSelectable(boolean selectable) {

    }

    @Override
    public void setHidden(boolean hidden) {

    }

    @Override
    public void setSwipeable(boolean swipeable) {

    }

    /**
     * Calls getItemViewType again and adds one input view per field into layout_for_items, in the
     * order face, price, remnants. Every variant except TYPE_REMNANTS_BOOL returns a
     * ReportSkuTaskEditHolder, which finds the inputs by the ids given here.
     */
    @Override
    public ReportSkuTaskHolder createViewHolder(View view, FlexibleAdapter adapter) {
        ViewGroup parent = (ViewGroup) view;
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        LinearLayout linearLayout = view.findViewById(R.id.layout_for_items);


        switch (getItemViewType()) {
            case TYPE_PRICE:
                linearLayout.addView(getEditText(inflater, parent, R.id.price));
                break;
            case TYPE_FACE:
                linearLayout.addView(getEditText(inflater, parent, R.id.face));
                break;
            case TYPE_REMNANTS:
                linearLayout.addView(getEditText(inflater, parent, R.id.remants));
                break;
            case TYPE_FACE_PRICE:
                linearLayout.addView(getEditText(inflater, parent, R.id.face));
                linearLayout.addView(getEditText(inflater, parent, R.id.price));
                break;
            case TYPE_FACE_REMNANTS:
                linearLayout.addView(getEditText(inflater, parent, R.id.face));
                linearLayout.addView(getEditText(inflater, parent, R.id.remants));
                break;
            case TYPE_PRICE_REMNANTS:
                linearLayout.addView(getEditText(inflater, parent, R.id.price));
                linearLayout.addView(getEditText(inflater, parent, R.id.remants));
                break;
            case TYPE_FACE_PRICE_REMNANTS:
                linearLayout.addView(getEditText(inflater, parent, R.id.face));
                linearLayout.addView(getEditText(inflater, parent, R.id.price));
                linearLayout.addView(getEditText(inflater, parent, R.id.remants));
                break;
            case TYPE_FACE_PRICE_REMNANTS_BOOL:
                linearLayout.addView(getEditText(inflater, parent, R.id.face));
                linearLayout.addView(getEditText(inflater, parent, R.id.price));
                linearLayout.addView(getCheckBox(inflater, parent, R.id.remants_bool));
                break;
            // The yes/no layout takes the place of the remnants field and needs the buttons
            // holder, so this case returns early.
            case TYPE_REMNANTS_BOOL:
                linearLayout.addView((LinearLayout) inflater.inflate(R.layout.sku_item_yesno, parent, false));
                return new ReportSkuTaskButtonsHolder(view, adapter);
            case TYPE_FACE_REMNANTS_BOOL:
                linearLayout.addView(getEditText(inflater, parent, R.id.face));
                linearLayout.addView(getCheckBox(inflater, parent, R.id.remants_bool));
                break;
            case TYPE_PRICE_REMNANTS_BOOL:
                linearLayout.addView(getEditText(inflater, parent, R.id.price));
                linearLayout.addView(getCheckBox(inflater, parent, R.id.remants_bool));
                break;
        }
        return new ReportSkuTaskEditHolder(view, adapter);
    }

    /**
     * Inflates one text input and gives the inner edit text the caller's id, so
     * ReportSkuTaskEditHolder can find it. The hint is chosen by that id. Width 0 with the same
     * weight as the other inputs makes all inputs in the row share its width equally.
     */
    private LinearLayout getEditText(LayoutInflater inflater,ViewGroup parent, int id) {
        LinearLayout relativeLayout = (LinearLayout) inflater.inflate(R.layout.sku_item_edittext, parent, false);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.01f));
        final FixedTextInputEditText remantsEditText = relativeLayout.findViewById(R.id.editText);
        TextInputLayout editLayout = relativeLayout.findViewById(R.id.editLayout);
        remantsEditText.setId(id);
        if (id == R.id.price) {
            remantsEditText.setHint(editLayout.getContext().getString(R.string.field_price));
            editLayout.setHint(editLayout.getContext().getString(R.string.field_price));
            remantsEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            remantsEditText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // Accepts digits and a decimal separator but no sign.
            remantsEditText.setKeyListener(DigitsKeyListener.getInstance(false, true));
        } else if (id == R.id.face) {
            remantsEditText.setHint(editLayout.getContext().getString(R.string.field_face));
            editLayout.setHint(editLayout.getContext().getString(R.string.field_face));
        } else if (id == R.id.remants){
            remantsEditText.setHint(editLayout.getContext().getString(R.string.field_stock_availability));
            editLayout.setHint(editLayout.getContext().getString(R.string.field_stock_availability));
        }
        // Every field gets InputPriceFaceFilter and a 10-character limit, whatever its id.
        remantsEditText.setFilters(new InputFilter[]{new InputPriceFaceFilter(), new InputFilter.LengthFilter(10)});
        return relativeLayout;
    }

    /**
     * Builds the boolean remnants input the same way: the checkbox inside sku_item_checkbox is
     * found by R.id.editText and given the caller's id.
     */
    private LinearLayout getCheckBox(LayoutInflater inflater,ViewGroup parent, int id) {
        LinearLayout checkBoxLayout = (LinearLayout)inflater.inflate(R.layout.sku_item_checkbox, parent, false);
        checkBoxLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.01f));
        final  CheckBox remantsCheckBox = checkBoxLayout.findViewById(R.id.editText);
        remantsCheckBox.setId(id);
        if (id == R.id.remants_bool) {
            remantsCheckBox.setText(R.string.field_stock_availability);
        } else {
            remantsCheckBox.setText(R.string.field_remants);
        }
        return checkBoxLayout;
    }

    /**
     * A full bind (empty payloads) copies the stored face, price and remnants text into the edit
     * fields; a partial bind leaves the typed text as it is. Focus listeners, checkbox state,
     * name, buttons and hotline icon are refreshed on every bind.
     */
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, final ReportSkuTaskHolder holder, int position, List payloads) {
        if (payloads.isEmpty() && holder instanceof ReportSkuTaskEditHolder){
            ReportSkuTaskEditHolder taskEditHolder = (ReportSkuTaskEditHolder) holder;
            if (taskEditHolder.face != null) {
                taskEditHolder.face.setText(sku.getFace());
                taskEditHolder.face.setOnEditorActionListener(mActionListener);
            }
            if (taskEditHolder.price != null) {
                taskEditHolder.price.setText(sku.getPrice());
                taskEditHolder.price.setOnEditorActionListener(mActionListener);
            }
            // The text remnants field is filled only when the Sku's remnants type is not boolean.
            if ((taskEditHolder.remants != null || taskEditHolder.remantsBool != null) && !sku.getRemnantsType().equals(DataType.bool.ordinal())) {
                taskEditHolder.remants.setText(sku.getRemnants());
                taskEditHolder.remants.setOnEditorActionListener(mActionListener);
            }
        }

        // The card colour is set again on each bind, so a recycled card does not keep the
        // completed colour of an earlier row.
        this.setTaskColor(holder);

        // Setting the name here clears the PLU and hotline lines added by an earlier bind, so the
        // appends below do not pile up.
        holder.name.setText(sku.getName());
        if (holder instanceof ReportSkuTaskEditHolder) {
            ReportSkuTaskEditHolder taskEditHolder = (ReportSkuTaskEditHolder) holder;
            if (taskEditHolder.face != null) {
                // The focus listeners are set after the text, so assignTextWatcher attaches a
                // watcher only once the user focuses a field.
                taskEditHolder.face.setOnFocusChangeListener((v, hasFocus) -> assignTextWatcher(taskEditHolder.face, TaskCategory.FACE, hasFocus));
            }
            if (taskEditHolder.price != null) {
               taskEditHolder.price.setOnFocusChangeListener((v, hasFocus) -> assignTextWatcher(taskEditHolder.price, TaskCategory.PRICE, hasFocus));
            }
            if ((taskEditHolder.remants != null || taskEditHolder.remantsBool != null) && !sku.getRemnantsType().equals(DataType.bool.ordinal())) {
                taskEditHolder.remants.setOnFocusChangeListener((v, hasFocus) -> assignTextWatcher(taskEditHolder.remants, TaskCategory.REMNANTS, hasFocus));
            }
        }

        if (holder instanceof ReportSkuTaskEditHolder) {
            Optional.ofNullable(((ReportSkuTaskEditHolder) holder).remantsBool).ifPresent((view) -> {
                // The listener is cleared before setChecked and set again after it, so restoring
                // the stored state on a recycled box does not call updateSkuValue.
                view.setOnCheckedChangeListener(null);
                // Only the stored string "1" shows as checked; null or any other value shows
                // unchecked.
                view.setChecked(sku.getRemnants() != null && sku.getRemnants().equals("1"));
                view.setOnCheckedChangeListener(onCheckedListener);
            });
        }

        // The PLU and hotline lines are added under the name only when their values are non-null.
        Optional.ofNullable(sku.getPlu()).ifPresent(plu -> {
            holder.name.append("\nPLU: " + plu);
        });

        Optional.ofNullable(sku.getHotline()).ifPresent(hotline -> holder.name.append(getHotlineText(sku)));

        // Planogram button is shown only if the SKU has an attachment
        if (sku.hasAttachment()) {
            holder.planogram.setVisibility(View.VISIBLE);
            holder.planogram.setOnClickListener(onClickListener);
        } else {
            // INVISIBLE keeps the button's space in the row, while a missing barcode uses GONE and
            // frees its space.
            holder.planogram.setVisibility(View.INVISIBLE);
        }

        if (sku.getBarcode() != null) {
            holder.barCodeView.setVisibility(View.VISIBLE);
            holder.barCodeView.setOnClickListener(onClickListener);
        } else {
            holder.barCodeView.setVisibility(View.GONE);
        }

        if (holder instanceof ReportSkuTaskButtonsHolder) {
            final ReportSkuTaskButtonsHolder buttonsHolder = (ReportSkuTaskButtonsHolder) holder;
            // The yes and no buttons show the stored "1" and "0"; any other value, including null,
            // leaves both unselected.
            buttonsHolder.yes.setIsSelected(Objects.equals(sku.getRemnants(), "1"));
            buttonsHolder.no.setIsSelected(Objects.equals(sku.getRemnants(), "0"));
            buttonsHolder.yes.setOnClickListener(onClickListener);
            buttonsHolder.no.setOnClickListener(onClickListener);
        }

        // When a hotline is needed, the icon is red for an uncompleted task that has no hotline
        // text yet, and green otherwise. When it is not needed, the icon is gray and its click
        // listener is removed.
        if (needHotline) {
            holder.hotlineIcon.setOnClickListener(onClickListener);
            if(!isCompleted() && TextUtils.isEmpty(sku.getHotline())) {
                holder.hotlineIcon.getIcon().color(IconicsColor.colorRes(R.color.material_red)).alpha(255);
            }else {
                holder.hotlineIcon.getIcon().color(IconicsColor.colorRes(R.color.material_green)).alpha(255);
            }
        } else {
            holder.hotlineIcon.setOnClickListener(null);
            holder.hotlineIcon.getIcon().color(IconicsColor.colorRes(R.color.clr_gray_alpha));
        }
    }

    /**
     * Returns a newline followed by the hotline text, all in blue, for adding under the Sku name.
     */
    private SpannableStringBuilder getHotlineText(Sku item) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append("\n");
        sb.append(item.getHotline());
        sb.setSpan(new ForegroundColorSpan(Color.BLUE), 0, sb.length(), 0);
        return sb;
    }

    /**
     * A completed task gets a light green card; otherwise the colour is set to 0, which is fully
     * transparent. The item's root view is cast to CardView.
     */
    private void setTaskColor(ReportSkuTaskHolder holder) {
        if (isCompleted()){
            ((CardView)holder.itemView).setCardBackgroundColor(getColor(holder.itemView.getContext(), R.color.clr_light_green));
        } else {
            ((CardView)holder.itemView).setCardBackgroundColor(0);
        }
    }

    @Override
    public void unbindViewHolder(FlexibleAdapter adapter, ReportSkuTaskHolder holder, int position) {

    }

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        return false;
    }

    @Override
    public void onViewAttached(FlexibleAdapter adapter, ReportSkuTaskHolder holder, int position) {

    }

    @Override
    public void onViewDetached(FlexibleAdapter adapter, ReportSkuTaskHolder holder, int position) {

    }

    @Override
    public String getBubbleText(int position) {
        return null;
    }

    private int getColor(Context context, int id){
        return ContextCompat.getColor(context, id);
    }

    /**
     * Base holder with the views every variant has. In read-only mode it disables the hotline icon
     * if one is present.
     */
    class ReportSkuTaskHolder extends FlexibleViewHolder {
        TextView name;
        IconicsImageButton planogram;
        LinearLayout planogramLayout;
        IconicsImageButton hotlineIcon;
        IconicsImageButton barCodeView;

        ReportSkuTaskHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.name = view.findViewById(R.id.name);
            this.planogram = view.findViewById(R.id.planogram_button);
            this.planogramLayout = view.findViewById(R.id.planogram_layout);
            this.hotlineIcon = view.findViewById(R.id.hotline_icon);
            this.barCodeView = view.findViewById(R.id.barcode_button);
            if (isReadOnly()) {
                // in read-only mode Hotlines disables
                Optional.ofNullable(hotlineIcon).ifPresent(view1 -> view1.setEnabled(false));
            }
        }

    }

    /**
     * Holder for the text and checkbox variants. Any of its four inputs may be null depending on
     * the variant, which is why bindViewHolder checks each one before using it.
     */
    class ReportSkuTaskEditHolder extends ReportSkuTaskHolder {
        FixedTextInputEditText price, face, remants;
        CheckBox remantsBool;
        ReportSkuTaskEditHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            price = view.findViewById(R.id.price);
            face = view.findViewById(R.id.face);
            remants = view.findViewById(R.id.remants);
            remantsBool = view.findViewById(R.id.remants_bool);
            if (isReadOnly()) {
                Optional.ofNullable(price).ifPresent(view1 -> view1.setEnabled(false));
                Optional.ofNullable(face).ifPresent(view1 -> view1.setEnabled(false));
                Optional.ofNullable(remants).ifPresent(view1 -> view1.setEnabled(false));
                Optional.ofNullable(remantsBool).ifPresent(view1 -> view1.setEnabled(false));
            }
        }
    }

    /**
     * Holder for TYPE_REMNANTS_BOOL, where remnants are set with the yes and no buttons; both are
     * disabled in read-only mode.
     */
    class ReportSkuTaskButtonsHolder extends ReportSkuTaskHolder {
       HotlineButton yes, no;
        ReportSkuTaskButtonsHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            yes = view.findViewById(R.id.yes);
            no = view.findViewById(R.id.no);
            if (isReadOnly()) {
                Optional.ofNullable(yes).ifPresent(button -> button.setEnabled(false));
                Optional.ofNullable(no).ifPresent(button -> button.setEnabled(false));
            }
        }
    }

    public Sku getSku() {
        return sku;
    }

    public boolean isNeedHotline() {
        return needHotline;
    }

    /**
     * Takes effect only on the next bind; the row must be bound again for the icon to change.
     */
    public void setNeedHotline(boolean needHotline) {
        this.needHotline = needHotline;
    }

}
