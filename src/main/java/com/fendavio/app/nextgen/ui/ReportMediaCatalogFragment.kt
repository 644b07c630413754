package com.fendavio.app.nextgen.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.fendavio.app.FendavioApplication
import com.fendavio.app.R
import com.fendavio.app.nextgen.helpers.GridAutofitLayoutManager
import com.fendavio.app.nextgen.uimodel.MediaType
import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlinx.coroutines.launch

import unnamed.AppComponent
import unnamed.BaseFragment2
import unnamed.ConfirmDeleteRef
import unnamed.EventHandler
import unnamed.FactoryProducer
import unnamed.FragmentBinding
import unnamed.MediaCatalogAdapter
import unnamed.OwnerStoreProducer
import unnamed.ReportMediaCatalogFragmentArgs
import unnamed.ReportMediaCatalogViewModel
import unnamed.ReportPhotoManager
import unnamed.ScopeFactory
import unnamed.ShowEmptyState
import unnamed.ShowMediaRef
import unnamed.TaggedSupplier

/**
 * Shows a report's media in an auto-fit grid. The photoType argument picks the titles, and the
 * adapter is given callbacks to show media and to confirm deleting a photo.
 */
class ReportMediaCatalogFragment : BaseFragment2() {
 
    var addMediaButton: FloatingActionButton? = null
    var mediaList: RecyclerView? = null
    var emptyView: TextView? = null
    var adapter: MediaCatalogAdapter? = null

    val catalogArgsLazy: FragmentBinding

    val viewModel: Lazy<ReportMediaCatalogViewModel>

    val appServices: ReportPhotoManager

    init {
        catalogArgsLazy = FragmentBinding(ReportMediaCatalogFragmentArgs::class, TaggedSupplier(10, this))
        // LazyThreadSafetyMode.NONE skips locking, so this owner must only be resolved from one
        // thread.
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, ScopeFactory(18, ScopeFactory(17, this)))
        viewModel = createViewModelLazy(
            ReportMediaCatalogViewModel::class,
            OwnerStoreProducer(ownerLazy, 14),
            OwnerStoreProducer(ownerLazy, 15),
            FactoryProducer(28, this)
        )

        FendavioApplication.appContext
        appServices = AppComponent.instance().components().photoManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.media_select, container, false) as RelativeLayout
        addMediaButton = root.findViewById(R.id.fab_add_media)
        mediaList = root.findViewById(R.id.media_catalog_list)
        emptyView = root.findViewById(R.id.empty)

        val sectionTitle = root.findViewById<TextView>(R.id.section_title)
        // Only the planogram and task types get their own heading. Every other type uses the
        // combined inline title.
        sectionTitle.setText( when (catalogArgs.photoType) {
            MediaType.ATTACHMENT_PLANOGRAM -> R.string.title_planogram
            MediaType.ATTACHMENT_TASK -> R.string.title_attachment
            else -> R.string.title_report_media_all_inline
        })

        requireActivity().addMenuProvider(
            EventHandler(this, 5), viewLifecycleOwner
        )

        val adapter = MediaCatalogAdapter(
            ShowMediaRef(2, this, ReportMediaCatalogFragment::class.java, "showMedia", "showMedia(Ljava/util/List;I)V", 0, 3),
            ConfirmDeleteRef(1, this, ReportMediaCatalogFragment::class.java, "confirmDeleteMedia", "confirmDeleteMedia(Lcom/fendavio/app/nextgen/uimodel/MediaItem\$Photo;)V", 0)
        )
        this.adapter = adapter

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
        viewLifecycleOwner.lifecycleScope.launch(block = ShowEmptyState(this, null, 1))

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
        when (catalogArgs.photoType) {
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
        get() = catalogArgsLazy.getValue() as ReportMediaCatalogFragmentArgs

}
