/*
 * Renders a single report value as a task card whose layout depends on the value's data type: a
 * text or number field, yes/no buttons, or a photo button. getItemViewType maps the stored type
 * ordinal to one of four view types, which then picks both the layout and the holder subclass.
 * Binding fills in the name, a description with a blue hotline, and the planogram, barcode and
 * photo controls, and colours the card when the task is completed. User input flows back through
 * ReportTaskInterface: typed text and the yes button save a value, the no button opens the hotline
 * dialog, and the other buttons open a planogram, barcode or camera. Edit fields push text only
 * while focused, and unbinding removes their listeners.
 */
package com.fendavio.app.nextgen.adapters.taskAdapter;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.nextgen.helpers.AdapterOnClickListener;
import com.fendavio.app.nextgen.helpers.AdapterTextWatcher;
import com.fendavio.app.nextgen.uimodel.BarCode;
import com.fendavio.app.nextgen.uimodel.Planogram;
import com.fendavio.app.view.HotlineButton;
import com.fendavio.domain.services.AttachmentService;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.fendavio.utils.CallableHelper;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.view.IconicsImageButton;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import io.realm.RealmResults;

import j$.util.Optional;

import java.util.List;
import java.util.Objects;

public class ReportTaskSection extends AdapterTaskSection<ReportTaskSection.ReportTaskHolder> implements ISectionable<ReportTaskSection.ReportTaskHolder, HeaderItem> {
    /**
     * View-type ids returned by getItemViewType; they also choose the layout and holder, so they
     * must stay distinct from each other and from the SKU card's type.
     */
    private static final int TYPE_BOOL = 0;
    private static final int TYPE_NUMBER = 2;
    private static final int TYPE_STRING = 1;
    private static final int TYPE_PHOTO = 3;
    /**
     * The first entry of rvList; every click, text edit and bind reads or writes through this one
     * value.
     */
    private final ReportValue rv;
    private final RealmResults<ReportValue> rvList;
    private final Sku sku;
    private HeaderItem header;
    private final AdapterTextWatcher textWatcher;
    private final View.OnClickListener onClickListener;
    private AttachmentService attachmentService = FendavioApplication.getSelf().getServices().getAttachmentService();

    public ReportTaskSection(CallableHelper<Boolean> callableHelper, RealmResults<ReportValue> rvList, Sku sku, HeaderItem header, boolean isCompleted, ReportTaskInterface taskInterface) {
        super(isCompleted, callableHelper);
        // rvList must hold at least one value, because its first element is taken here.
        this.rv = rvList.first();
        this.rvList = rvList;
        this.sku = sku;
        this.header = header;
        // Each text change is forwarded as typed; the watcher is attached only while the field has
        // focus.
        textWatcher = new AdapterTextWatcher() {
            @Override
            public void onTextChanged(String s) {
                taskInterface.updateReportTaskValue(rv, s);
            }
        };
        onClickListener = new AdapterOnClickListener() {
            @Override
            public void onClick(View v, int groupPosition, int childPosition) {
                // Yes writes "1" directly, while no does not write "0" and opens the hotline
                // dialog instead.
                if (v.getId() == R.id.yes) {
                    taskInterface.updateReportTaskValue(rv, "1");
                } else if (v.getId() == R.id.no) {
                    taskInterface.displayHotlineDialog(rv);
                } else if (v.getId() == R.id.planogram_button) {
                    taskInterface.displayPlanogram(new Planogram(attachmentService.getStorageFilePath(rv.getAttachement()), rv.getName()));
                } else if (v.getId() == R.id.barcode_button) {
                    // This is reached only when the barcode button is shown, and bind shows it
                    // only when the value has a SKU with a barcode.
                    taskInterface.displayBarcode(new BarCode(rv.getSku().getName(), rv.getSku().getBarcode()));
                } else {
                    // Any other id, such as either photo button, starts the photo flow.
                    taskInterface.makePhoto(rv);
                }

            }
        };
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReportTaskSection that = (ReportTaskSection) o;

        // Only rv and sku count toward equality; header, rvList and completion state are ignored,
        // and hashCode mixes the same two fields.
        if (rv != null ? !rv.equals(that.rv) : that.rv != null) return false;
        return sku != null ? sku.equals(that.sku) : that.sku == null;
    }

