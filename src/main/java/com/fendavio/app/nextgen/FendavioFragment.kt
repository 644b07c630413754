package com.fendavio.app.nextgen

import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import com.arellomobile.mvp.MvpAppCompatFragment
import com.fendavio.app.FendavioApplication
import com.google.firebase.analytics.FirebaseAnalytics

abstract class FendavioFragment : MvpAppCompatFragment() {

    var lastClickTime: Long = 0

    private val application: FendavioApplication = FendavioApplication.self
    /**
     * Read once when the fragment is constructed, so a later change of the current user is not
     * reflected here.
     */
    val userId: Long = FendavioApplication.self.services.userService.currentUserID

    abstract fun onBackPressed()

    override fun onResume() {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        firebaseAnalytics.setCurrentScreen(this.activity!!, this::class.java.simpleName,
            this::class.java.simpleName)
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
