/*
 * Binds one profile field as a FlexibleAdapter section item under a ProfileCategoryHeader, with
 * the shared ProfileItem holding the field's state. getItemViewType turns the field's data type
 * into a view type number, and createViewHolder, getLayoutRes and bindViewHolder must agree on
 * those numbers. Text rows push typing into item.value through a watcher that is attached only
 * while focused. Spinner rows store the selected option. Date and month-year rows open picker
 * dialogs that write item.value, clear item.error and call notifyItemChanged so the row rebinds.
 * Button rows turn fieldId into a ScanType and hand it to the adapter's photo callback.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendavio.app.R
import com.fendavio.app.nextgen.helpers.AdapterTextWatcher
import com.fendavio.app.nextgen.helpers.FixedTextInputEditText
import com.fendavio.infrastructure.protocol.EmployeeField
import com.fendavio.infrastructure.protocol.EmployeeFieldType
import com.fendavio.infrastructure.protocol.ScanType
import com.fendavio.utils.DateUtils
import com.google.android.material.textfield.TextInputLayout
import com.whiteelephant.monthpicker.MonthPickerDialog

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.ISectionable
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.disposables.Disposable

import java.util.Calendar

/**
 * The text watcher, spinner listener and picker callbacks all write into item, so every edit made
 * in the row lands in the same object the screen later reads.
 */
