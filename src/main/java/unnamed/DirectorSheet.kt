package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.realm.Realm

/**
 * The director's feedback on a visit, opened by the hub's DIRECTOR chore with the report's guid
 * under "report". It shows the report's feedback and stores the edited text in the report on save;
 * the hub makes it non-cancelable, so save is the way out.
 */
class DirectorSheet : BottomSheetDialogFragment() {

    private val reportSyncService by lazy { FendavioApplication.instance.appServices.reportSyncService }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.director_sheet, container, false)
        val reportGuid = requireArguments().getString("report")
        val editText = view.findViewById<EditText>(R.id.edit_text)!!
        Realm.getDefaultInstance().use { realm ->
            editText.setText(ReportSyncService.findReportByGuid(realm, reportGuid)?.feedback)
        }
        view.findViewById<View>(R.id.save_button)!!.setOnClickListener {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction(ReportFieldUpdate(reportSyncService, reportGuid, editText.text.toString(), 2))
            }
            dismiss()
        }
        return view
    }
}
