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

import com.fendavio.app.R
import com.fendavio.infrastructure.protocol.ReportLivePos
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ReportLiveInfoBottomSheet : BaseFragment3() {

    private lateinit var binding: ImagePagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EditFiledBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the dialog attaches the view itself.
        val root = inflater.inflate(R.layout.report_live_info_bottom_sheet, null, false)
        // Id of the required child view checked last; reported when it is missing
        var missingId = R.id.back_btn
        val backBtn = ViewLookup.findChildById(root, R.id.back_btn) as FloatingActionButton?
        if (backBtn != null) {
            missingId = R.id.back_btn_layout
            val backBtnLayout = ViewLookup.findChildById(root, R.id.back_btn_layout) as ConstraintLayout?
            if (backBtnLayout != null) {
                missingId = R.id.comment
                val comment = ViewLookup.findChildById(root, R.id.comment) as TextView?
                if (comment != null) {
                    missingId = R.id.contractDate
                    val contractDate = ViewLookup.findChildById(root, R.id.contractDate) as TextView?
                    if (contractDate != null) {
                        missingId = R.id.status
                        val status = ViewLookup.findChildById(root, R.id.status) as TextView?
                        if (status != null) {
                            // The layout root must be a NestedScrollView, or this cast throws.
                            val scrollView = root as NestedScrollView
                            binding = ImagePagerBinding(scrollView, backBtn, backBtnLayout, comment, contractDate, status, 12)
                            return scrollView
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent; missingId holds the first one not found.
        Failures.fail("Missing required view with ID: " + root.resources.getResourceName(missingId))
        return null
    }

    /**
     * Relies on onCreateView having set the binding; otherwise the lateinit access throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sheet must be created with a "report" parcelable, or this throws.
        val report = requireArguments().getParcelable<ReportLivePos>("report")!!
        (binding.contractDate as TextView).text = "${report.contract} - ${report.reportDate.toUtc().format()}"
        (binding.status as TextView).text = report.status

        // Each present section adds a bold heading, a newline, its text and a trailing newline.
        // Null sections are skipped, so all three null leave the comment empty.
        val builder = SpannableStringBuilder()
        if (report.reason != null) {
            var pos = builder.length
            builder.append(requireContext().getText(R.string.report_reason))
            // Bold covers only the heading. For example, from an empty builder with a 6-character
            // heading the span is 0 to 6, and the body starts at 7.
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
        (binding.comment as TextView).text = builder

        (binding.backBtn as FloatingActionButton).setOnClickListener { dismiss() }
        (binding.backBtnLayout as ConstraintLayout).setOnClickListener { dismiss() }
    }
}
