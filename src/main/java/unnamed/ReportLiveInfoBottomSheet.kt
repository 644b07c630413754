/*
 * Shows one live report in a bottom sheet. onCreateView inflates the layout and binds it by hand,
 * checking each required child in turn. onViewCreated then fills the views from the "report"
 * argument: a contract and date line, the status, and a comment block built from whichever reason
 * and comment texts are present, each under a bold heading. Both back controls dismiss the sheet.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

import com.fendavio.app.R
import com.fendavio.infrastructure.protocol.ReportLivePos
import com.fendavio.utils.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ReportLiveInfoBottomSheet : BottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, so onViewCreated relies on that inflate having succeeded.
     */
    private lateinit var binding: ReportLiveInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set here because setStyle only works if called before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditFiledBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached; the fragment adds the returned view itself.
        val root = inflater.inflate(R.layout.report_live_info_bottom_sheet, null, false)
        // Id of the required child view checked last; reported when it is missing
        var missingId = R.id.back_btn
        // Each lookup runs only after the previous one succeeded, and missingId is updated first,
        // so the exception names the first absent view.
        val backBtn = ViewBindings.findChildViewById<FloatingActionButton>(root, R.id.back_btn)
        if (backBtn != null) {
            missingId = R.id.back_btn_layout
            val backBtnLayout = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.back_btn_layout)
            if (backBtnLayout != null) {
                missingId = R.id.comment
                val comment = ViewBindings.findChildViewById<TextView>(root, R.id.comment)
                if (comment != null) {
                    missingId = R.id.contractDate
                    val contractDate = ViewBindings.findChildViewById<TextView>(root, R.id.contractDate)
                    if (contractDate != null) {
                        missingId = R.id.status
                        val status = ViewBindings.findChildViewById<TextView>(root, R.id.status)
                        if (status != null) {
                            // The cast requires the layout root to be a NestedScrollView; any
                            // other root throws ClassCastException.
                            val scrollView = root as NestedScrollView
                            binding = ReportLiveInfoBinding(scrollView, backBtn, backBtnLayout, comment, contractDate, status)
                            return scrollView
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument must be present, otherwise this fails with NullPointerException.
        val report = requireArguments().getParcelable<ReportLivePos>("report")!!
        // Shows the contract, a dash, then the report date converted to UTC and formatted by
        // DateUtils.
        binding.contractDate.text = "${report.contract} - ${DateUtils.formatAsCompanyDayMonthYearHMS(report.reportDate.toUtc())}"
        binding.status.text = report.status

        // Sections are added in the order reason, review comment, report comment, each as heading,
        // newline, text, newline. Null ones are skipped, so with all three null the view shows
        // empty text.
        val builder = SpannableStringBuilder()
        if (report.reason != null) {
            var pos = builder.length
            builder.append(requireContext().getText(R.string.report_reason))
            // Bold covers pos up to the heading's end; since the span is exclusive at its end, the
            // newline and text appended next stay plain.
            builder.setSpan(StyleSpan(Typeface.BOLD), pos, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append('\n').append(report.reason).append('\n')
        }
        if (report.reviewComment != null) {
            var pos = builder.length
            builder.append(requireContext().getText(R.string.report_review_comment))
            builder.setSpan(StyleSpan(Typeface.BOLD), pos, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append('\n').append(report.reviewComment).append('\n')
        }
        if (report.reportComment != null) {
            var pos = builder.length
            builder.append(requireContext().getText(R.string.report_comment))
            builder.setSpan(StyleSpan(Typeface.BOLD), pos, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append('\n').append(report.reportComment).append('\n')
        }
        binding.comment.text = builder

        // The button and its enclosing layout both dismiss the sheet.
        binding.backBtn.setOnClickListener { dismiss() }
        binding.backBtnLayout.setOnClickListener { dismiss() }
    }
}
