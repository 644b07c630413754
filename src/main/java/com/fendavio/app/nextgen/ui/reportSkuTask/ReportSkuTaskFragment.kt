/*
 * Shows a report's SKU list with a task-type spinner and a progress counter, and serves as the
 * listener the list adapter calls back into for per-SKU actions. The view model publishes items,
 * single-SKU updates and progress as LiveData observed on the view lifecycle. New items rebuild
 * the adapter, and SKU updates go to the adapter already in place. Progress sets the counter text
 * and shows or hides the activity's finish button; when done equals total it sets reportComplete,
 * the flag navigateBack checks before it will leave. Planogram, barcode and hotline dialogs open
 * in parentFragmentManager under a tag built from the SKU name, so repeated taps do not stack
 * copies.
 */
package com.fendavio.app.nextgen.ui.reportSkuTask

import base.BaseFragment
import databinding.ReportSkuTaskBinding
import dialog.BarCodeDialogFragment
import dialog.HotlineDialogFragment
import dialog.PlanogramDialogFragment
import reportsku.ReportItemAdapter
import reportsku.ReportSkuTaskListener
import reportsku.ReportSkuTaskViewModel
import reportsku.TaskType
import androidx.core.view.MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import c1.v0_2
import com.fendavio.app.FendavioApplication
import com.fendavio.app.activity.MainActivity
import com.fendavio.app.nextgen.uimodel.BarCode
import com.fendavio.app.nextgen.uimodel.MediaItem
import com.fendavio.infrastructure.protocol.MediaCategory
import com.fendavio.infrastructure.protocol.TaskCategory
import com.fendavio.realm.dbmodel.Sku
import common.ViewClickListener
import media.MediaService
import resource.ArrayIds
import resource.LayoutIds
import resource.MenuIds
import resource.StringIds
import resource.StyleIds
import resource.ViewIds
import util.KeyboardUtils

class ReportSkuTaskFragment : BaseFragment(), ReportSkuTaskListener {
    private lateinit var binding: ReportSkuTaskBinding
    /**
     * Resolved from the application component when the fragment is constructed, not when it is
     * attached.
     */
    private val mediaService: MediaService = FendavioApplication.instance().appComponent().mediaService

    private val viewModel by viewModels<ReportSkuTaskViewModel>()

    /**
     * False until the spinner's first selection callback, so only later, user-driven selections
     * reach the view model.
     */
    private var spinnerReady = false

    /**
     * Set only in updateProgress once progress is full; nothing here sets it back to false.
     */
    private var reportComplete = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(StringIds.reportSkuTaskTitle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ReportSkuTaskBinding.inflate(inflater)

        // Tied to viewLifecycleOwner with RESUMED, so the menu is added while the view is resumed
        // and removed along with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(MenuIds.reportSkuTask, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    ViewIds.actionFinish -> {
                        navigateBack()
                        true
                    }

