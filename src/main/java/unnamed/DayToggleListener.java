package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.checkbox.MaterialCheckBox;

import java.time.DayOfWeek;
import java.util.Set;

/**
 * A weekday box of a route row: adds or removes its day from the row's selected days, rebinds the
 * row (the other boxes' enabled state follows the new selection); the routes screen watches the
 * adapter's item changes and sends the plan back.
 */
public final class DayToggleListener implements View.OnClickListener {
    public final RouteViewHolder holder;
    public final Set<DayOfWeek> selectedDays;
    public final DayOfWeek day;
    public final MaterialCheckBox box;

    public DayToggleListener(RouteViewHolder holder, Set<DayOfWeek> selectedDays, DayOfWeek day, MaterialCheckBox box) {
        this.holder = holder;
        this.selectedDays = selectedDays;
        this.day = day;
        this.box = box;
    }

    @Override
    public void onClick(View view) {
        if (box.isChecked()) {
            selectedDays.add(day);
        } else {
            selectedDays.remove(day);
        }
        RecyclerView.Adapter<?> adapter = holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }    }
}
