/*
 * Lists payroll entries, one payroll_item row each, showing the period dates and a computed total
 * in roubles. Rows read whatever entry list the adapter holds at bind time. setItems swaps that
 * list reference and redraws every row. Each row's click listener is a ClickHandler given this
 * adapter, the number 5 and that row's entry, and onEntryClick is a public field that the
 * constructor leaves null.
 */
package com.fendavio.app.nextgen.adapters;

import android.content.Context;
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

import unnamed.ClickHandler;

public class PayrollsAdapter extends RecyclerView.Adapter<PayrollsAdapter.PayrollViewHolder>  {

  /** What a tapped row does with its entry (ClickHandler case 5). */
  public interface OnEntryClick {
    void handle(PayrollEntry entry);
  }

  private Context context;
  /**
   * Held by reference; if the caller changes this list in place, it must notify the adapter
   * itself.
   */
  private List<PayrollEntry> payrollEntries;
  public OnEntryClick onEntryClick;

  public PayrollsAdapter(Context context, List<PayrollEntry> payrollEntries) {
    this.context = context;
    this.payrollEntries = payrollEntries;
  }

  @NonNull
  @Override
  public PayrollViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.payroll_item, parent, false);
    return new PayrollViewHolder(view);
  }

  /** Shows the given rows in place of the current ones. */
  public void setItems(List<PayrollEntry> payrollEntries) {
    this.payrollEntries = payrollEntries;
    // Without per-item diffing, every row is rebound, and the old list is no longer read.
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull PayrollViewHolder payrollViewHolder, int position) {

    PayrollEntry payrollEntry = payrollEntries.get(position);

    // Both period bounds are converted to UTC before formatting, and they are shown on two lines
    // of the same TextView.
    payrollViewHolder.dates.setText(
        String.format(Locale.ENGLISH, "C %s\nПо %s", DateUtils
            .formatAsCompanyDayMonthYear(payrollEntry.getPeriodStart().toUtc()), DateUtils
            .formatAsCompanyDayMonthYear(payrollEntry.getPeriodEnd().toUtc())));

    BigDecimal wage = payrollEntry.getWage();
    BigDecimal extras = payrollEntry.getExtras();
    BigDecimal deductions = payrollEntry.getDeductions();
    BigDecimal equipmentPenalty = payrollEntry.getEquipmentPenalty();

    // total = wage + extras - (deductions + equipmentPenalty), the payable of the payroll dialog.
    // Example: wage 1000, extras 200, deductions 150, penalty 50 gives 1000 + 200 - 200 = 1000. A
    // null amount throws NullPointerException.
    BigDecimal calculation = deductions.add(equipmentPenalty);
    BigDecimal extrasBalance = extras.subtract(calculation);
    BigDecimal total = wage.add(extrasBalance);

    // BigDecimal's toString is used, so the total keeps its stored scale (1000.00 stays 1000.00)
    // with no rounding or digit grouping.
    payrollViewHolder.sum.setText(String.format(Locale.ENGLISH, "%s руб.", total));

    // A new listener is made on each bind so that it carries this row's entry rather than one from
    // a recycled row.
    payrollViewHolder.itemView.setOnClickListener(new ClickHandler(this, 5, payrollEntry));

  }

  @Override
  public int getItemCount() {
    return payrollEntries.size();
  }

  class PayrollViewHolder extends RecyclerView.ViewHolder {

    TextView dates;
    TextView sum;

    PayrollViewHolder(@NonNull View itemView) {
      super(itemView);
      dates = itemView.findViewById(R.id.dates);
      sum = itemView.findViewById(R.id.sum);
    }
  }
}
