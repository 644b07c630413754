package unnamed

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Base of the current layer's screens shown in MainActivity: they title the activity's toolbar
 * and show its back arrow.
 */
open class BaseFragment : Fragment() {

    /** The host's toolbar; null when the host is no AppCompatActivity or has no action bar. */
    private val supportActionBar: ActionBar?
        get() = (activity as? AppCompatActivity)?.supportActionBar

    fun setTitle(resId: Int) {
        supportActionBar?.setTitle(resId)
    }

    fun setTitle(title: CharSequence?) {
        supportActionBar?.title = title
    }

    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