    @Override
    public int hashCode() {
        int result = rv != null ? rv.hashCode() : 0;
        result = 31 * result + (sku != null ? sku.hashCode() : 0);
        return result;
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
    public int getItemViewType() {
        // The stored type is used as an index into DataType, so it must be a valid ordinal or this
        // throws ArrayIndexOutOfBoundsException.
        DataType dataType = DataType.values()[rv.getType()];
        if (dataType.equals(DataType.bool)) {
            return TYPE_BOOL;
        } else if (dataType.equals(DataType.photo)) {
            return TYPE_PHOTO;
        } else if (dataType.equals(DataType.string)) {
            return TYPE_STRING;
        } else if (dataType.equals(DataType.currency) || dataType.equals(DataType.numeric)) {
            return TYPE_NUMBER;
        }
        return TYPE_STRING;
    }

    @Override
    public int getLayoutRes() {

        // Number and string share the edit layout; the edit holder then sets the keyboard for each
        // type.
        int type = getItemViewType();
        if (type == TYPE_NUMBER || type == TYPE_STRING) {
            return R.layout.report_task_edit_item;
        } else if (type == TYPE_BOOL) {
            return R.layout.report_task_yesno_item;
        } else if (type == TYPE_PHOTO) {
            return R.layout.report_task_photo_item;
        }
        return 0;
    }

    @Override
    public ReportTaskHolder createViewHolder(View view, FlexibleAdapter adapter) {
        LayoutInflater inflater = LayoutInflater.from(view.getContext());
        // The parent view must be a ViewGroup, and the inflated item is not attached to it here.
        ViewGroup viewGroup = (ViewGroup) view;
        int type = getItemViewType();
        if (type == TYPE_NUMBER || type == TYPE_STRING) {
            return new ReportTaskEditHolder(inflater.inflate(R.layout.report_task_edit_item, viewGroup, false), adapter, type);
        } else if (type == TYPE_BOOL) {
            return new ReportTaskYesNoHolder(inflater.inflate(R.layout.report_task_yesno_item, viewGroup, false), adapter);
        } else if (type == TYPE_PHOTO) {
            return new ReportTaskPhotoHolder(inflater.inflate(R.layout.report_task_photo_item, viewGroup, false), adapter);
        }

        return null;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final ReportTaskHolder holder, int position, List<Object> payloads) {
        // Text and the focus listener are set only on a full bind, so a payload rebind after a
        // save does not overwrite what the user is typing.
        if (payloads.isEmpty()) {
            if (holder instanceof ReportTaskEditHolder) {
                ReportTaskEditHolder editHolder = (ReportTaskEditHolder) holder;
                editHolder.mValue.setText(rv.getValue());
                // Attaching the watcher on focus and removing it on blur keeps programmatic text
                // changes on an unfocused field, such as the setText just above, from being saved
                // back.
                editHolder.mValue.setOnFocusChangeListener((v, hasFocus) -> {
                    if (hasFocus) {
                        editHolder.mValue.addTextChangedListener(textWatcher);
                    } else {
                        editHolder.mValue.removeTextChangedListener(textWatcher);
                    }
                });
            }
        }
        // Sections created by ReportSkuTaskSection pass a null sku and show only the value name;
        // with a sku, the text reads as the SKU name, a line break, then the value name.
        if (sku != null) {
            holder.name.setText(sku.getName());
            holder.name.append("\n");
            holder.name.append(rv.getName());
        } else {
            holder.name.setText(rv.getName());
        }

        // There are four cases: neither text hides the view; description only; hotline only, in
        // blue; or description, a line break, then the blue hotline.
        if (TextUtils.isEmpty(rv.getDescription()) && TextUtils.isEmpty(rv.getHotline())) {
            holder.description.setVisibility(View.GONE);
        } else {
            holder.description.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(rv.getDescription())) {
                holder.description.setText(rv.getDescription());
                if (!TextUtils.isEmpty(rv.getHotline())) {
                    holder.description.append("\n");
                    holder.description.append(getHotlineText(rv));
                }
            } else {
                holder.description.setText(getHotlineText(rv));
            }
        }

        // This is the base holder's photo_button field; the photo layout's make_photo button lives
        // in the subclass's own field of the same name and is handled further down.
        if (holder.mPhotoBtn != null) {
            holder.mPhotoBtn.setVisibility(isPhotoButtonVisible(rv) ? View.VISIBLE : View.GONE);
            if (holder.mPhotoBtn.getVisibility() == View.VISIBLE) {
                // The icon is green once a photo exists for the value and black otherwise.
                holder.mPhotoBtn.getIcon().color(IconicsColor.colorInt(rv.isPhotoExist() ? getColor(holder.mPhotoBtn.getContext(), R.color.camera_green_icon_color) : getColor(holder.mPhotoBtn.getContext(), R.color.text_black_color)));
                holder.mPhotoBtn.setOnClickListener(onClickListener);
            }
        }

        if (rv.hasAttachment()) {
            holder.planogram.setVisibility(View.VISIBLE);
            holder.planogram.setOnClickListener(onClickListener);
        } else {
            holder.planogram.setVisibility(View.GONE);
        }

        // The barcode button is shown only when the value's own SKU has a barcode, which is what
        // the click handler reads.
        if (rv.getSku() != null && rv.getSku().getBarcode() != null) {
            holder.barCodeView.setVisibility(View.VISIBLE);
            holder.barCodeView.setOnClickListener(onClickListener);
        } else {
            holder.barCodeView.setVisibility(View.GONE);
        }

        if (holder instanceof ReportTaskYesNoHolder) {
            ReportTaskYesNoHolder yesNoHolder = (ReportTaskYesNoHolder) holder;
            // A null value leaves both buttons unselected; otherwise "1" selects yes, "0" selects
            // no, and any other string selects neither.
            if (rv.getValue() != null) {
                yesNoHolder.yes.setIsSelected(Objects.equals(rv.getValue(), "1"));
                yesNoHolder.no.setIsSelected(Objects.equals(rv.getValue(), "0"));
            } else {
                yesNoHolder.yes.setIsSelected(false);
                yesNoHolder.no.setIsSelected(false);
            }

            yesNoHolder.no.setOnClickListener(onClickListener);
            yesNoHolder.yes.setOnClickListener(onClickListener);
        } else if (holder instanceof ReportTaskPhotoHolder) {
            ReportTaskPhotoHolder photoHolder = (ReportTaskPhotoHolder) holder;
            // Here the subclass field bound to make_photo is used; its selected state mirrors
            // whether a photo exists.
            photoHolder.mPhotoBtn.setSelected(rv.isPhotoExist());
            photoHolder.mPhotoBtn.setOnClickListener(onClickListener);
        }
        // Runs on every bind, payload or not, so the card colour follows the completion flag that
        // ReportSkuTaskSection updates before notifying.
        setTaskColor(holder);
    }