                    else -> false
                }
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)

        binding.taskSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                // The first callback comes from the initial setup and is skipped
                if (!spinnerReady) {
                    spinnerReady = true
                } else {
                    // The spinner position is the task id, so the order of ArrayIds.taskTypes must
                    // match the ids TaskType.getTaskById expects.
                    viewModel.selectTask(TaskType.getTaskById(i))
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) = Unit
        }

        binding.taskSpinner.adapter = ArrayAdapter<String>(
            requireContext(), LayoutIds.spinnerItem, resources.getStringArray(ArrayIds.taskTypes)
        ).apply {
            setDropDownViewResource(LayoutIds.spinnerDropdownItem)
        }

        // Preselects the second entry. The resulting first callback is swallowed by spinnerReady,
        // so the view model is not told about this default.
        binding.taskSpinner.setSelection(1)

        viewModel.items().observe(viewLifecycleOwner) { applyItems(it) }
        viewModel.updatedSku().observe(viewLifecycleOwner) { refreshSku(it) }

        // The touch handler returns false, so the list still receives the touch and scrolls.
        binding.skuList.setOnTouchListener(this::hideKeyboard)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.progress().observe(viewLifecycleOwner) { handleProgress(it) }
    }

    override fun onDestroyView() {
        // Removes the finish button that updateProgress may have shown, so it does not remain on
        // the activity after this view is gone.
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.hideFinishButton()

        super.onDestroyView()
    }

    override val isBusy: Boolean
        get() = viewModel.isBusy()

    override fun showPlanogram(sku: Sku) {
        val planogramTag = "planogram_${sku.name}}"

        // A dialog with this tag already showing means the tap is ignored.
        if (parentFragmentManager.findFragmentByTag(planogramTag) != null) return

        val fragment = PlanogramDialogFragment()

        val bundle = Bundle()
        bundle.putSerializable("media", MediaItem.SkuPlanogram(sku))
        fragment.arguments = bundle

        fragment.show(parentFragmentManager, planogramTag)
    }

    override fun showBarcode(sku: Sku) {
        val barcodeTag = "barcode_${sku.name}}"

        if (parentFragmentManager.findFragmentByTag(barcodeTag) != null) return

        // A SKU without a barcode opens no dialog.
        val barcodeString = sku.barcode ?: return

        val barCode = BarCode(sku.nameWithBrand(), barcodeString)

        val fragment = BarCodeDialogFragment.newInstance(barCode)

        fragment.show(parentFragmentManager, barcodeTag)
    }

    override fun showHotline(sku: Sku, switchValue: Boolean) {
        val hotlineTag = "hotline_${sku.name}}"

        if (parentFragmentManager.findFragmentByTag(hotlineTag) != null) return

        val fragment = HotlineDialogFragment()
        fragment.setStyle(
            DialogFragment.STYLE_NO_TITLE, StyleIds.dialogTheme
        )
        fragment.setTargetFragment(this, 0)

        val bundle = Bundle();
        // Only the SKU id and the report guid are passed, so the dialog gets identifiers rather
        // than the objects themselves.
        bundle.putSerializable("sku", sku.id)
        bundle.putString("report", viewModel.report().guid)
        fragment.arguments = bundle

        fragment.show(parentFragmentManager, hotlineTag)
    }

    override fun saveTask(sku: Sku, value: String, category: TaskCategory) {
        viewModel.saveTask(sku, value, category)
    }

    override fun openMedia(sku: Sku, category: MediaCategory) {
        mediaService.openMedia(
            requireActivity() as MainActivity,
            viewModel.report(),
            sku.id,
            category
        )
    }

    fun navigateBack() {
        // Both the menu's finish action and the activity's finish button end here, and neither
        // does anything until all tasks are counted.
        if (!reportComplete) return

        val navController = v0_2.d(requireView())
        navController.O(ViewIds.reportDestination, false)
    }

    private fun applyItems(items: List<MediaItem>) {
        showItems(items)
    }

    /**
     * Each call builds a new layout manager and adapter, replacing the whole list instead of
     * diffing it.
     */
    fun showItems(items: List<MediaItem>) {
        val verticalLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        verticalLayoutManager.O1(true)

        binding.skuList.setHasFixedSize(true)
        binding.skuList.layoutManager = verticalLayoutManager

        binding.skuList.adapter = ReportItemAdapter(items, lifecycleScope, this)
    }

    private fun refreshSku(sku: Sku) {
        val adapter = binding.skuList.adapter

        // Before the first items arrive there is no ReportItemAdapter, so the update is dropped.
        if (adapter is ReportItemAdapter) {
            adapter.updateSku(sku)
        }
    }

    private fun hideKeyboard(v: View, event: MotionEvent): Boolean {
        KeyboardUtils.hideKeyboard(requireActivity())
        // Returning false leaves the event unconsumed.
        return false
    }

    private fun handleProgress(pair: Pair<Number, Number>) {
        updateProgress(pair)
    }

    private fun updateProgress(pair: Pair<Number, Number>) {
        val mainActivity = activity as? MainActivity ?: return

        // For example, progress (3, 10) shows "3 / 10".
        binding.progressText.text = "%s / %s".format(pair.first, pair.second)

        // Both values are compared as Long so that an Int 5 and a Long 5 count as equal; (10, 10)
        // marks the report complete and (9, 10) hides the button.
        if (pair.first.toLong() == pair.second.toLong()) {
            reportComplete = true
            mainActivity.showFinishButton(ViewClickListener { onDoneClicked(it) })
        } else {
            // Hiding the button leaves reportComplete as it was, so a report that reached
            // completion stays navigable.
            mainActivity.hideFinishButton()
        }
    }

    private fun onDoneClicked(view: View) {
        navigateBack()
    }
}
