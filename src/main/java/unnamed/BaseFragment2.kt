/*
 * Base fragment that has no view of its own, logs a screen_view analytics event on each resume,
 * reads the active user's id once, and offers helpers that set the host activity's support action
 * bar title and subtitle. All action bar helpers go through getActionBar, so each does nothing
 * when the host has no support action bar.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fendavio.app.FendavioApplication
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseFragment2 : Fragment()
{
    val app = FendavioApplication.instance

    /**
     * Evaluated once when the fragment object is constructed, so a later change of active user is
     * not seen by this instance.
     */
    val userId: Long = run {
        val session = FendavioApplication.instance.appServices.sessionManager
        session.getActiveUser().id.toLong()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View?
    {
        // Returning null leaves the fragment without a view; subclasses that show UI must override
        // this.
        return null
    }

    override fun onResume()
    {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val bundle = Bundle()
        // The runtime class's simple name is sent as both screen name and screen class, so each
        // subclass is reported separately.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, javaClass.simpleName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
    }


    /**
     * This returns null when activity is not an AppCompatActivity, so every caller below uses a
     * safe call.
     */
    fun getActionBar(): ActionBar?
    {
        val appCompatActivity = activity as? AppCompatActivity

        return appCompatActivity?.supportActionBar
    }

    fun setTitleRes(resId: Int)
    {
        val actionBar = getActionBar()

        actionBar?.setTitle(resId)
    }

    /**
     * Shows the toolbar's back arrow (the up button) for this screen.
     */
    fun enableBackNavigation()
    {
        val actionBar = getActionBar()

        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setScreenTitle(title: CharSequence?)
    {
        val actionBar = getActionBar()

        actionBar?.title = title
    }

    fun setSubtitleRes(resId: Int)
    {
        val actionBar = getActionBar()

        actionBar?.setSubtitle(resId)
    }

    fun setSubtitle(subtitle: CharSequence?)
    {
        val actionBar = getActionBar()

        actionBar?.subtitle = subtitle
    }

    fun clearSubtitle()
    {
        val actionBar = getActionBar()

        actionBar?.subtitle = null
    }

}
