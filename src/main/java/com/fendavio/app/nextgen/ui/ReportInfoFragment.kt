package com.fendavio.app.nextgen.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R
import com.fendavio.realm.dbmodel.Report
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmObject
import unnamed.BaseFragment2
import unnamed.ReportAdapter
import unnamed.ReportSyncService
import unnamed.ValueCallback
import java.util.Objects

/**
 * The report's info (reportInfoFragment, argument "reportGuid"), opened from the hub's INFO chore
 * or the hub's bottom menu: the contract as title, the rework comment of a revision (or "no data"
 * for any other report) and the customer's files. It follows the report while the view exists.
 * A tapped file (ReportAdapter's files mode) opens in the viewer the device has for its url.
 */
class ReportInfoFragment : BaseFragment2(), ValueCallback<String> {
    var stateView: TextView? = null
    var detailView: TextView? = null
    var recycler: RecyclerView? = null

    private var realm: Realm? = null
    private var report: Report? = null
    private val reportListener = RealmChangeListener<Report> { changed -> showReport(changed) }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val root = inflater.inflate(R.layout.report_info, group, false)
        stateView = root.findViewById(R.id.state_view)
        detailView = root.findViewById(R.id.detail_view)
        recycler = root.findViewById(R.id.recycler)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val realm = Realm.getDefaultInstance()
        this.realm = realm
        val report = ReportSyncService.findReportByGuid(realm, requireArguments().getString("reportGuid"))
        this.report = report
        showReport(report)
        RealmObject.addChangeListener(report, reportListener)
    }

    override fun onDestroyView() {
        report?.let { RealmObject.removeChangeListener(it, reportListener) }
        report = null
        realm?.close()
        realm = null
        stateView = null
        detailView = null
        recycler = null
        super.onDestroyView()
    }

    fun showReport(report: Report) {
        setScreenTitle(report.contract.title)
        // A revision report shows its comment only when the comment is non-null. Any other report
        // hides stateView and shows the no-data text.
        if (report.isRevision) {
            if (report.revisionComment != null) {
                detailView!!.visibility = View.VISIBLE
                detailView!!.text = report.revisionComment
            }
        } else {
            stateView!!.visibility = View.GONE
            detailView!!.setText(R.string.text_no_data)
        }
        // Customer files must be non-null. requireNonNull throws before the list views are touched.
        val reportAdapter = ReportAdapter(Objects.requireNonNull(report.customerFiles), this)
        recycler!!.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recycler!!.adapter = reportAdapter
    }

    override fun onEvent(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app can view this file; nothing is opened.
        }
    }
}
