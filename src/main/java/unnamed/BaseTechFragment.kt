package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import com.fendavio.app.FendavioApplication
import com.fendavio.app.nextgen.ui.TechInfoFragment

/**
 * The base TechInfoFragment extends (its generated injecting base in the first commit): when the
 * fragment attaches, its services are filled from the app's graph, so they are set before any view
 * exists; the created view is handed on to onViewCreated(view).
 */
abstract class BaseTechFragment : BaseFragment2() {

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val services = FendavioApplication.instance.appServices
        val fragment = this as TechInfoFragment
        fragment.database = services.database
        fragment.syncManager = services.reportPhotoManager
        fragment.preferences = services.contentRepository
        fragment.deviceService = services.debugInfoReporter
        fragment.clockService = services.eventBus
        fragment.cacheManager = services.attachmentSync
        fragment.userService = services.sessionManager
        fragment.roomDatabase = services.sessionManager.appDatabase
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }

    /**
     * Called once the view exists, with the services set.
     */
    abstract fun onViewCreated(view: View)
}
