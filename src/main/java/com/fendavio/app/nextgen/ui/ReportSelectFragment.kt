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
import unnamed.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BaseFragment2
import unnamed.ClickActionListener
import unnamed.CommentAction
import unnamed.Consumer2
import unnamed.ConsumerAdapter
import unnamed.DefaultValueObserver
import unnamed.DialogListenerImpl
import unnamed.Dispatcher2
import unnamed.Disposer
import unnamed.ErrorPlugins
import unnamed.EventHandler
import unnamed.Fallback
import unnamed.FatalErrors
import unnamed.Lazy3
import unnamed.LocationEvent
import unnamed.MappingObserver
import unnamed.NotificationStyle
import unnamed.Predicate2
import unnamed.Predicate2Action
import unnamed.ReportCommentDialog
import unnamed.ReportDeliverAction
import unnamed.ReportPhotoManager
import unnamed.ReportRepository2
import unnamed.ReportSelectFragmentArgs
import unnamed.ReportSelectFragmentObserver
import unnamed.ReportSelectHelper
import unnamed.SchedulerHint
import unnamed.SettingsManager
import unnamed.StateChecks
import unnamed.StoreDetailViewModel
import unnamed.UiSchedulers
import unnamed.ValueCallback
import unnamed.ViewModelFactory
import unnamed.WarningEvent

/**
 * Report selection for a store. It handles the enter, exit and comment check-in buttons, starts
 * report delivery from events, and shows at most one of its own dialogs at a time.
 */
class ReportSelectFragment : BaseFragment2(), ValueCallback<Report> {
    var reportList: RecyclerView? = null
    lateinit var mEnterToPosButton: MaterialButton
    lateinit var mExitFromPosButton: MaterialButton
    lateinit var mPosCommentButton: MaterialButton

    var warningDialog: AlertDialog? = null
    var pendingComment: NotificationStyle? = null
    var secondaryDialog: AlertDialog? = null
    var locationDialog: AlertDialog? = null
    lateinit var mainActivity: MainActivity
    lateinit var pendingTracker: ReportSelectAdapter

    val argsLazy: Lazy<ReportSelectFragmentArgs>
    val viewModelLazy: Lazy<StoreDetailViewModel>

    val appServices: ReportPhotoManager
    val appSettings: SettingsManager

    val reportIdHolder: Lazy<Any?>

    val dialogListener: DialogListenerImpl

