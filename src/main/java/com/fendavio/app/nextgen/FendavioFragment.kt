package com.fendavio.app.nextgen

import android.os.Bundle
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fendavio.app.FendavioApplication
import com.google.firebase.analytics.FirebaseAnalytics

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

    override fun onResume() {
        super.onResume()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this::class.java.simpleName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.java.simpleName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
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
