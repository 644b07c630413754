/*
 * Shows one store's reports together with its check-in, check-out and comment buttons. The store
 * id comes from the navigation arguments and keys a StoreDetailViewModel, whose four LiveData
 * streams drive the screen through ReportSelectFragmentObserver while the view exists. A tapped
 * report arrives in onEvent and reaches reportJobs, either at once or after today's routes are
 * refreshed. Location failures open a non-cancelable dialog whose buttons all share
 * dialogListener. EventBus delivers WarningEvent only between onResume and onPause.
 */
package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView

import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.activity.MainActivity
import com.fendavio.app.nextgen.adapters.ReportSelectAdapter
import com.fendavio.realm.dbmodel.Report
import com.fendavio.realm.dbmodel.Store
import com.google.android.material.button.MaterialButton

import java.util.Optional

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.fendavio.app.events.WarningEvent
import com.fendavio.infrastructure.protocol.GeolocationType
import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ReportSyncService
import unnamed.ProgressDialogBinding

import unnamed.BaseFragment2
import unnamed.LocationEvent
import unnamed.ReportCommentDialog
import unnamed.ReportPhotoManager
import unnamed.ReportSelectFragmentArgs
import unnamed.ReportSelectFragmentObserver
import unnamed.SettingsManager
import android.util.Log
import unnamed.StoreDetailViewModel
import unnamed.ValueCallback
import unnamed.ViewModelFactory

class ReportSelectFragment : BaseFragment2(), ValueCallback<Report> {
    var reportList: RecyclerView? = null
    lateinit var mEnterToPosButton: MaterialButton
    lateinit var mExitFromPosButton: MaterialButton
    lateinit var mPosCommentButton: MaterialButton

    /**
     * These dialog fields are dismissed and nulled by dismissDialogs; locationDialog also lets
     * showLocationError avoid stacking a second location dialog.
     */
    @JvmField var warningDialog: AlertDialog? = null
    @JvmField var pendingComment: ProgressDialogBinding? = null
    @JvmField var secondaryDialog: AlertDialog? = null
    @JvmField var locationDialog: AlertDialog? = null
    lateinit var mainActivity: MainActivity
    lateinit var pendingTracker: ReportSelectAdapter

    val argsLazy: Lazy<ReportSelectFragmentArgs>
    val viewModelLazy: Lazy<StoreDetailViewModel>

    val appServices: ReportPhotoManager
    val appSettings: SettingsManager

    val reportIdHolder: Lazy<Any?>

    @JvmField val dialogListener: DialogInterface.OnClickListener

