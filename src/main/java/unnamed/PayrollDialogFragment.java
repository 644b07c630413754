package unnamed;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fendavio.app.R;
import com.fendavio.infrastructure.protocol.PayrollEntry;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

public class PayrollDialogFragment extends BaseDialogFragment {
    public PayrollEntry payrollEntry;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        Object parcelable;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            parcelable = CompatUtils.getPayrollEntry(args);
        } else {
            parcelable = args.getParcelable("payroll");
            // A value of another type counts as missing.
            if (!(parcelable instanceof PayrollEntry)) {
                parcelable = null;
            }
        }
        payrollEntry = (PayrollEntry) Objects.requireNonNull(parcelable);
    }

    @Override
    public final Dialog onCreateDialog() {
        View view = View.inflate(requireContext(), R.layout.payroll_dialog_fragment, null);
        ((TextView) view.findViewById(R.id.period)).setText(getFormattedString(R.string.payroll_period, UtcZones.formatDate(payrollEntry.getPeriodStart().toUtc()), UtcZones.formatDate(payrollEntry.getPeriodEnd().toUtc())));
        TextView planReportCountView = view.findViewById(R.id.planReports);
        if (payrollEntry.getPlanReportCount() == null) {
            planReportCountView.setText(getStringResource(R.string.payroll_no_data));
        } else {
            planReportCountView.setText(String.valueOf(payrollEntry.getPlanReportCount()));
        }
        TextView planAccrualView = view.findViewById(R.id.planAccrual);
        if (payrollEntry.getPlannedAccrual() == null) {
            planAccrualView.setText(getStringResource(R.string.payroll_no_data));
        } else {
            planAccrualView.setText(formatMoney(payrollEntry.getPlannedAccrual()));
        }
        TextView factReportCountView = view.findViewById(R.id.factReports);
        if (payrollEntry.getFactReportCount() == null) {
            factReportCountView.setText(getStringResource(R.string.payroll_no_data));
        } else {
            factReportCountView.setText(String.valueOf(payrollEntry.getFactReportCount()));
        }
        TextView notSubmittedReportCountView = view.findViewById(R.id.notSubmittedReports);
        if (payrollEntry.getNotSubmittedReportCount() == null) {
            notSubmittedReportCountView.setText(getStringResource(R.string.payroll_no_data));
        } else {
            notSubmittedReportCountView.setText(String.valueOf(payrollEntry.getNotSubmittedReportCount()));
        }
        TextView rejectedReportCountView = view.findViewById(R.id.rejectedReports);
        if (payrollEntry.getRejectedReportCount() == null) {
            rejectedReportCountView.setText(getStringResource(R.string.payroll_no_data));
        } else {
            rejectedReportCountView.setText(String.valueOf(payrollEntry.getRejectedReportCount()));
        }
        ((TextView) view.findViewById(R.id.nachisl)).setText(formatMoney(payrollEntry.getWage()));

        ((TextView) view.findViewById(R.id.penalty)).setText(formatMoney(payrollEntry.getExtras()));
        ((TextView) view.findViewById(R.id.vicheti)).setText(formatMoney(payrollEntry.getDeductions().add(payrollEntry.getEquipmentPenalty().abs())));
        ((TextView) view.findViewById(R.id.result)).setText(formatMoney(payrollEntry.getTotalAmountPayable()));
        TextView totalPaidView = view.findViewById(R.id.totalPaid);
        if (payrollEntry.getTotalAmountPaid() == null) {
            totalPaidView.setText(getStringResource(R.string.payroll_no_data));
        } else {
            totalPaidView.setText(formatMoney(payrollEntry.getTotalAmountPaid()));
        }

        EventHandler builder = new EventHandler(requireContext(), R.style.AppCompatAlertDialogStyle);
        String title = payrollEntry.getEmployee().getName();
        DialogParams params = (DialogParams) builder.params;
        params.title = title;
        params.view = view;
        params.viewLayoutId = 0;
        builder.setPositiveButton(R.string.btn_close, null);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public final String formatMoney(BigDecimal value) {
        NumberFormat df = NumberFormat.getNumberInstance(Locale.forLanguageTag(""));

        df.setMinimumFractionDigits(2);
        df.setMaximumFractionDigits(2);
        df.setRoundingMode(RoundingMode.HALF_UP);
        value = value != null ? value : BigDecimal.ZERO;
        return getFormattedString(R.string.payroll_money, df.format(value));
    }

}
