/*
 * Shows one barcode in a bottom sheet. onCreate reads a BarCode from the "barcode" argument, and
 * onCreateView inflates the layout and fills binding. onViewCreated then draws the code into a
 * bitmap through renderBitmap, hands that bitmap to Coil for the PhotoView, and sets the code text
 * and name labels. binding exists only from onCreateView until onDestroyView, and onViewCreated
 * depends on it.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import coil.Coil
import coil.request.ImageRequest
import com.fendavio.app.R
import com.fendavio.app.nextgen.uimodel.BarCode
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

class BarCodeBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only after every required view is found in onCreateView.
     */
    var binding: BarCodeSheetBinding? = null

    /**
     * Opaque ARGB colours, one per matrix cell in renderBitmap.
     */
    val whiteColor: Int = 0xFFFFFFFF.toInt()
    val blackColor: Int = 0xFF000000.toInt()

    /**
     * Stays null when the argument is absent, and onViewCreated then leaves the views as the
     * layout inflated them.
     */
    var barCode: BarCode? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        barCode = arguments?.getParcelable<BarCode>("barcode")
    }

    // Inflates the sheet and binds its views; a missing view is reported by its resource name.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.barcode_bottom_sheet, container, false)
        // Always holds the ID about to be checked, so the throw names the first view that is
        // absent; if barcode and barcodeContainer exist but barcodeText does not, the message
        // names barcodeText.
        var missingId = R.id.barcode
        val barcodeView = ViewBindings.findChildViewById<View>(view, R.id.barcode) as PhotoView?
        if (barcodeView != null) {
            missingId = R.id.barcodeContainer
            // The container, drag handle and title are only checked for presence and are not kept
            // in the binding.
            if ((ViewBindings.findChildViewById<View>(view, R.id.barcodeContainer) as MaterialCardView?) != null) {
                missingId = R.id.barcodeText
                val barcodeTextView = ViewBindings.findChildViewById<View>(view, R.id.barcodeText) as TextView?
                if (barcodeTextView != null) {
                    missingId = R.id.dragHandle
                    if (ViewBindings.findChildViewById<View>(view, R.id.dragHandle) != null) {
                        missingId = R.id.skuName
                        val skuNameView = ViewBindings.findChildViewById<View>(view, R.id.skuName) as TextView?
                        if (skuNameView != null) {
                            missingId = R.id.title
                            if ((ViewBindings.findChildViewById<View>(view, R.id.title) as TextView?) != null) {
                                // Assumes the layout root is a ConstraintLayout; any other root
                                // fails this cast.
                                val layout = view as ConstraintLayout
                                binding = BarCodeSheetBinding(layout, barcodeView, barcodeTextView, skuNameView)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Once this is null, the binding!! calls in onViewCreated throw, so it must not run after
        // this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val barCode: BarCode = this.barCode ?: return
        val text: String? = barCode.barCode
        val format: BarcodeFormat? = barCode.format
        // A WriterException gives a null bitmap, but the labels below are still filled.
        val bitmap: Bitmap? = try {
            renderBitmap(text, format)
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }

        val requestBuilder = ImageRequest.Builder(requireContext())
        // The bitmap is null here when the text is empty, the format is unsupported or encoding
        // failed.
        requestBuilder.data(bitmap)
        requestBuilder.target(binding!!.barcode as PhotoView)
        val imageRequest: ImageRequest = requestBuilder.build()

        // The image loads asynchronously, so the labels below are set before it appears.
        Coil.imageLoader(requireContext()).enqueue(imageRequest)

        (binding!!.barcodeText as TextView).text = barCode.barCode
        (binding!!.skuName as TextView).text = barCode.name
    }

    @Throws(WriterException::class)
    fun renderBitmap(barcodeText: String?, barcodeFormat: BarcodeFormat?): Bitmap? {
        // Empty or null text returns before any hints or writer are created.
        if (barcodeText == null || barcodeText.isEmpty()) {
            return null
        }

        val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)

        // A character set is chosen only when some character's code exceeds 0xFF. "ABC" gets no
        // hint, while "€1" (8364 > 255) gets UTF-8.
        var encoding: String? = null
        for (x in barcodeText.indices) {
            if (barcodeText[x].code > 0xFF) {
                encoding = "UTF-8"
                break
            }
        }
        if (encoding != null) {
            hints[EncodeHintType.CHARACTER_SET] = encoding
        }

        // Narrows the quiet zone the writer leaves around the code to 1.
        hints[EncodeHintType.MARGIN] = 1

        val writer = MultiFormatWriter()
        // Drawn 600x300 px: a 1D code stretched to the width and a readable height; the sheet's
        // PhotoView scales it to fit.
        val result: BitMatrix = try {
            // An unsupported format raises IllegalArgumentException, which also yields null.
            writer.encode(barcodeText, barcodeFormat, 600, 300, hints)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return null
        }

        // The size is read from the matrix because a writer can return a size other than the one
        // requested.
        val width: Int = result.width
        val height: Int = result.height
        // Row-major buffer: cell (x, y) sits at y * width + x, so with a width of 600, (5, 2) is
        // index 1205.
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result.get(x, y)) blackColor else whiteColor
            }
        }

        // RGB_565 has no alpha channel, which suffices for pure black and white and uses half the
        // memory of ARGB_8888.
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        // The stride equals the width because the rows are packed with no padding.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    }
}