    /**
     * The services are read while the fragment is constructed, so FendavioApplication.instance
     * must already exist before the fragment is created.
     */
    init {
        FendavioApplication.appContext
        appSettings = FendavioApplication.instance.appServices.settingsManager
        appServices = FendavioApplication.instance.appServices.reportPhotoManager

        // navArgs is lazy: the arguments Bundle is read only on first access, which happens after
        // the fragment has its arguments.
        this.argsLazy = navArgs<ReportSelectFragmentArgs>()

        // The store id from the arguments is resolved lazily on first use. reportId below casts
        // this value to Number.
        this.reportIdHolder = lazy { argsLazy.value.storeId }

        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
        // The view model is built by ViewModelFactory for the store of the arguments.
        this.viewModelLazy = createViewModelLazy(
            StoreDetailViewModel::class,
            { ownerLazy.value.viewModelStore },
            { (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras },
            { ViewModelFactory(reportId) }
        )
        // The location dialogs' buttons: retry searches again for the same check, cancel stops
        // the search.
        dialogListener = DialogInterface.OnClickListener { _, which ->
            val viewModel = getViewModel()
            // Only the neutral retry button searches again, and only when the view model still
            // holds a geolocationType; the positive and the negative button both fall into the
            // else branch and clear.
            when (which) {
                DialogInterface.BUTTON_NEUTRAL -> viewModel.geolocationType?.let { viewModel.updateGeolocation(it) }
                else -> viewModel.clear()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The title is set on every view creation, so it is restored when returning from the back
        // stack.
        setTitleRes(R.string.title_report_select)

        val root = inflater.inflate(
            R.layout.report_select2, container, false
        ) as LinearLayout

        reportList = root.findViewById(R.id.report_list)
        mEnterToPosButton = root.findViewById<MaterialButton>(R.id.enter_to_pos)!!
        mExitFromPosButton = root.findViewById<MaterialButton>(R.id.exit_from_pos)!!
        mPosCommentButton = root.findViewById<MaterialButton>(R.id.pos_comment_btn)!!

        // Outside MainActivity no view is returned and nothing below runs, so no observers or
        // click listeners are attached.
        val hostActivity: MainActivity = activity as? MainActivity ?: run {
            Log.e("ReportSelectFragment", "Cannot get Permission Provider")
            return null
        }
 
        this.mainActivity = hostActivity

 
        // The first call here builds the view model through ViewModelFactory(reportId), which is
        // what first reads the navigation arguments.
        val viewModel = getViewModel()
        // All four observers are ReportSelectFragmentObserver's kinds (0 the store, 1 its reports,
        // 2 the location search, 3 a tapped report, which opens the hub). They are bound to the view lifecycle, so they stop when the view is
        // destroyed and are added again on recreation.
        viewModel.storeResults.observe(viewLifecycleOwner, ReportSelectFragmentObserver(this, 0))

        viewModel.reportResults.observe(viewLifecycleOwner, ReportSelectFragmentObserver(this, 1))
        viewModel.storeFlow.observe(viewLifecycleOwner, ReportSelectFragmentObserver(this, 2))
        viewModel.reportJobs.observe(viewLifecycleOwner, ReportSelectFragmentObserver(this, 3))
 
        // Enter and exit search the location for the store's check-in and check-out.
        mEnterToPosButton.setOnClickListener { viewModel.updateGeolocation(GeolocationType.checkIn) }
        mExitFromPosButton.setOnClickListener { viewModel.updateGeolocation(GeolocationType.checkOut) }
        // Comment opens the store's comment dialog, tagged as findCommentDialog looks it up.
        mPosCommentButton.setOnClickListener { showCommentDialog() }

        return root
    }
 
    /**
     * The route-refresh subscription is kept on the view model and lives across view recreation,
     * so it is disposed only here; afterwards its callback no longer sets reportJobs.
     */
    override fun onDestroy() {
        getViewModel().locationSubscription?.takeIf { !it.isDisposed() }?.let {
            it.dispose()
        }
        super.onDestroy()
    }
 
    override fun onDestroyView() {
        dismissDialogs()
        // The lookup uses the same tag as showCommentDialog, so an open comment dialog is closed
        // with the view; dismissAllowingStateLoss does not throw when the state has already been
        // saved.
        val commentDialog: Optional<*> = findCommentDialog(this.reportId)
 
        commentDialog.ifPresent { (it as DialogFragment).dismissAllowingStateLoss() }
        super.onDestroyView()
    }
 
    override fun onPause() {
        super.onPause()
        // Unregistering in onPause pairs with the register call in onResume, so handleWarningEvent
        // runs only while the screen is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * Receives the report tapped in the list. For reports that pass ReportSyncService's new-report
     * check, a tap made while an earlier refresh is still running does nothing. If the tap comes
     * while the subscription is present and not yet disposed, no new fetch starts and reportJobs
     * is not set.
     */
    override fun onEvent(o: Report) {
        val report = o

        SystemClock.elapsedRealtime()

        val viewModel = getViewModel()
        val reportRepository = viewModel.repository
        if (ReportSyncService.isNewTanderReport(report)) {
            val g = viewModel.locationSubscription
            if (g == null || g.isDisposed()) {
                // Today's routes are fetched again on the io scheduler and the result is handled
                // on the main thread: the report, read afresh by its guid, then opens; a failed
                // refresh counts as no reports and opens the report as it was.
                val guid = report.guid
                viewModel.locationSubscription = reportRepository.fetchTodayRoutes()
                    .onErrorReturnItem(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _ ->
                        viewModel.reportJobs.setValue(ReportSyncService.findReportByGuid(viewModel.realm, guid) ?: report)
                    }
            }
        } else {
            // Other reports go straight to reportJobs, whose observer (kind 3) opens the hub.
            viewModel.reportJobs.setValue(report)
        }
    }

    /**
     * The buttons follow checkInComplete. With false, enter is unchecked and enabled, while exit
     * and comment are disabled. With true, enter is checked and disabled and exit is enabled.
     * Comment is then enabled, and it is checked only when the current store status has a
     * commentType.
     */
    fun updateCheckInButtons(store: Store) {
        val checkedIn = store.checkInComplete
        mEnterToPosButton.isChecked = checkedIn
        mEnterToPosButton.isEnabled = !checkedIn

        mExitFromPosButton.isEnabled = checkedIn
        mPosCommentButton.isEnabled = checkedIn
        mPosCommentButton.isChecked =
            checkedIn && store.currentStoreStatus().commentType != null
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where the dialog can be dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleWarningEvent(event: WarningEvent?) {
        if (warningDialog != null) {
            warningDialog!!.dismiss()
            warningDialog = null
        }
        pendingComment = null
    }

    /**
     * Returns an empty Optional when no fragment has the tag, or when the fragment under it is not
     * a ReportCommentDialog.
     */
    fun findCommentDialog(reportId: Long): Optional<*> {
        val dlg = childFragmentManager.findFragmentByTag(
            "CommentDialog$reportId"
        )
        return Optional.ofNullable(dlg as? ReportCommentDialog)
    }

    /**
     * Shows the comment dialog for this screen's store (its id under "store").
     */
    fun showCommentDialog() {
        val dialog = ReportCommentDialog()
        dialog.arguments = Bundle().apply { putLong("store", reportId) }
        dialog.show(childFragmentManager, "CommentDialog$reportId")
    }

    /**
     * storeId is converted through Number, so any numeric argument type becomes a Long.
     */
    val reportId: Long
        get() = (reportIdHolder.value as Number).toLong()

    fun getViewModel(): StoreDetailViewModel {
        return viewModelLazy.value
    }

 
    /**
     * Each dialog that is set is dismissed and then nulled; unset ones are skipped, so repeated
     * calls do nothing.
     */
    fun dismissDialogs() {
        if (warningDialog != null) {
            warningDialog!!.dismiss()
            warningDialog = null
        }
        pendingComment = null
        if (locationDialog != null) {
            locationDialog!!.dismiss()
            locationDialog = null
        }
        if (secondaryDialog != null) {
            secondaryDialog!!.dismiss()
            secondaryDialog = null
        }
    }

    /**
     * Displays dialog with location error message.
     */
    fun showLocationError(ev: LocationEvent?, accurate: Boolean) {
        // A location dialog that is already showing is left in place, so repeated failures do not
        // stack dialogs; otherwise every other dialog is closed first.
        if (locationDialog != null && locationDialog!!.isShowing) return
        dismissDialogs()
        val builder = AlertDialog.Builder(requireContext(), R.style.AppCompatAlertDialogStyle)
        builder.setMessage(R.string.label_location_failed)
            .setPositiveButton(
                R.string.btn_take_receipt_photo,
                dialogListener
            )
            .setNegativeButton(R.string.cancel, dialogListener)
            .setNeutralButton(R.string.btn_retry_location, dialogListener)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        // Because the dialog cannot be cancelled or dismissed by an outside tap, it closes only
        // through one of the three buttons, all handled by dialogListener.
        dialog.setCancelable(false)
        // With an accurate fix or no event, the generic error is shown. Otherwise the distance and
        // accuracy are truncated to whole numbers: a distance of 152.7 and an accuracy of 23.4
        // show as 152 and 23, and a missing location shows an accuracy of 0.
        if (accurate || ev == null) {
            dialog.setTitle(R.string.text_location_error)
            dialog.setMessage(getString(R.string.text_location_error_msg))
        } else {
            dialog.setTitle(R.string.text_location_incorrect)
            dialog.setMessage(getString(R.string.text_location_fail_store2, ev.distance.toInt()) + "\n"
                + getString(R.string.text_location_accuracy, ev.location?.accuracy?.toInt() ?: 0))
        }
        dialog.show()
        locationDialog = dialog
    }
}
