package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager2.widget.ViewPager2
import com.fendavio.app.FendavioApplication
import com.fendavio.app.databinding.ImagePagerDialogBinding
import com.fendavio.app.nextgen.uimodel.MediaItem
import java.io.File

/**
 * A full-screen dialog showing media items in a ViewPager2, with a page indicator
 * and a delete button that is shown only for items that can be deleted.
 */
class ImagePagerDialog : DialogFragment() {

    companion object {
        private const val ARG_ITEMS = "media"
        private const val ARG_REPORT_KEY = "report"
        private const val ARG_LOCAL_DELETE_KEY = "local_delete_result_key"
        private const val ARG_REPORT_DELETE_KEY = "report_delete_result_key"
        private const val ARG_START_POS = "mediaposition"

        /** The key of a delete result's bundle: the file name of the photo to delete. */
        const val RESULT_KEY_FILENAME = "filename"

        /**
         * A pager over items starting at startPosition. reportKey lets a report's deletable photos
         * be deleted, localDeleteResultKey names the fragment result a delete is sent under, and
         * reportDeleteResultKey is kept in the arguments for the report's own deletions.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            items: List<MediaItem>,
            startPosition: Int = 0,
            reportKey: String? = null,
            localDeleteResultKey: String? = null,
            reportDeleteResultKey: String? = null
        ): ImagePagerDialog = ImagePagerDialog().apply {
            arguments = bundleOf(
                ARG_ITEMS to ArrayList(items),
                ARG_START_POS to startPosition,
                ARG_REPORT_KEY to reportKey,
                ARG_LOCAL_DELETE_KEY to localDeleteResultKey,
                ARG_REPORT_DELETE_KEY to reportDeleteResultKey
            )
        }

        /** A pager over one item. */
        @JvmStatic
        fun newInstance(item: MediaItem): ImagePagerDialog = newInstance(listOf(item))
    }

    /** The photo's file name: the last part of its path. */
    private val MediaItem.filename: String
        get() = File(uri).name

    init {
        // The first commit also took a server media repository of another version here
        // (AppContainer.repositories().serverMediaRepository) that nothing in the dialog uses;
        // the pages load server media through the app's image loader.
        val context = FendavioApplication.appContext
    }

    private var binding: ImagePagerDialogBinding? = null
    private var adapter: MediaAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen, no-title theme makes the dialog cover the whole screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = ImagePagerDialogBinding.inflate(inflater, container, false)
        binding = newBinding

        return newBinding.root
    }

    override fun onDestroyView() {
        binding?.imagePager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A zero color is fully transparent, so the window itself draws no background behind the
        // layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        @Suppress("UNCHECKED_CAST")
        val items = arguments?.getSerializable(ARG_ITEMS) as? List<MediaItem> ?: emptyList()

        reportKey = arguments?.getString(ARG_REPORT_KEY)
        localDeleteResultKey = arguments?.getString(ARG_LOCAL_DELETE_KEY)
        reportDeleteResultKey = arguments?.getString(ARG_REPORT_DELETE_KEY)
        // A missing start position reads as 0, the first page.
        val initialPosition = arguments?.getInt(ARG_START_POS) ?: 0

        // The arguments above are stored even when there is no view to populate.
        val binding = binding ?: return

        val pager = binding.imagePager
        val adapter = MediaAdapter(items) { index, view ->
            removeItem(index)
        }
        this.adapter = adapter
        pager.adapter = adapter
        // Out-of-range positions are clamped; with 5 items, 9 becomes 4. coerceIn throws on an
        // empty list, where max would be -1, so that case is skipped.
        if (items.isNotEmpty()) pager.setCurrentItem(initialPosition.coerceIn(0, items.size - 1), false)

        pager.registerOnPageChangeCallback(pageChangeCallback)

        binding.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.deleteBtn.setOnClickListener {
            val i = pager.currentItem
            // Ignores clicks when the current index no longer matches an item.
            val currentItem = adapter.items.getOrNull(i) ?: return@setOnClickListener

            when (currentItem) {
                is MediaItem.Photo ->
                    reportKey?.let {
                        val resultKey = localDeleteResultKey
                        if (resultKey != null) {
                            setFragmentResult(resultKey, bundleOf(RESULT_KEY_FILENAME to currentItem.filename))
                        }
                    }
                is MediaItem.LocalPhoto -> {
                    // Local attachments: deletion is left to the caller.
                    val resultKey = localDeleteResultKey
                    if (resultKey != null) {
                        setFragmentResult(resultKey, bundleOf(RESULT_KEY_FILENAME to currentItem.filename))
                    }
                }
                else -> {}
            }
        }

        updateTitleAndButtons(pager.currentItem)
    }

    // ── Private helpers ───────────────────────────────────────────────────────
    private var reportKey: String? = null
    private var localDeleteResultKey: String? = null
    private var reportDeleteResultKey: String? = null

    /**
     * The position must be a valid index into the adapter's list.
     */
    private fun removeItem(position: Int) {
        val adapter = adapter ?: return
        val items = adapter.items
        items.removeAt(position)
        // The list is changed first so the adapter sees the new size when notified.
        adapter.notifyItemRemoved(position)

        if (items.isEmpty()) {
            dismiss()
            return
        }

        // Removing the last of 3 items (position 2) leaves lastIndex 1, so page 1 is shown.
        val currentPosition = if (position > items.lastIndex) items.lastIndex else position
        updateTitleAndButtons(currentPosition)
    }

    private fun updateTitleAndButtons(position: Int) {
        val binding = binding ?: return
        val size = binding.pageIndicator
        val items = adapter?.items ?: return
        val item = items.getOrNull(position) ?: return

        binding.title.text = item.name
        size.visibility = if (items.size > 1) View.VISIBLE else View.GONE
        // Position 1 of 5 items reads "2 / 5".
        size.text = "%d / %d".format(position + 1, items.size)

        val deleteBtn = binding.deleteBtn
        val shouldShowDelete = when (item) {
            is MediaItem.Photo ->
                item.deletable && item.etag != null && reportKey != null
            is MediaItem.LocalPhoto ->
                localDeleteResultKey != null
            else -> false
        }
        deleteBtn.visibility = if (shouldShowDelete) View.VISIBLE else View.GONE
    }

    /**
     * Kept as a single instance so that onDestroyView unregisters the same object that was
     * registered.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            updateTitleAndButtons(position)
        }
    }
}
