package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.MenuProvider
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.RecyclerView

import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.nextgen.helpers.GridAutofitLayoutManager
import com.fendavio.app.nextgen.uimodel.MediaItem
import com.fendavio.app.nextgen.uimodel.MediaType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.launch

import unnamed.BaseFragment2
import unnamed.ImagePagerDialog
import unnamed.MediaCatalogAdapter
import unnamed.MediaCatalogViewModel
import unnamed.ReportMediaCatalogFragmentArgs
import unnamed.ReportPhotoManager
import unnamed.ViewModelFactory

/**
 * Shows a report's media in an auto-fit grid. The photoType argument picks the titles, and the
 * adapter is given callbacks to show media and to confirm deleting a photo.
 */
class ReportMediaCatalogFragment : BaseFragment2() {
 
    var addMediaButton: FloatingActionButton? = null
    var mediaList: RecyclerView? = null
    var emptyView: TextView? = null
    var adapter: MediaCatalogAdapter? = null

    val catalogArgsLazy: NavArgsLazy<ReportMediaCatalogFragmentArgs>

    val viewModel: Lazy<MediaCatalogViewModel>

    val appServices: ReportPhotoManager

    init {
        catalogArgsLazy = NavArgsLazy(ReportMediaCatalogFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }
        // LazyThreadSafetyMode.NONE skips locking, so this owner must only be resolved from one
        // thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { this as ViewModelStoreOwner }
        // The view model is built by ViewModelFactory for the report and media type of the
        // arguments.
        viewModel = createViewModelLazy(
            MediaCatalogViewModel::class,
            { ownerLazy.value.viewModelStore },
            { (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras },
            { ViewModelFactory(catalogArgs.reportGuid, catalogArgs.mediaType) }
        )

        FendavioApplication.appContext
        appServices = FendavioApplication.instance.appServices.reportPhotoManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.media_select, container, false) as RelativeLayout
        addMediaButton = root.findViewById(R.id.fab_add_media)
        mediaList = root.findViewById(R.id.media_catalog_list)
        emptyView = root.findViewById(R.id.empty)

        val sectionTitle = root.findViewById<TextView>(R.id.section_title)!!
        // Only the planogram and task types get their own heading. Every other type uses the
        // combined inline title.
        sectionTitle.setText( when (catalogArgs.mediaType) {
            MediaType.ATTACHMENT_PLANOGRAM -> R.string.title_planogram
            MediaType.ATTACHMENT_TASK -> R.string.title_attachment
            else -> R.string.title_report_media_all_inline
        })

        // The catalogue's menu has the hub's close item; it leaves like the back button. The
        // provider is bound to the view lifecycle, so it is removed with the view.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.report_hub, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                if (menuItem.itemId == R.id.action_close) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    return true
                }
                return false
            }
        }, viewLifecycleOwner)

        val adapter = MediaCatalogAdapter(::showMedia, ::confirmDeleteMedia)
        this.adapter = adapter

        // A photo deleted from the pager comes back under the report's delete key with its file
        // name; the photo of the catalogue with that file name is deleted.
        childFragmentManager.setFragmentResultListener(
            "media_catalog_delete:" + catalogArgs.reportGuid, viewLifecycleOwner
        ) { _, result ->
            val filename = result.getString(ImagePagerDialog.RESULT_KEY_FILENAME)
            val photo = adapter.items.filterIsInstance<MediaItem.Photo>()
                .firstOrNull { java.io.File(it.uri).name == filename }
            photo?.etag?.let { viewModel.value.deletePhoto(it) }
        }

        mediaList?.let { listView ->
            val context = listView.context
            // A zero or negative dimension is replaced below. For example, 48dp at a density of
            // 2.0 gives 96 px.
            var columnWidth =
                listView.resources.getDimensionPixelSize(R.dimen.media_catalog_column_width)

            listView.layoutManager =
                GridAutofitLayoutManager(context, 1).apply {
                    mIsColumnWidthFixed = true
                    // fall back to 48dp when no usable width is configured
                    if (columnWidth <= 0) {
                        columnWidth = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 48.0f, context.resources.displayMetrics
                        ).toInt()
                    }
                    // The layout manager is only touched when the width is positive and differs
                    // from its current value. This keeps the width fixed at the resolved pixel
                    // size.
                    if (columnWidth > 0 && columnWidth != this.mColumnWidth) {
                        this.mColumnWidth = columnWidth
                        this.mIsColumnWidthFixed = true
                    }
                }
            listView.setHasFixedSize(true)
            listView.adapter = adapter
        }

        // Launched in the view's lifecycle scope, so the job is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.value.items.collect { items -> showItems(items) }
        }

        return root
    }

    override fun onDestroyView() {
        // The adapter is detached first so the list lets go of it. Then every view reference is
        // cleared, because the fragment can outlive its view.
        mediaList?.adapter = null
        mediaList = null
        addMediaButton = null
        emptyView = null
        adapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title is set on every resume. For types other than planogram and task it
        // uses title_report_media_catalog, not the inline heading shown in the layout.
        when (catalogArgs.mediaType) {
            MediaType.ATTACHMENT_PLANOGRAM ->{ setTitleRes(R.string.title_planogram)
            }
            MediaType.ATTACHMENT_TASK -> {setTitleRes(R.string.title_attachment)}
            else -> setTitleRes(R.string.title_report_media_catalog)
        }
        clearSubtitle()
    }

    /**
     * Reads the binding on each access and casts the result to the generated args type.
     */
    val catalogArgs: ReportMediaCatalogFragmentArgs
        get() = catalogArgsLazy.value

    /**
     * Puts the items into the grid; an empty catalogue shows the empty text instead of the grid.
     */
    fun showItems(items: List<MediaItem>) {
        val adapter = adapter ?: return
        adapter.items = items
        adapter.notifyDataSetChanged()
        emptyView?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        mediaList?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Opens the pager over the catalogue's items at the tapped one. Photos of the report can be
     * deleted from the pager; their deletion comes back as the fragment result of the report's
     * delete key.
     */
    fun showMedia(items: List<MediaItem>, position: Int) {
        val deleteKey = "media_catalog_delete:" + catalogArgs.reportGuid
        ImagePagerDialog.newInstance(items, position, catalogArgs.reportGuid, deleteKey, null)
            .show(childFragmentManager, "media_catalog_pager")
    }

    /**
     * A photo without an etag shows no prompt and cannot be deleted from here.
     */
    fun confirmDeleteMedia(photo: MediaItem.Photo) {
        val etag = photo.etag
        // asks for confirmation before the photo is deleted
        if (etag != null) {
            val builder = MaterialAlertDialogBuilder(requireContext())
            builder.setMessage(R.string.delete_photo_prompt)
            builder.setPositiveButton(R.string.menu_media_delete) { _, _ -> viewModel.value.deletePhoto(etag) }
            builder.setNegativeButton(R.string.cancel, null)
            builder.show()
        }
    }

}
