package com.fendavio.app.nextgen.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment

import com.bumptech.glide.Glide
import com.fendavio.app.R
import com.fendavio.app.nextgen.adapters.userProfileAdapter.ProfileScansItem
import com.fendavio.domain.Keys

/**
 * Shows one profile scan (argument "profile_scan") and offers to delete it: the delete button
 * hands the scan back to the profile screen that opened it (its parent fragment), as the result
 * UserProfileFragment.DELETE_SCAN_ACTION with the scan under "profile_scan".
 */
class ScanImageDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val scan = requireArguments().getSerializable(Keys.PROFILE_SCAN) as ProfileScansItem
        val view = View.inflate(requireContext(), R.layout.scan_image_dialog, null)
        Glide.with(this).load(scan.url).into(view.findViewById<ImageView>(R.id.scan_image)!!)
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setNegativeButton(R.string.scan_close, null)
            .setPositiveButton(R.string.scan_delete) { _, _ ->
                parentFragment?.onActivityResult(
                    UserProfileFragment.DELETE_SCAN_ACTION, Activity.RESULT_OK,
                    Intent().putExtra(Keys.PROFILE_SCAN, scan)
                )
            }
            .create()
    }
}