    /**
     * Example: a bool value that requires a photo shows the button only after it is answered "1",
     * while a string or numeric one always shows it; currency and photo types fall through to the
     * same "1" check.
     */
    private boolean isPhotoButtonVisible(ReportValue rv) {
        if (rv.isRequiresPhoto()) {
            DataType dataType = DataType.values()[rv.getType()];
            if (dataType.equals(DataType.string) || dataType.equals(DataType.numeric)) {
                return true;
            }
            return Objects.equals(rv.getValue(), "1");
        }
        return false;
    }

    @NonNull
    private SpannableStringBuilder getHotlineText(ReportValue rv) {
        // Colours the whole hotline text blue by spanning from 0 to its length.
        SpannableStringBuilder hotline = new SpannableStringBuilder(rv.getHotline());
        hotline.setSpan(new ForegroundColorSpan(Color.BLUE), 0, hotline.length(), 0);
        return hotline;
    }

    private void setTaskColor(ReportTaskHolder holder) {
        if (isCompleted()) {
            holder.mCardView.setCardBackgroundColor(getColor(holder.mCardView.getContext(), R.color.clr_light_green));
        } else {
            holder.mCardView.setCardBackgroundColor(Color.TRANSPARENT);
        }
    }

    private int getColor(Context context, @ColorRes int clrId) {
        return ContextCompat.getColor(context, clrId);
    }


