/*
 * Shows and edits the user's profile as an expandable list of category headers and sections,
 * driven by UserProfileViewModel. onCreateView subscribes to the model's LiveData streams and
 * starts the first load. Loaded headers become a new adapter, and error flags swap the
 * ViewSwitcher child and the save item's visibility. Saving checks mandatory fields locally and
 * calls updatePersonalData only when none fail. Photo capture and scan deletion return through
 * onActivityResult, while the view model keeps the pending scan type and media path between launch
 * and result.
 */
package com.fendavio.app.nextgen.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewSwitcher

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.activity.MainActivity
import com.fendavio.app.nextgen.FendavioFragment
import com.fendavio.app.nextgen.aac.UserProfileViewModel
import com.fendavio.app.nextgen.aac.factories.ViewModelFactory
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileCategoryHeader
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileCategorySection
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileClickScanCallback
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileFlexibleAdapter
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileMakePhotoCallback
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileScansItem
import com.fendavio.domain.services.MediaService
import com.fendavio.infrastructure.protocol.EmployeeField
import com.fendavio.infrastructure.protocol.ScanType
import com.fendavio.utils.BankCardValidator
import com.fendavio.utils.CrashlyticsUtils

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager

class UserProfileFragment : FendavioFragment(), ProfileMakePhotoCallback, ProfileClickScanCallback {
    private lateinit var saveMenuItem: MenuItem
    private val mediaService: MediaService = FendavioApplication.self.services.mediaService
    private var alertDialog: AlertDialog? = null
    private lateinit var vm: UserProfileViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.title_profile)
        vm = ViewModelProvider(this, ViewModelFactory()).get(UserProfileViewModel::class.java)
        vm.profileItems.observe(viewLifecycleOwner, Observer {
            setAdapter(it)
        })
        vm.isErrorObserver.observe(viewLifecycleOwner, Observer {
            if (it) {
                Toast.makeText(context, R.string.profile_load_error, Toast.LENGTH_SHORT).show()
                activity?.invalidateOptionsMenu()
                // On error the ViewSwitcher shows its second child, whose retry button (wired in
                // onViewCreated) reloads. invalidateOptionsMenu reruns onPrepareOptionsMenu, which
                // hides the save item.
                requireView().findViewById<ViewSwitcher>(R.id.viewSwitcher)!!.displayedChild = 1
            } else {
                activity?.invalidateOptionsMenu()
                requireView().findViewById<ViewSwitcher>(R.id.viewSwitcher)!!.displayedChild = 0
            }
        })
        vm.isSaveErrorObserver.observe(viewLifecycleOwner, Observer {
            if (it) {
                Toast.makeText(context, R.string.profile_save_error, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, R.string.profile_saved, Toast.LENGTH_SHORT).show()
            }
        })
        // The model emits one header item. Its row and the row of its first sub-item are refreshed
        // by global position, so the emitted item must have at least one sub-item.
        vm.notifyAdapterObserver.observe(viewLifecycleOwner, Observer {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler)!!
            (recyclerView.adapter as ProfileFlexibleAdapter).run {
                notifyItemChanged(getGlobalPositionOf(it))
                val subItemPosition = getGlobalPositionOf(it.subItems[0])
                notifyItemChanged(subItemPosition)
            }
        })
        vm.progressDialogObserver.observe(viewLifecycleOwner, Observer {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        })
        setHasOptionsMenu(true)
        vm.loadProfileItems()
        return inflater.inflate(R.layout.user_profile_fragment, container, false)
    }

    private fun setAdapter(items: List<ProfileCategoryHeader>?) {
        // A null or empty list keeps whatever adapter the recycler already has, so an empty reload
        // does not clear the screen.
        if (items.isNullOrEmpty()) return
        // The fragment itself serves as both the photo callback and the scan-click callback.
        val adapter = ProfileFlexibleAdapter(items, this, this).apply {
            setDisplayHeadersAtStartUp(true)
            expandItemsAtStartUp()
        }
        requireView().findViewById<RecyclerView>(R.id.recycler)!!.run {
            layoutManager = SmoothScrollLinearLayoutManager(this@UserProfileFragment.context)
            this.adapter = adapter
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Reassigned on every menu preparation, because the menu can be rebuilt after
        // invalidateOptionsMenu.
        saveMenuItem = menu.findItem(R.id.menu_save)
        // Before the first load result the error value is null, so the save item keeps its
        // visibility from the menu resource.
        vm.isErrorObserver.value?.let {
            saveMenuItem.isVisible = !it
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_save -> {
                vm.profileItems.value?.let {
                    // The headers are flattened to their sections' items, and each mandatory item
                    // is counted as an error when it is blank, or when its fieldId indexes
                    // CARD_NUMBER and BankCardValidator rejects its value. Example: three
                    // mandatory items, one blank, one card number that fails the check, and one
                    // filled name give a count of 2. Both failing items get error = true, and
                    // nothing is saved. Error flags are only set here, never reset.
                    val errorsCount = it.map {
                        it.profileItems
                    } //выбираем список из каждого заголока
                            .fold(mutableListOf<ProfileCategorySection>()) { acc, list ->
                                acc.addAll(list)
                                // fold joins each header's section list into one list, the same as
                                // a flatten.
                                acc
                            }
                            .asSequence()
                            .map { section ->
                                section.item
                            }
                            .filter { items ->
                                items.mandatory
                            } //фильтр обязательных полей
                            .filter { items ->
                                items.value.isNullOrBlank().not().run {
                                    // Filled values reach validation; a blank or null value is
                                    // counted as an error.
                                    if (this) {
                                        //если поле запоплнено не пустой строкой, проверяем валидацию
                                        if (items.fieldId < EmployeeField.values().size) {
                                            when (EmployeeField.values()[items.fieldId]) {
                                                EmployeeField.CARD_NUMBER -> {
                                                    !BankCardValidator.checkValidNumber(items.value)
                                                }
                                                else -> false
                                            }
                                        } else false
                                    } else true
                                }
                            }//фильтр не прошедших валидацию
                            .onEach { items ->
                                items.error = true
                            }
                            .count()
                    // After errors, a full data-set refresh lets rows redraw with their new error
                    // flags.
                    if (errorsCount > 0) {
                        requireView().findViewById<RecyclerView>(R.id.recycler)!!.adapter?.notifyDataSetChanged()
                    } else {
                        vm.updatePersonalData()
                    }
                }
                // The save click counts as handled even when no items have loaded.
                true
            }
            else -> false
        }
    }

    /**
     * Left empty so that back presses do nothing while this fragment is shown.
     */
    override fun onBackPressed() {
        //Block back navigations in this fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry runs the same load as the first start, and the load's observers flip the
        // ViewSwitcher back on success.
        requireView().findViewById<Button>(R.id.retryBtn)!!.setOnClickListener {
            vm.loadProfileItems()
        }
    }

    /**
     * The scan type and the path that makeProfilePhoto returns are stored on the view model. The
     * model outlives this callback and later calls uploadPhoto after a successful result.
     */
    override fun doPhoto(scanType: ScanType) {
        vm.tempScanType = scanType
        vm.tempMediaPath = mediaService.makeProfilePhoto(this, activity as MainActivity, scanType)
    }

    override fun clickOnScan(profileScansItem: ProfileScansItem) {
        val dialogFragment = ScanImageDialogFragment()
        dialogFragment.arguments = Bundle().apply {
            // The same "profile_scan" key is read back from the result Intent for
            // DELETE_SCAN_ACTION.
            putSerializable("profile_scan", profileScansItem)
        }
        try {
            // Any exception from showing the dialog is logged through CrashlyticsUtils instead of
            // crashing the screen.
            dialogFragment.show(childFragmentManager, "scan")
        } catch (e: Exception) {
            CrashlyticsUtils.logException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            50 -> {
                if (resultCode == Activity.RESULT_OK) {
                    vm.uploadPhoto()
                }
            }
            DELETE_SCAN_ACTION -> {
                // This branch requires a non-null Intent carrying the "profile_scan" extra. A
                // missing Intent or extra throws here.
                val profileScansItem = data!!.getSerializableExtra("profile_scan") as ProfileScansItem
                vm.delScan(profileScansItem)
            }
        }
    }

    /**
     * Dismisses the dialog that showProgressDialog last created. If none was created, nothing
     * happens.
     */
    private fun hideProgressDialog() {
        try {
            alertDialog?.let {
                it.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a non-cancelable loading dialog with the profile-loading title. A null context makes
     * context!! throw, and the catch below swallows that, so no dialog appears.
     */
    private fun showProgressDialog() {
        try {
            val builder = AlertDialog.Builder(context!!)
            builder.setCancelable(false)
            val inflater = LayoutInflater.from(context)
            val view = inflater.inflate(R.layout.layout_loading_dialog, null)
            builder.setView(view)
            val loadingTitle = view.findViewById<TextView>(R.id.loading_title)!!
            loadingTitle.setText(R.string.profile_loading)
            alertDialog = builder.create()
            alertDialog?.let {
                it.show()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches to remove the returned scan through
         * vm.delScan.
         */
        const val DELETE_SCAN_ACTION = 90
    }

}
