/*
 * Shows one PayrollEntry, passed as the "payroll" parcelable, in a read-only dialog. onCreate
 * reads the entry, and onCreateDialog fills each field. It also computes the deductions total and
 * the final result from the entry's BigDecimal amounts. The dialog can only be closed with its
 * button.
 */
package com.fendavio.app.nextgen.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.fendavio.app.R;
import com.fendavio.infrastructure.protocol.PayrollEntry;

import java.math.BigDecimal;
import java.util.Locale;

public class PayrollDialogFragment extends AppCompatDialogFragment {
    private PayrollEntry mPayrollEntry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPayrollEntry = getArguments().getParcelable("payroll");
    }

    @SuppressLint("InflateParams")
    @Override
    public AlertDialog onCreateDialog(Bundle savedInstanceState) {

        @SuppressLint("InflateParams")
        View inflate = View.inflate(getContext(), R.layout.payroll_dialog_fragment, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle);
        TextView fioEmployee = inflate.findViewById(R.id.nachisl);
        fioEmployee.setText(String.format(Locale.ENGLISH, "%s %s", mPayrollEntry.getWage(), getString(R.string.rub)));
        TextView dateD = inflate.findViewById(R.id.penalty);
        dateD.setText(String.format(Locale.ENGLISH, "%s %s", mPayrollEntry.getExtras(), getString(R.string.rub)));
        TextView vicheti = inflate.findViewById(R.id.vicheti);
        // The deductions field shows the deductions plus the equipment penalty, for example 50 +
        // 30 = 80.
        BigDecimal vic = mPayrollEntry.getDeductions().add(mPayrollEntry.getEquipmentPenalty());
        vicheti.setText(String.valueOf(vic));
        TextView penaltyNotes = inflate.findViewById(R.id.penalty_comment);
        penaltyNotes.setText(mPayrollEntry.getPenaltyNotes());
        TextView note = inflate.findViewById(R.id.note);
        note.setText(mPayrollEntry.getNotes());
        TextView paymentForm = inflate.findViewById(R.id.paymentForm);
        // Only a payment method equal to "Wire" selects the first label; any other value selects
        // the second. The method must not be null.
        paymentForm.setText(mPayrollEntry.getPaymentMethod().equals("Wire") ? "Безнал." : "Нал.");
        TextView result = inflate.findViewById(R.id.result);
        // Result = wage + (extras - (deductions + equipment penalty)). For example, 1000 + (200 -
        // (50 + 30)) = 1120.
        result.setText(
                String.format(
                        Locale.ENGLISH,
                        "%s %s",
                        mPayrollEntry.getWage()
                                .add(
                                        mPayrollEntry.
                                                getExtras()
                                                .subtract(mPayrollEntry.getDeductions().add(mPayrollEntry.getEquipmentPenalty()))
                                ),
                        getString(R.string.rub)));

        TextView totalPaid = inflate.findViewById(R.id.totalPaid);
        // A missing total is shown as 0 rather than as "null".
        if (mPayrollEntry.getTotalAmountPaid() == null){
            totalPaid.setText(String.format("%s %s", 0, getString(R.string.rub)));
        }  else {
            totalPaid.setText(String.format("%s %s", mPayrollEntry.getTotalAmountPaid(), getString(R.string.rub)));
        }

        // A null listener still lets the button dismiss the dialog.
        alertDialogBuilder.setPositiveButton(R.string.btn_close, null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setView(inflate);
        // Setting both the fragment and the dialog as non-cancelable blocks Back and outside
        // touches, leaving the Close button as the only way out.
        setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setTitle(mPayrollEntry.getEmployee().getName());
        alertDialog.show();

        return alertDialog;
    }
}