open class ProfileCategorySection(
    private var header: ProfileCategoryHeader,
    val item: ProfileItem,
    val local: Boolean
) : ISectionable<FlexibleViewHolder, ProfileCategoryHeader> {

    /**
     * Only view types 1 and 6 get their own holders; every other type, including 2 and 7, uses the
     * text holder, which matches the default layout chosen in getLayoutRes.
     */
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder {
        return when (itemViewType) {
            1 -> ProfileCategorySpinnerSectionViewHolder(view, adapter)
            6 -> ProfileCategoryButtonSectionViewHolder(view, adapter)
            else -> ProfileCategoryTextSectionViewHolder(view, adapter)
        }
    }

    /**
     * NEXT moves focus to the next focusable view. DONE returns false when nothing lies below, so
     * the system's default DONE handling runs; otherwise it moves focus forward. Every other
     * action is consumed by returning true.
     */
    private val mActionListener = TextView.OnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            val viewNext = v.focusSearch(View.FOCUS_FORWARD)
            viewNext?.requestFocus()
        } else if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.focusSearch(View.FOCUS_DOWN) ?: return@OnEditorActionListener false
            val forward = v.focusSearch(View.FOCUS_FORWARD)
            forward?.requestFocus()
        }
        true
    }

    /**
     * There is one watcher per section, and it copies each text change into item.value. It is
     * attached only while the field has focus, so that setText during binding does not count as a
     * user edit.
     */
    private val textWatcher = object : AdapterTextWatcher() {
        override fun onTextChanged(string: String) {
            item.value = string
        }
    }

    private var disposable: Disposable? = null

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        if (holder is ProfileCategoryTextSectionViewHolder) {
            holder.fieldLayout.hint = item.title
            // Holders are recycled, so the watcher still attached may belong to another section;
            // it is removed before setText so the new text is not written into that other item.
            holder.attachedWatcher?.let { holder.field.removeTextChangedListener(it) }
            holder.attachedWatcher = null
            holder.field.setText(item.value)
            holder.field.setOnEditorActionListener(mActionListener)

            // View types 3, 4 and 5 are picker-driven and are never typed into; all other types
            // reaching this holder (0, 2, 7) are editable text.
            if (itemViewType != 3 && itemViewType != 4 && itemViewType != 5) {
                // Gaining focus attaches the watcher and losing it detaches it. Either change also
                // clears a pending error on both item and field.
                holder.field.onFocusChangeListener =
                    View.OnFocusChangeListener { v, hasFocus ->
                        val items = v as EditText
                        if (hasFocus) {
                            items.addTextChangedListener(textWatcher)
                            holder.attachedWatcher = textWatcher
                        } else {
                            items.removeTextChangedListener(textWatcher)
                            holder.attachedWatcher = null
                        }

                        if (item.error) {
                            item.error = false
                            holder.field.error = null
                        }
                    }
                // If the field already has focus when it is rebound, the focus listener will not
                // fire again, so the watcher is attached here.
                if (holder.field.hasFocus()) {
                    holder.field.addTextChangedListener(textWatcher)
                    holder.attachedWatcher = textWatcher
                }

                // TEXT and NUMBER share view type 0, so the keyboard type is picked from dataType;
                // anything that is not NUMBER gets plain text input.
                if (item.dataType == EmployeeFieldType.NUMBER) {
                    holder.field.inputType = InputType.TYPE_CLASS_NUMBER
                } else {
                    holder.field.inputType = InputType.TYPE_CLASS_TEXT
                }

            } else {
                // The field cannot take focus or show a cursor, so a tap runs the click listener
                // and opens a dialog instead of the keyboard.
                holder.field.apply {
                    isFocusable = false
                    isCursorVisible = false
                }
                // DATE and DATE_TIME both use the same day-month-year picker.
                if (itemViewType == 3 || itemViewType == 4) {
                    holder.field.setOnClickListener{
                        showDatePicker(adapter, holder.field.context, position)
                    }
                } else if (itemViewType == 5) {
                    holder.field.setOnClickListener{
                        showMonthYearPicker(adapter, holder.field.context, position)
                    }
                }
            }

            // A non-null empty error marks the field as invalid without message text. Null clears
            // any mark left over from a recycled holder.
            if (item.error) {
                holder.field.error = ""
            } else {
                holder.field.error = null
            }

            holder.field.isEnabled = !item.readOnly

        } else if (holder is ProfileCategorySpinnerSectionViewHolder){
            holder.fieldName.text = item.title
            // A new adapter is built on each bind from the values of subItems in the map's
            // iteration order; the same unchanged map is searched below, so the index found
            // matches the list shown.
            val adapter = CustomSpinnerAdapter(
                holder.itemView.context,
                R.layout.profile_spinner_item,
                item.subItems.values.toMutableList()
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            holder.spinner.adapter = adapter
            holder.spinner.isEnabled = !item.readOnly
            // The stored value is preselected when it is among the options; a null or unknown
            // value selects the first option. With no options, no selection is set.
            if (item.subItems.isNotEmpty()) {
                val position = item.subItems.values.indexOf(item.value)
                if (position > -1) {
                    holder.spinner.setSelection(position)
                } else {
                    holder.spinner.setSelection(0)
                }
            }
            // This listener is set after setSelection, and Spinner can still report the initial
            // selection after layout. For example, with a null value and options A and B,
            // item.value can become A without any user action.
            holder.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The display string is stored, not the map key.
                    item.value = adapter.getItem(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } else if (holder is ProfileCategoryButtonSectionViewHolder){
            holder.button.text = item.title
            holder.button.setOnClickListener {
                // fieldId is used as an index into LocalProfileCategoryType.values(), so it must
                // be a valid ordinal of that enum. The cast requires this item to be hosted by
                // ProfileFlexibleAdapter.
                val type =  LocalProfileCategoryType.values()[item.fieldId].let {
                    when (it) {
                        LocalProfileCategoryType.BankCardPhoto -> ScanType.BankCard
                        LocalProfileCategoryType.DocumentPhoto -> ScanType.Passport
                        LocalProfileCategoryType.OtherPhoto -> ScanType.Other
                    }
                }
                (adapter as ProfileFlexibleAdapter).callback.doPhoto(type)

            }
        }
    }

    override fun unbindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: FlexibleViewHolder,
        position: Int
    ) {
        if (item.fieldId == EmployeeField.PERSONAL_PHONE.ordinal) disposable?.dispose()
    }

    override fun getBubbleText(position: Int): String {
        return ""
    }

    override fun getHeader(): ProfileCategoryHeader = header

    // View type ids shared by createViewHolder, bindViewHolder and getLayoutRes
    override fun getItemViewType(): Int {
       // The when is exhaustive over EmployeeFieldType, so adding an enum constant forces a choice
       // of view type here.
       return when (item.dataType){
        EmployeeFieldType.TEXT -> 0
        EmployeeFieldType.NUMBER -> 0
        EmployeeFieldType.SPINNER -> 1
        EmployeeFieldType.MULTISELECT -> 2
        EmployeeFieldType.DATE -> 3
        EmployeeFieldType.DATE_TIME -> 4
        EmployeeFieldType.MONTH_YEAR -> 5
        EmployeeFieldType.BUTTON -> 6
        EmployeeFieldType.PHOTOS -> 7
       }
    }

    /**
     * Every type other than 1 and 6 uses profile_category_item, which must provide the
     * field_layout and field ids that the text holder looks up.
     */
    override fun getLayoutRes(): Int {
        return when (itemViewType) {
            1 -> R.layout.profile_category_spinner_item
            6 -> R.layout.profile_category_button_item
            else -> R.layout.profile_category_item
        }
    }

    /**
     * Returning the full span count gives each field a whole row in a grid layout.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun isDraggable(): Boolean {
        return false
    }

    override fun isSwipeable(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun isHidden(): Boolean {
        return false
    }

    override fun isSelectable(): Boolean {
        return false
    }

    override fun onViewAttached(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: FlexibleViewHolder?,
        position: Int
    ) {
    }

    override fun onViewDetached(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: FlexibleViewHolder?,
        position: Int
    ) {
    }



    /**
     * The setters ignore their arguments, so the constant flags returned above cannot be changed
     * from outside.
     */
    override fun setDraggable(draggable: Boolean) {

    }

    /**
     * Lets the adapter move this item under a different header.
     */
    override fun setHeader(header: ProfileCategoryHeader) {
        this.header = header
    }

    override fun setEnabled(enabled: Boolean) {

    }

    override fun setHidden(hidden: Boolean) {
    }

    override fun setSelectable(selectable: Boolean) {
    }

    override fun setSwipeable(swipeable: Boolean) {
    }

    /**
     * Returning true means the adapter treats any update of this item as a change to redraw.
     */
    override fun shouldNotifyChange(newItem: IFlexible<*>?): Boolean {
        return true
    }

    /**
     * The !! lookups throw when the layout lacks these ids. attachedWatcher records which watcher
     * is currently attached to the field so the next bind can remove it.
     */
    inner class ProfileCategoryTextSectionViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) :
        FlexibleViewHolder(view, adapter) {

        val fieldLayout: TextInputLayout = view!!.findViewById<TextInputLayout>(R.id.field_layout)!!
        val field: FixedTextInputEditText = view!!.findViewById<FixedTextInputEditText>(R.id.field)!!
        var attachedWatcher: AdapterTextWatcher? = null

    }

    inner class ProfileCategorySpinnerSectionViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) :
        FlexibleViewHolder(view, adapter) {

        val fieldName: TextView = view!!.findViewById<TextView>(R.id.field_name)!!
        val spinner: Spinner = view!!.findViewById<Spinner>(R.id.spinner)!!

    }

    inner class ProfileCategoryButtonSectionViewHolder(view: View?, adapter: FlexibleAdapter<out IFlexible<*>>?) :
        FlexibleViewHolder(view, adapter) {

        val fieldName: TextView = view!!.findViewById<TextView>(R.id.field_name)!!
        val button: Button = view!!.findViewById<Button>(R.id.button)!!

    }

    /**
     * The dialog opens at the current month and year and allows years from the current one to ten
     * later. selectedMonth is zero-based, so month 0 is stored as 1/ followed by the year.
     */
    private fun showMonthYearPicker(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        context: Context,
        position: Int
    ) {
        val today = Calendar.getInstance()
        val builder: MonthPickerDialog.Builder = MonthPickerDialog.Builder(
            context,
            object : MonthPickerDialog.OnDateSetListener {
                override fun onDateSet(selectedMonth: Int, selectedYear: Int) {
                    item.value = "${selectedMonth + 1}/${selectedYear}"
                    item.error = false
                    adapter.notifyItemChanged(position)
                }
            }, today.get(Calendar.YEAR), today.get(Calendar.MONTH)
        )

        builder.setActivatedMonth(today.get(Calendar.MONTH))
            .setMinYear(today.get(Calendar.YEAR))
            .setMaxYear(today.get(Calendar.YEAR) + 10)
            .build()
            .show()
    }

    /**
     * As an inner class it writes into the enclosing section's item. It fills the calendar created
     * when the dialog opened, so the time of day stays the opening time. The zero-based month goes
     * straight into Calendar.MONTH.
     */
    inner class DateSetListener(private val adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                private val calendar: Calendar,
                                private val position: Int
    ) : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            item.value = DateUtils.formatAsCompanyDayMonthYear(calendar.time)
            item.error = false
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * A fresh calendar is created on each call, so the dialog opens on today's date regardless of
     * any stored value.
     */
    private fun showDatePicker(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, context: Context, position: Int) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(
            context,
            DateSetListener(
                adapter,
                calendar,
                position
            ),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

}
