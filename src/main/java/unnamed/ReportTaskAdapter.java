/*
 * Feeds a RecyclerView with report rows: each item is turned into a view type code, a holder is
 * built for that code, and the item is bound into it. getItemViewType converts an item with
 * ReportValueFactory.toReportValue and returns -1 for a header or a code from the value's
 * DataType. onCreateViewHolder maps that code to one of five layouts and checks each layout's
 * required child views. The bind methods then fill a header directly or hand the item to its
 * holder. The items list is read on every call, and each non-header holder also receives the
 * shared ReportValueFactory.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.R;
import com.fendavio.app.databinding.ReportTaskDictionaryItemBinding;
import com.fendavio.app.databinding.ReportTaskEditItemBinding;
import com.fendavio.app.databinding.ReportTaskItemBinding;
import com.fendavio.app.databinding.ReportTaskPhotoItemBinding;
import com.fendavio.app.databinding.ReportTaskTitleBinding;
import com.fendavio.app.databinding.ReportTaskYesnoItemBinding;
import com.fendavio.app.view.HotlineButton;
import com.fendavio.infrastructure.protocol.CustomCategory;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Sku;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikepenz.iconics.view.IconicsImageButton;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.StringsKt;

public final class ReportTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and not final, so callers can swap the whole list. Nothing in the adapter notifies
     * RecyclerView of such a swap; counts and bindings just read whichever list is current.
     */
    public List items;
    /**
     * Passed unchanged to every edit, dictionary, photo and yes/no holder built in
     * onCreateViewHolder. Header holders never receive it.
     */
    public final ReportValueFactory valueMapper;

    public ReportTaskAdapter(List items, ReportValueFactory reportValueFactory) {
        this.items = items;
        this.valueMapper = reportValueFactory;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = this.items.get(position);
        ReportValue value = ReportValueFactory.toReportValue(item);
        // -1 marks a header row for a value that belongs to a SKU.
        if (value.getSku() != null && !(item instanceof Sku)) {
            return -1;
        }
        // The stored type is used as a DataType ordinal, so a value outside the enum's range
        // throws ArrayIndexOutOfBoundsException here rather than choosing a layout.
        switch (DataType.values()[value.getType()]) {
            case bool:
                return 0;
            case photo:
                return 1;
            case numeric:
                break;
            case currency:
                return 2;
            case string:
                return 3;
            case dictionary:
                return 4;
            default:
                // Guards against any DataType constant that has no case above.
                throw new NoWhenBranchMatchedException();
        }
        // Reached only by numeric, which breaks out of the switch, so numeric and currency share
        // code 2. A string value gives 3, and both 2 and 3 end in the edit layout because
        // onCreateViewHolder sends every code other than -1, 0, 1 and 4 there.
        return 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder reportViewHolder, int position) {
        boolean withPlan;
        Object item = this.items.get(position);
        // Headers are filled straight through the ReportTaskItemBinding, with no holder-side
        // logic. Any other holder is cast to BindableViewHolder and bound with false.
        if (reportViewHolder instanceof HeaderViewHolder) {
            HeaderViewHolder<ReportTaskItemBinding> headerViewHolder = (HeaderViewHolder<ReportTaskItemBinding>) reportViewHolder;
            // getClass() makes a null entry throw NullPointerException before the cast.
            item.getClass();
            // Unlike getItemViewType, this path casts directly, so a header item must itself be a
            // ReportValue.
            ReportValue reportValue = (ReportValue) item;
            TextView textView = (TextView) headerViewHolder.binding.title;
            textView.setText(reportValue.getName());
            // The plan line appears only for the DisplayWithPlan category; every other category
            // hides it.
            if (reportValue.getCustomServiceCategory() == CustomCategory.DisplayWithPlan.ordinal()) {
                withPlan = true;
            } else {
                withPlan = false;
            }
            TextView planView = headerViewHolder.binding.headerPlan;
            if (withPlan) {
                planView.setVisibility(View.VISIBLE);
                Context context = planView.getContext();
                String weightPlan = reportValue.getWeightPlan();
                String plan = "";
                // A null or blank weight plan leaves plan as an empty string, and the label is
                // still shown. For example, "  " is blanked to null and gives "", while "12"
                // passes through unchanged.
                if (weightPlan != null) {
                    if (StringsKt.isBlank(weightPlan)) {
                        weightPlan = null;
                    }
                    if (weightPlan != null) {
                        plan = weightPlan;
                    }
                }
                // The task_plan_label format string receives the plan as its only argument.
                planView.setText(context.getString(R.string.task_plan_label, plan));
            } else {
                // Both visibility and text are reset because holders are reused. Without this, a
                // recycled header could keep another row's plan.
                planView.setVisibility(View.GONE);
                planView.setText("");
            }
            TextView descriptionView = headerViewHolder.binding.description;
            String description = reportValue.getDescription();
            // A null or blank description hides the view and ends the bind. Otherwise the view is
            // made visible again, which matters when a reused holder had it hidden.
            if (description == null || StringsKt.isBlank(description)) {
                descriptionView.setVisibility(View.GONE);
                return;
            }
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(reportValue.getDescription());
            return;
        }
        ((BindableViewHolder) reportViewHolder).bind(item, false);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder reportViewHolder, int position, List payloads) {
        // getClass() serves as a null check on payloads, throwing before any binding.
        payloads.getClass();
        // Only edit holders get the payload-aware bind. The flag is true when RecyclerView passes
        // any payload, such as one from notifyItemChanged with a payload object, and false for a
        // plain rebind. Every other holder falls back to the two-argument method, which ignores
        // payloads.
        if (reportViewHolder instanceof EditViewHolder) {
            Object item = this.items.get(position);
            ((EditViewHolder) reportViewHolder).bind(item, true ^ payloads.isEmpty());
            return;
        }
        onBindViewHolder(reportViewHolder, position);
    }

    // When a required child view is missing, its resource name is logged and null is returned.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // missingId is set either just before a lookup or in the branch where that lookup fails,
        // so at any failure it names the absent view. description needs no update because it is
        // the first lookup in every layout.
        int missingId = R.id.description;
        // View type codes map to layouts: -1 to the header item, 0 to yes/no, 1 to photo, 4 to
        // dictionary, and any other code to the edit item.
        if (viewType != -1) {
            ReportValueFactory reportValueFactory = this.valueMapper;
            if (viewType != 0) {
                if (viewType != 1) {
                    if (viewType != 4) {
                        // The edit layout is checked in this order: description, edit_text, the
                        // title include, photo_button, photo_strip, text_input_layout, value_row.
                        // An EditViewHolder is built only when all of them exist.
                        View view = inflater.inflate(R.layout.report_task_edit_item, viewGroup, false);
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
                            missingId = R.id.edit_text;
                            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.edit_text);
                            if (textInputEditText != null) {
                                View include = ViewBindings.findChildViewById(view, R.id.include);
                                if (include != null) {
                                    // The returned title binding is not kept; only the include's
                                    // presence decides the path.
                                    ReportTaskTitleBinding.bind(include);
                                    if ((IconicsImageButton) ViewBindings.findChildViewById(view, R.id.photo_button) != null) {
                                        if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.photo_strip) != null) {
                                            // Casting the root throws ClassCastException, instead
                                            // of returning null, if the layout's root is not a
                                            // MaterialCardView.
                                            MaterialCardView materialCardView = (MaterialCardView) view;
                                            missingId = R.id.text_input_layout;
                                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.text_input_layout);
                                            if (textInputLayout != null) {
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.value_row) != null) {
                                                    return new EditViewHolder(ReportTaskEditItemBinding.bind(view), reportValueFactory);
                                                }
                                                missingId = R.id.value_row;
                                            }
                                        } else {
                                            missingId = R.id.photo_strip;
                                        }
                                    } else {
                                        missingId = R.id.photo_button;
                                    }
                                } else {
                                    missingId = R.id.include;
                                }
                            }
                        }
                        // Example: if photo_button is absent, missingId holds R.id.photo_button,
                        // and getResourceName supplies its full package:id/photo_button name for
                        // the log.
                        Log.e("ReportTaskAdapter", "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                        return null;
                    }
                    // The dictionary layout adds dictionary_autocomplete, dictionary_input_layout
                    // and field_error to the checks the edit layout makes, and has no edit_text or
                    // text_input_layout.
                    View view = inflater.inflate(R.layout.report_task_dictionary_item, viewGroup, false);
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
                        missingId = R.id.dictionary_autocomplete;
                        MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.dictionary_autocomplete);
                        if (materialAutoCompleteTextView != null) {
                            missingId = R.id.dictionary_input_layout;
                            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.dictionary_input_layout);
                            if (textInputLayout != null) {
                                missingId = R.id.field_error;
                                TextView errorView = (TextView) ViewBindings.findChildViewById(view, R.id.field_error);
                                if (errorView != null) {
                                    View include = ViewBindings.findChildViewById(view, R.id.include);
                                    if (include != null) {
                                        ReportTaskTitleBinding.bind(include);
                                        if ((IconicsImageButton) ViewBindings.findChildViewById(view, R.id.photo_button) != null) {
                                            if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.photo_strip) != null) {
                                                MaterialCardView materialCardView = (MaterialCardView) view;
                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.value_row) != null) {
                                                    // Dictionary rows get their own holder type, which
                                                    // receives the same factory as edit rows.
                                                    return new DictionaryViewHolder(ReportTaskDictionaryItemBinding.bind(view), reportValueFactory);
                                                }
                                                missingId = R.id.value_row;
                                            } else {
                                                missingId = R.id.photo_strip;
                                            }
                                        } else {
                                            missingId = R.id.photo_button;
                                        }
                                    } else {
                                        missingId = R.id.include;
                                    }
                                }
                            }
                        }
                    }
                    Log.e("ReportTaskAdapter", "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                    return null;
                }
                // Photo rows need description, the title include, make_photo and photo_strip, but
                // not photo_button or value_row.
                View view = inflater.inflate(R.layout.report_task_photo_item, viewGroup, false);
                if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
                    View include = ViewBindings.findChildViewById(view, R.id.include);
                    if (include != null) {
                        ReportTaskTitleBinding.bind(include);
                        missingId = R.id.make_photo;
                        HotlineButton hotlineButton = (HotlineButton) ViewBindings.findChildViewById(view, R.id.make_photo);
                        if (hotlineButton != null) {
                            if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.photo_strip) != null) {
                                MaterialCardView materialCardView = (MaterialCardView) view;
                                // Photo and yes/no rows share SimpleValueViewHolder, each with a
                                // different binding type.
                                return new SimpleValueViewHolder(ReportTaskPhotoItemBinding.bind(view), reportValueFactory);
                            }
                            missingId = R.id.photo_strip;
                        }
                    } else {
                        missingId = R.id.include;
                    }
                }
                Log.e("ReportTaskAdapter", "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            // The yes/no layout is checked in this order: description, the title include, no,
            // photo_button, photo_strip, yes, yes_no_row.
            View view = inflater.inflate(R.layout.report_task_yesno_item, viewGroup, false);
            if ((TextView) ViewBindings.findChildViewById(view, R.id.description) != null) {
                View include = ViewBindings.findChildViewById(view, R.id.include);
                if (include != null) {
                    ReportTaskTitleBinding.bind(include);
                    missingId = R.id.no;
                    HotlineButton noButton = (HotlineButton) ViewBindings.findChildViewById(view, R.id.no);
                    if (noButton != null) {
                        if ((IconicsImageButton) ViewBindings.findChildViewById(view, R.id.photo_button) != null) {
                            if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.photo_strip) != null) {
                                MaterialCardView materialCardView = (MaterialCardView) view;
                                missingId = R.id.yes;
                                HotlineButton yesButton = (HotlineButton) ViewBindings.findChildViewById(view, R.id.yes);
                                if (yesButton != null) {
                                    // missingId moves to yes_no_row before its lookup, so a
                                    // missing row is reported under its own name.
                                    missingId = R.id.yes_no_row;
                                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.yes_no_row) != null) {
                                        return new SimpleValueViewHolder(ReportTaskYesnoItemBinding.bind(view), reportValueFactory);
                                    }
                                }
                            } else {
                                missingId = R.id.photo_strip;
                            }
                        } else {
                            missingId = R.id.photo_button;
                        }
                    }
                } else {
                    missingId = R.id.include;
                }
            }
            Log.e("ReportTaskAdapter", "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return null;
        }
        // Reached only for view type -1. Headers check description, header_plan, title and
        // title_container, and take no factory.
        View view = inflater.inflate(R.layout.report_task_item, viewGroup, false);
        TextView descriptionView = (TextView) ViewBindings.findChildViewById(view, R.id.description);
        if (descriptionView != null) {
            missingId = R.id.header_plan;
            TextView planView = (TextView) ViewBindings.findChildViewById(view, R.id.header_plan);
            if (planView != null) {
                MaterialCardView materialCardView = (MaterialCardView) view;
                missingId = R.id.title;
                TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                if (titleView != null) {
                    missingId = R.id.title_container;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.title_container) != null) {
                        return new HeaderViewHolder<>(ReportTaskItemBinding.bind(view));
                    }
                }
            }
        }
        Log.e("ReportTaskAdapter", "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