    @Override
    public void unbindViewHolder(FlexibleAdapter adapter, ReportTaskHolder holder, int position) {
        // Removing both listeners stops a recycled edit field from writing later text into this
        // section's value.
        if (holder instanceof ReportTaskEditHolder) {
            ReportTaskEditHolder editHolder = (ReportTaskEditHolder) holder;
            editHolder.mValue.removeTextChangedListener(textWatcher);
            editHolder.mValue.setOnFocusChangeListener(null);
        }
    }

    public ReportValue getRv() {
        return rv;
    }

    public RealmResults<ReportValue> getRvList() {
        return rvList;
    }

    /**
     * Takes the full row when the list uses a grid layout.
     */
    @Override
    public int getSpanSize(int spanCount, int position) {
        return spanCount;
    }

    /**
     * Drag, swipe, enabled, selection and hiding are fixed off, and their setters ignore the
     * argument.
     */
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
    public void setSwipeable(boolean b) {

    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void setEnabled(boolean b) {

    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public void setSelectable(boolean b) {

    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public void setHidden(boolean b) {

    }

    @Override
    public boolean shouldNotifyChange(IFlexible iFlexible) {
        return false;
    }

    @Override
    public void onViewAttached(FlexibleAdapter adapter, ReportTaskHolder holder, int position) {
    }

    @Override
    public void onViewDetached(FlexibleAdapter adapter, ReportTaskHolder holder, int position) {
    }

    @Override
    public String getBubbleText(int position) {
        return null;
    }

    /**
     * Holder for the photo layout; its mPhotoBtn hides the base field of the same name and is
     * bound to make_photo.
     */
    class ReportTaskPhotoHolder extends ReportTaskHolder {
        HotlineButton mPhotoBtn;

        ReportTaskPhotoHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            mPhotoBtn = view.findViewById(R.id.make_photo);
            if (isReadOnly()) {
                // The button may be absent from the layout, so a null is tolerated before it is
                // disabled in read-only mode.
                Optional.ofNullable(mPhotoBtn).ifPresent(mPhotoBtn -> mPhotoBtn.setEnabled(false));
            }
        }
    }

    class ReportTaskYesNoHolder extends ReportTaskHolder {
        HotlineButton yes;
        HotlineButton no;

        /**
         * In read-only mode both answer buttons are disabled, and either one may be missing from
         * the layout.
         */
        ReportTaskYesNoHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            yes = view.findViewById(R.id.yes);
            no = view.findViewById(R.id.no);
            if (isReadOnly()) {
                Optional.ofNullable(yes).ifPresent(yes -> yes.setEnabled(false));
                Optional.ofNullable(no).ifPresent(no -> no.setEnabled(false));
            }
        }
    }

    class ReportTaskEditHolder extends ReportTaskHolder {
        EditText mValue;

        ReportTaskEditHolder(View view, FlexibleAdapter adapter, int type) {
            super(view, adapter);
            mValue = view.findViewById(R.id.edit_text);
            switch (type) {
                case TYPE_NUMBER:
                    mValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // Numeric types get a decimal number keyboard capped at 10 characters, so for
                    // example "1234567.89" fills the limit; text types get a plain text keyboard.
                    mValue.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(10)
                    });
                    break;
                case TYPE_STRING:
                    mValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
            if (isReadOnly()) {
                mValue.setEnabled(false);
            }
        }
    }

    /**
     * Base holder shared by all three layouts. bind uses name, description, card, planogram and
     * barcode without null checks, so every layout must contain those ids.
     */
    class ReportTaskHolder extends FlexibleViewHolder {

        TextView name;
        TextView description;
        CardView mCardView;
        LinearLayout mPlanogramLayout;
        IconicsImageButton planogram;
        IconicsImageButton barCodeView;
        IconicsImageButton mPhotoBtn;

        ReportTaskHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            name = view.findViewById(R.id.name);
            description = view.findViewById(R.id.description);
            mCardView = view.findViewById(R.id.card);
            planogram = view.findViewById(R.id.planogram_button);
            barCodeView = view.findViewById(R.id.barcode_button);
            mPlanogramLayout = view.findViewById(R.id.planogram_layout);
            mPhotoBtn = view.findViewById(R.id.photo_button);
            // In read-only mode the optional photo_button is disabled when it is present.
            if (isReadOnly()) {
                Optional.ofNullable(mPhotoBtn).ifPresent(photoButton -> photoButton.setEnabled(false));
            }

        }


    }
}
