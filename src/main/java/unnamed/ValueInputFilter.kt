package unnamed

import android.text.InputFilter
import android.text.Spanned

/** Lets only digits into a whole-number field (a SKU's virtual stock); other characters are dropped. */
class ValueInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it.isDigit() }
        return if (kept.length == end - start) null else kept
    }
}
