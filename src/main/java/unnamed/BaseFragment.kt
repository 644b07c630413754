package unnamed

import android.net.ConnectivityManager
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Base of the current layer's screens shown in MainActivity: they title the activity's toolbar,
 * show its back arrow, ask whether the device is offline and show short messages.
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

    /** True when the device has no connected network. */
    val isOffline: Boolean
        get() {
            val connectivity = requireContext().getSystemService(ConnectivityManager::class.java)
            @Suppress("DEPRECATION")
            return connectivity?.activeNetworkInfo?.isConnected != true
        }

    /** A long snackbar with the given text over this screen's view. */
    fun snackBar(resId: Int) {
        Snackbar.make(requireView(), resId, Snackbar.LENGTH_LONG).show()
    }
}
