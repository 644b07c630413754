/*
 * Binds a free-entry report value to an EditText. The base holder's helpers fill the title,
 * description and photos, and the input type follows the value's DataType. A TextWatcher checks
 * each edit against the task's min and max and then sends it to callbacks.submitValue. The watcher
 * field holds the single listener attached by the last full bind, so a rebind can detach it first.
 */
package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;

import com.fendavio.app.R;
import com.fendavio.app.databinding.ReportTaskEditItemBinding;
import com.fendavio.infrastructure.protocol.DataType;
import com.fendavio.realm.dbmodel.ReportValue;

/**
 * A typed value row (string, numeric, currency): every edit is stored through the screen; a number
 * outside the task's range shows the range as the field's error.
 */
public final class EditViewHolder extends ReportValueViewHolder {
    public final ReportTaskEditItemBinding binding;
    /**
     * Null until the first full bind.
     */
    private TextWatcher watcher;

    public EditViewHolder(ReportTaskEditItemBinding binding, ReportValueFactory callbacks) {
        super(binding.getRoot(), callbacks);
        this.binding = binding;
    }

    /**
     * A partial bind keeps the text the user is typing and refreshes the rest.
     */
    @Override
    public void bind(Object item, boolean partial) {
        ReportValue value = ReportValueFactory.toReportValue(item);
        bindTitle(binding.include, value);
        bindDescription(binding.description, value);
        bindPhotos(binding.photoButton, binding.photoStrip, value, false);
        // The error is refreshed from the stored value even on a partial bind.
        showRangeError(value, value.getValue());
        if (partial) {
            return;
        }
        // The old watcher is removed before setText, so setText does not submit the stored value
        // back, and a recycled row's old watcher stops writing to its former value.
        if (watcher != null) {
            binding.editText.removeTextChangedListener(watcher);
        }
        boolean number = value.getType() == DataType.numeric.ordinal() || value.getType() == DataType.currency.ordinal();
        // Only currency allows a decimal point. Numeric takes digits only, and any other type gets
        // multi-line text.
        if (value.getType() == DataType.currency.ordinal()) {
            binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (number) {
            binding.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            binding.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        binding.editText.setText(value.getValue());
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                showRangeError(value, text);
                callbacks.submitValue(value, text);
            }
        };
        binding.editText.addTextChangedListener(watcher);
    }

    /**
     * The range applies to numbers only and only when the task sets one (min and max not both 0).
     */
    private void showRangeError(ReportValue value, String text) {
        boolean number = value.getType() == DataType.numeric.ordinal() || value.getType() == DataType.currency.ordinal();
        boolean outside = false;
        // Empty text never shows an error. With min 1 and max 10, "12" is outside and "5" is
        // inside. "2.5" does not parse as a long, so it counts as outside.
        if (number && text != null && !text.isEmpty() && (value.getMin() != 0 || value.getMax() != 0)) {
            Long parsed = kotlin.text.StringsKt.toLongOrNull(text);
            outside = parsed == null || parsed < value.getMin() || parsed > value.getMax();
        }
        binding.textInputLayout.setError(outside
                ? binding.getRoot().getContext().getString(R.string.task_value_range, value.getMin(), value.getMax())
                : null);
    }
}
