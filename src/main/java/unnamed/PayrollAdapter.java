package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.infrastructure.protocol.PayrollEntry;
import com.fendavio.utils.DateUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * The payroll screen's rows (payroll_item: the period and the sum); the screen replaces the rows
 * with each state it shows. A tap hands the row's entry to onEntryClick (ClickHandler case 5).
 */
public final class PayrollAdapter extends RecyclerView.Adapter<PayrollAdapter.PayrollViewHolder> {

    /** What a tapped row does with its entry. */
    public interface OnEntryClick {
        void handle(PayrollEntry entry);
    }

    public final OnEntryClick onEntryClick;
    public List<PayrollEntry> items;

    public PayrollAdapter(List<PayrollEntry> items, OnEntryClick onEntryClick) {
        this.items = items;
        this.onEntryClick = onEntryClick;
    }

    /** Shows the given rows in place of the current ones. */
    public void setItems(List<PayrollEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PayrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payroll_item, parent, false);
        return new PayrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PayrollViewHolder holder, int position) {
        PayrollEntry payrollEntry = items.get(position);

        // Start and end of the period go on two lines, each converted to UTC before formatting.
        holder.dates.setText(
            String.format(Locale.ENGLISH, "C %s\nПо %s", DateUtils
                .formatAsCompanyDayMonthYear(payrollEntry.getPeriodStart().toUtc()), DateUtils
                .formatAsCompanyDayMonthYear(payrollEntry.getPeriodEnd().toUtc())));

        BigDecimal wage = payrollEntry.getWage();
        BigDecimal extras = payrollEntry.getExtras();
        BigDecimal deductions = payrollEntry.getDeductions();
        BigDecimal equipmentPenalty = payrollEntry.getEquipmentPenalty();

        // total = wage + extras - (deductions - equipmentPenalty), so the equipment penalty is
        // added back. Example: wage 1000, extras 200, deductions 150, penalty 50 gives 1000 + 200
        // - 100 = 1100. A null amount throws NullPointerException.
        BigDecimal calculation = deductions.subtract(equipmentPenalty);
        BigDecimal extrasBalance = extras.subtract(calculation);
        BigDecimal total = wage.add(extrasBalance);

        // %s prints BigDecimal.toString(), so the scale of the inputs carries through, e.g.
        // 1100.00 stays "1100.00".
        holder.sum.setText(String.format(Locale.ENGLISH, "%s руб.", total));

        holder.itemView.setOnClickListener(new ClickHandler(this, 5, payrollEntry));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class PayrollViewHolder extends RecyclerView.ViewHolder {
        final TextView dates;
        final TextView sum;

        PayrollViewHolder(@NonNull View itemView) {
            super(itemView);
            dates = itemView.findViewById(R.id.dates);
            sum = itemView.findViewById(R.id.sum);
        }
    }
}
