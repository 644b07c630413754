package com.fendavio.app.nextgen

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fendavio.app.FendavioApplication

/**
 * Base of the app's older screens (the user profile). The first commit built it on Moxy's
 * MvpAppCompatFragment, served only for the support library; no subclass has a presenter, so it
 * stands on AndroidX's Fragment.
 */
abstract class FendavioFragment : Fragment() {

    var lastClickTime: Long = 0

    private val application: FendavioApplication = FendavioApplication.self
    /**
     * Read once when the fragment is constructed, so a later change of the current user is not
     * reflected here.
     */
    val userId: Long = FendavioApplication.self.services.userService.currentUserID

    abstract fun onBackPressed()

    /**
     * The first commit set the analytics' current screen here (FirebaseAnalytics, with the
     * subclass's simple name); firebase-analytics is not served, so nothing is logged.
     */
    override fun onResume() {
        super.onResume()

    }

    fun allowClick(lastClickTime: Long?) : Boolean {
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Clicks are allowed once 1500 ms have passed on the monotonic clock; e.g. last click at
        // 10000 and now 11200 gives 1200, so false. A null argument throws.
        return elapsedRealtime - lastClickTime!! >= 1500
    }

    fun setTitle(title: Int) {
        val appCompatActivity: AppCompatActivity
        if (activity != null) {
            appCompatActivity = activity as AppCompatActivity
        } else {
            throw NullPointerException("null cannot be cast to non-null type androidx.appcompat.app.AppCompatActivity")
        }
        val supportActionBar = appCompatActivity.supportActionBar
        supportActionBar!!.setTitle(title)
    }
}
