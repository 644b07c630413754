package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fendavio.app.FendavioApplication
import com.google.firebase.analytics.FirebaseAnalytics

abstract class BaseFragment2 : cq1()
{
    val app = FendavioApplication.getInstance()

    /**
     * This is read once when the fragment is constructed, so a later change of current user is not
     * reflected here.
     */
    val userId: Long = run {
        val db = FendavioApplication.getInstance().getDataManager().database
        db.userStore.getCurrentUserID().toLong()
    }

    /**
     * No view is inflated by default. Subclasses that show content must override this.
     */
    override fun F(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View?
    {
        return null
    }

    override fun M()
    {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(app)
        val bundle = Bundle()
        // The concrete subclass's simple name serves as both screen name and class, so each
        // subclass is reported separately.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, javaClass.simpleName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, javaClass.simpleName)
        val analyticsClient = mFirebaseAnalytics.a
        analyticsClient.a(u36(analyticsClient, null, FirebaseAnalytics.Event.SCREEN_VIEW, bundle, false))
        J0 = true
    }

    override fun Q(view: View)
    {
    }


    /**
     * This returns null when k() is not an mc, so every caller below uses a safe call.
     */
    fun getActionBar(): o23?
    {
        val appCompatActivity = k() as? mc

        return appCompatActivity?.o()
    }

    fun setSubtitleRes(resId: Int)
    {
        val actionBar = getActionBar()

        actionBar?.Z(resId)
    }

    fun setSubtitle(subtitle: CharSequence?)
    {
        val actionBar = getActionBar()

        actionBar?.Y(subtitle)
    }

    fun clearSubtitle()
    {
        val actionBar = getActionBar()

        actionBar?.Y(null)
    }

}
