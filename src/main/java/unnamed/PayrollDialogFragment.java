/*
 * Shows one payroll entry in a non-cancelable alert dialog. onCreate must first pull the entry
 * from the arguments under the key payroll. onCreateDialog then fills the inflated layout from it,
 * shows the no-data string for optional values that are null, and sends amounts through
 * formatMoney. Deductions are shown with the absolute equipment penalty added, so 100.00 and
 * -25.50 show as 125.50. The dialog closes only through its close button.
 */
package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.fendavio.app.R;
import com.fendavio.infrastructure.protocol.PayrollEntry;
import com.fendavio.utils.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

public class PayrollDialogFragment extends AppCompatDialogFragment {
    /**
     * Set in onCreate and read by onCreateDialog, which therefore relies on onCreate having run
     * first.
     */
    public PayrollEntry payrollEntry;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        Object parcelable;
        // API 34 and later use the typed getParcelable; older releases use the untyped call and
        // check the type below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            parcelable = args.getParcelable("payroll", PayrollEntry.class);
        } else {
            parcelable = args.getParcelable("payroll");
            // A value of another type counts as missing.
            if (!(parcelable instanceof PayrollEntry)) {
                parcelable = null;
            }
        }
        // A missing entry throws NullPointerException here, so the fragment cannot start without
        // arguments holding one.
        payrollEntry = (PayrollEntry) Objects.requireNonNull(parcelable);
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(requireContext(), R.layout.payroll_dialog_fragment, null);
        ((TextView) view.findViewById(R.id.period)).setText(getString(R.string.payroll_period, DateUtils.formatAsCompanyDayMonthYear(payrollEntry.getPeriodStart().toUtc()), DateUtils.formatAsCompanyDayMonthYear(payrollEntry.getPeriodEnd().toUtc())));
        TextView planReportCountView = view.findViewById(R.id.planReports);
        // Each report count may be null and then shows the no-data text instead of a number, while
        // 0 still prints as 0.
        if (payrollEntry.getPlanReportCount() == null) {
            planReportCountView.setText(getString(R.string.payroll_no_data));
        } else {
            planReportCountView.setText(String.valueOf(payrollEntry.getPlanReportCount()));
        }
        TextView planAccrualView = view.findViewById(R.id.planAccrual);
        if (payrollEntry.getPlannedAccrual() == null) {
            planAccrualView.setText(getString(R.string.payroll_no_data));
        } else {
            planAccrualView.setText(formatMoney(payrollEntry.getPlannedAccrual()));
        }
        TextView factReportCountView = view.findViewById(R.id.factReports);
        if (payrollEntry.getFactReportCount() == null) {
            factReportCountView.setText(getString(R.string.payroll_no_data));
        } else {
            factReportCountView.setText(String.valueOf(payrollEntry.getFactReportCount()));
        }
        TextView notSubmittedReportCountView = view.findViewById(R.id.notSubmittedReports);
        if (payrollEntry.getNotSubmittedReportCount() == null) {
            notSubmittedReportCountView.setText(getString(R.string.payroll_no_data));
        } else {
            notSubmittedReportCountView.setText(String.valueOf(payrollEntry.getNotSubmittedReportCount()));
        }
        TextView rejectedReportCountView = view.findViewById(R.id.rejectedReports);
        if (payrollEntry.getRejectedReportCount() == null) {
            rejectedReportCountView.setText(getString(R.string.payroll_no_data));
        } else {
            rejectedReportCountView.setText(String.valueOf(payrollEntry.getRejectedReportCount()));
        }
        ((TextView) view.findViewById(R.id.nachisl)).setText(formatMoney(payrollEntry.getWage()));

        ((TextView) view.findViewById(R.id.penalty)).setText(formatMoney(payrollEntry.getExtras()));
        ((TextView) view.findViewById(R.id.vicheti)).setText(formatMoney(payrollEntry.getDeductions().add(payrollEntry.getEquipmentPenalty().abs())));
        ((TextView) view.findViewById(R.id.result)).setText(formatMoney(payrollEntry.getTotalAmountPayable()));
        TextView totalPaidView = view.findViewById(R.id.totalPaid);
        if (payrollEntry.getTotalAmountPaid() == null) {
            totalPaidView.setText(getString(R.string.payroll_no_data));
        } else {
            totalPaidView.setText(formatMoney(payrollEntry.getTotalAmountPaid()));
        }

        // The close button has no listener; AlertDialog dismisses itself on a button press by
        // default.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle);
        String title = payrollEntry.getEmployee().getName();
        builder.setTitle(title);
        builder.setView(view);
        builder.setPositiveButton(R.string.btn_close, null);
        Dialog dialog = builder.create();
        // Both calls are needed: the fragment flag blocks the back key, and the dialog flag blocks
        // taps outside the dialog.
        setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Formats with exactly two fraction digits rounded half up, in the locale from the language
     * tag, then wraps the result in the payroll_money string. For example, 12.345 gives 12.35 and
     * 7 gives 7.00, using the locale's separators.
     */
    public final String formatMoney(BigDecimal value) {
        NumberFormat df = NumberFormat.getNumberInstance(Locale.forLanguageTag(""));

        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        df.setRoundingMode(RoundingMode.HALF_UP);
        // A null amount prints as zero, that is 0.00.
        value = value != null ? value : BigDecimal.ZERO;
        return getString(R.string.payroll_money, df.format(value));
    }

}