    init {
        FendavioApplication.appContext
        appSettings = FendavioApplication.instance.appServices.settingsManager
        appServices = FendavioApplication.instance.appServices.reportPhotoManager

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
        dialogListener = DialogListenerImpl(this, 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setTitleRes(R.string.title_report_select)

        val root = inflater.inflate(
            R.layout.report_select2, container, false
        ) as LinearLayout

        requireActivity().addMenuProvider(
            EventHandler(this, 6), viewLifecycleOwner
        )

        reportList = root.findViewById(R.id.report_list)
        mEnterToPosButton = root.findViewById(R.id.enter_to_pos)
        mExitFromPosButton = root.findViewById(R.id.exit_from_pos)
        mPosCommentButton = root.findViewById(R.id.pos_comment_btn)

        // A host that is not a MainActivity fails the state check and returns no view. In that
        // case mainActivity stays uninitialised.
        val mainActivity2: MainActivity = activity as? MainActivity ?: run {
            StateChecks.fail("Cannot get Permission Provider")
            return null
        }
 
        this.mainActivity = mainActivity2

 
        val viewModel = getViewModel()
        // All four observers are ReportSelectFragmentObserver's kinds (0 the store, 1 its reports,
        // 2 the location search, 3 a tapped report, which opens the hub). They are bound to the view lifecycle, so they stop when the view is
        // destroyed and are added again on recreation.
        viewModel.state.observe(viewLifecycleOwner) { ReportSelectFragmentObserver(this, 0).accept(it) }

        viewModel.listState.observe(viewLifecycleOwner) { ReportSelectFragmentObserver(this, 1).accept(it) }
        viewModel.messageEvent.observe(viewLifecycleOwner) { ReportSelectFragmentObserver(this, 2).accept(it) }
        viewModel.reportEvent.observe(viewLifecycleOwner) { ReportSelectFragmentObserver(this, 3).accept(it) }
 
        mEnterToPosButton.setOnClickListener(ClickActionListener(this, 0))
        mExitFromPosButton.setOnClickListener(ClickActionListener(this, 1))
        mPosCommentButton.setOnClickListener(ClickActionListener(this, 2))
 
        val buttonGroup = ReportSelectHelper(7)
 
        // The enter button is added first, then the exit and comment buttons, in that order.
        buttonGroup.add(mEnterToPosButton)
        for (b in arrayOf<View>(mExitFromPosButton, mPosCommentButton)) {
            buttonGroup.add(b)
        }

        return root
    }
 
    override fun onDestroy() {
        // The delivery task is held by the view model. It is disposed only when the fragment
        // itself is destroyed and the task is still live, not when the view goes.
        getViewModel().deliverTask?.takeIf { !it.isDisposed() }?.let {
            Disposer.dispose(it)
        }
        super.onDestroy()
    }
 
    override fun onDestroyView() {
        dismissDialogs()
        // Comment dialogs are tagged "CommentDialog" plus the report id. When none is found the
        // Optional is empty and nothing runs.
        val commentDialog: Optional<*> = findCommentDialog(this.reportId).filter(Predicate2(1, CommentAction(4)))
 
        commentDialog.ifPresent(Consumer2(0, CommentAction(5)))
        super.onDestroyView()
    }
 
    override fun onPause() {
        super.onPause()
        // This pairs with register in onResume, so events only arrive while resumed. EventBus
        // throws if the same subscriber is registered twice.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    /**
     * A report that needs delivery starts at most one delivery at a time. While a task is live,
     * further events are dropped. Reports that need no delivery go straight to reportEvent.
     */
    override fun onEvent(o: Report) {
        val report = o as Report

        SystemClock.elapsedRealtime()

        val viewModel = getViewModel()
        val reportRepository = viewModel.reportRepository
        if (ReportRepository2.needsDelivery(report)) {
            val g = viewModel.deliverTask
            if (g == null || g.isDisposed()) {
                // The delivery is prepared on the io scheduler and its result is handled on the
                // main thread.
                val source = reportRepository.prepareDelivery()
                    .subscribeOn(SchedulerHint.io)
                    .observeOn(UiSchedulers.main())
                val mapper = Predicate2Action(22, CommentAction(6))
                val defaultValue: Int = 0
                val deliverAction = ReportDeliverAction(viewModel, 22, report)
                // The identity check against the stub swaps in the empty consumer.
                val onSuccess = if (deliverAction === Lazy3.stub) {
                    Dispatcher2.emptyConsumer
                } else {
                    ConsumerAdapter(2, deliverAction)
                }
                val observer = Fallback(onSuccess, 2, Dispatcher2.missingErrorHandler)
                // A NullPointerException passes through unchanged. Any other non-fatal throwable
                // is reported to ErrorPlugins and rethrown wrapped in a NullPointerException, with
                // the original as its cause.
                try {
                    val fallbackObserver = DefaultValueObserver(observer, defaultValue)
                    try {
                        source.subscribeActual(MappingObserver(fallbackObserver, mapper, 1))
                    } catch (e: NullPointerException) {
                        throw e
                    } catch (e: Throwable) {
                        FatalErrors.throwIfFatal(e)
                        ErrorPlugins.onError(e)
                        val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
                        npe.initCause(e)
                        throw npe
                    }
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    FatalErrors.throwIfFatal(e)
                    val npe = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
                // The task is stored only after subscribing returns normally. If subscribing
                // throws, deliverTask keeps its old value.
                viewModel.deliverTask = observer
            }
        } else {
            viewModel.reportEvent.setValue(report)
        }
    }

    /**
     * Checked in: enter is checked and disabled, and exit and comment are enabled. Comment is
     * checked only when the current status has a comment type. Not checked in: only enter is
     * enabled.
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
     * Delivered on the main thread, and only between onResume and onPause while registered.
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
     * Returns empty when no fragment has that tag or when it is not a ReportCommentDialog.
     */
    fun findCommentDialog(reportId: Long): Optional<*> {
        val dlg = childFragmentManager.findFragmentByTag(
            "CommentDialog$reportId"
        )
        return Optional.ofNullable(dlg as? ReportCommentDialog)
    }

    val reportId: Long
        get() = (reportIdHolder.value as Number).toLong()

    fun getViewModel(): StoreDetailViewModel {
        return viewModelLazy.value
    }

 
    /**
     * Each reference is nulled after dismissing, so calling this repeatedly does nothing more.
     * pendingComment is always cleared as well.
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
        // A location dialog that is already showing is kept. Otherwise any other dialog is closed
        // first.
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
        // The dialog cannot be dismissed by back or an outside tap. The user must pick one of the
        // three buttons, all handled by dialogListener.
        dialog.setCancelable(false)
        // Distance and accuracy are shown only for an inaccurate result with an event. Both are
        // truncated, so 152.7 shows as 152. A missing location shows an accuracy of 0.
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
