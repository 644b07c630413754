package unnamed

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fendavio.app.R
import com.fendavio.app.nextgen.uimodel.BarCode
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.card.MaterialCardView
import java.util.EnumMap

class BarCodeBottomSheet : BaseFragment3() {

    var binding: BarCodeSheetBinding? = null

    val whiteColor: Int = 0xFFFFFFFF.toInt()
    val blackColor: Int = 0xFF000000.toInt()

    var barCode: BarCode? = null

    override fun E(savedInstanceState: Bundle?) {
        super.E(savedInstanceState)

        barCode = k0?.getParcelable<BarCode>("barcode")
    }

    // Inflates the sheet and binds its views; a missing view is reported by its resource name.
    override fun F(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.barcode_bottom_sheet, container, false)
        // missingId is moved forward before each lookup, so the failure names the first view that
        // is absent.
        var missingId = R.id.barcode
        val barcodeView = gb3.n(view, R.id.barcode) as PhotoView?
        if (barcodeView != null) {
            missingId = R.id.barcodeContainer
            if ((gb3.n(view, R.id.barcodeContainer) as MaterialCardView?) != null) {
                missingId = R.id.barcodeText
                val barcodeTextView = gb3.n(view, R.id.barcodeText) as TextView?
                if (barcodeTextView != null) {
                    missingId = R.id.dragHandle
                    if (gb3.n(view, R.id.dragHandle) != null) {
                        missingId = R.id.skuName
                        val skuNameView = gb3.n(view, R.id.skuName) as TextView?
                        if (skuNameView != null) {
                            missingId = R.id.title
                            if ((gb3.n(view, R.id.title) as TextView?) != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws.
                                val layout = view as ConstraintLayout
                                binding = BarCodeSheetBinding(layout, barcodeView, barcodeTextView, skuNameView)
                                return layout
                            }
                        }
                    }
                }
            }
        }
        Failures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun H() {
        super.H()

        // Once this is null, the binding!! calls in Q throw, so Q must not run after this point.
        binding = null
    }

    override fun Q(view: View) {

        // Without a barcode argument nothing is rendered and the views keep their layout contents.
        val barCode: BarCode = this.barCode ?: return
        val text: String? = barCode.barCode
        val format: zp? = barCode.format
        // If rendering fails, the image request still goes out with a null bitmap and the text
        // fields are still filled.
        val bitmap: Bitmap? = try {
            renderBitmap(text, format)
        } catch (e: ml5) {
            e.printStackTrace()
            null
        }

        val requestBuilder = e42(W())
        requestBuilder.c = bitmap
        requestBuilder.b(binding!!.barcode as PhotoView)
        val imageRequest: f42 = requestBuilder.a()

        of0.M0(W()).a(imageRequest)

        (binding!!.barcodeText as TextView).text = barCode.barCode
        (binding!!.skuName as TextView).text = barCode.name
    }

    @Throws(ml5::class)
    fun renderBitmap(barcodeText: String?, barcodeFormat: zp?): Bitmap? {
        // Null or empty text yields no bitmap, not an exception.
        if (barcodeText == null || barcodeText.isEmpty()) {
            return null
        }

        val hints: MutableMap<ka1, Any> = EnumMap(ka1::class.java)

        var encoding: String? = null
        // A character above 0xFF cannot fit in one byte, so UTF-8 is requested. "café" gets no
        // hint, but "€" (0x20AC) does.
        for (x in barcodeText.indices) {
            if (barcodeText[x].code > 0xFF) {
                encoding = "UTF-8"
                break
            }
        }
        if (encoding != null) {
            hints[ka1.CHARACTER_SET] = encoding
        }

        hints[ka1.MARGIN] = 1

        val writer = m91(9)
        val result: ps = try {
            writer.n(barcodeText, barcodeFormat, hints)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return null
        }

        val width: Int = result.X
        val height: Int = result.Y
        // Pixels are stored row by row, so a 200x100 result needs 20000 entries and row y starts
        // at y * 200.
        val pixels = IntArray(width * height)

        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (result.a(x, y)) blackColor else whiteColor
            }
        }

        // RGB_565 has no alpha channel, which is enough because only pure black and pure white are
        // written.
        val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    }
}
