/*
 * Binds a report value answered from a fixed list. The base holder's helpers fill the title,
 * description and photo views, and the option names feed an autocomplete field whose pick is sent
 * to callbacks.submitValue.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.fendavio.app.databinding.ReportTaskDictionaryItemBinding;
import com.fendavio.realm.dbmodel.DictionaryValueOption;
import com.fendavio.realm.dbmodel.ReportValue;

import java.util.ArrayList;
import java.util.List;

/**
 * A dictionary task row: the answer is one of the task's options, picked from a drop-down and
 * stored through the screen.
 */
public final class DictionaryViewHolder extends ReportValueViewHolder {
    public final ReportTaskDictionaryItemBinding binding;

    public DictionaryViewHolder(ReportTaskDictionaryItemBinding binding, ReportValueFactory callbacks) {
        super(binding.getRoot(), callbacks);
        this.binding = binding;
    }

    @Override
    public void bind(Object item, boolean partial) {
        ReportValue value = ReportValueFactory.toReportValue(item);
        bindTitle(binding.include, value);
        bindDescription(binding.description, value);
        bindPhotos(binding.photoButton, binding.photoStrip, value, false);
        // Hidden on every bind, so an error left visible on a recycled view is cleared.
        binding.fieldError.setVisibility(View.GONE);
        // Names keep the order getDictionaryOptions gives. An empty option list gives an empty
        // drop-down.
        List<String> options = new ArrayList<>();
        for (DictionaryValueOption option : value.getDictionaryOptions()) {
            options.add(option.getName());
        }
        // A new adapter is built on every bind, so a recycled row shows this value's options, not
        // the previous row's.
        binding.dictionaryAutocomplete.setAdapter(new ArrayAdapter<>(binding.getRoot().getContext(), android.R.layout.simple_list_item_1, options));
        // false: setting the current answer does not filter the drop-down.
        binding.dictionaryAutocomplete.setText(value.getValue(), false);
        // Each bind replaces the listener with one that captures this bind's value. A pick
        // therefore updates the row's current value with the chosen name string.
        binding.dictionaryAutocomplete.setOnItemClickListener((parent, view, position, id) ->
                callbacks.submitValue(value, (String) parent.getItemAtPosition(position)));
    }
}
