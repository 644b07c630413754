/*
 * Loads employee route plans from the server connection, flattens them into one list of header and
 * row items published through routePlans, and sends edited day selections back. A push only sends
 * something after routePlans already holds a list, normally from fetchRoutePlans. Fetch and push
 * both rebuild the list through buildRoutePlans, and updateResults reports whether a push
 * succeeded.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.fendavio.app.FendavioApplication
import com.fendavio.infrastructure.protocol.EmployeeRoutePlan
import com.fendavio.infrastructure.protocol.EmployeeRoutePlanUpdate
import com.fendavio.infrastructure.protocol.ProtocolConnection
import java.time.DayOfWeek
import java.util.ArrayList
import java.util.LinkedHashSet

class EmployeeRoutePlanRepository(state: SavedStateHandle) : ViewModel() {
    init {
        val context: Context = FendavioApplication.appContext
    }

    private val connectionProvider: ServerClient = FendavioApplication.instance.appServices.serverClient
    val routePlans = MutableLiveData<List<Any>>()
    val updateResults = MutableLiveData<Boolean>()

    companion object {
        @JvmStatic
        fun buildRoutePlans(list: List<EmployeeRoutePlan>): ArrayList<Any> {
            val rows = ArrayList<Any>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val employeeRoutePlan = iterator.next()
                rows.add(RouteHeader(employeeRoutePlan.pos))
                val routes = employeeRoutePlan.routes
                val routeRows = ArrayList<Any>()
                val routeIterator = routes.iterator()
                while (routeIterator.hasNext()) {
                    val route = routeIterator.next()
                    val days = route.days
                    // A route with null days gets an empty set, so each row carries a non-null day
                    // set.
                    val routeDays = if (days != null) days else LinkedHashSet<DayOfWeek>()
                    val entry = RouteRow(employeeRoutePlan.pos, route.contract, routeDays,
                        route.visitsPerWeek, route.completedVisits,
                        route.noConsecutiveReports, route.visitScheduleLocked)
                    routeRows.add(entry)
                }
                rows.addAll(routeRows)
            }
            return rows
        }
    }

    suspend fun fetchRoutePlans() {
        try {
            val connection: ProtocolConnection = connectionProvider.connect()
            val list = connection.merchRoutePlan()
            val tsBuild = buildRoutePlans(list)
            routePlans.postValue(tsBuild)
        } catch (e: Exception) {
            e.printStackTrace()
            // On any failure an empty list is posted, so observers see no rows instead of keeping
            // the previous ones.
            routePlans.postValue(emptyList())
        }
    }

    suspend fun pushRoutePlanUpdates() {
        // A null list means no fetch has posted yet, so the push reports false without connecting.
        val list = routePlans.value
        if (list == null) {
            updateResults.postValue(false)
            return
        }
        // Only rows of type 1 are sent and headers are dropped.
        val entries = list.filter { (it as RouteListItem).type == 1 }.map { it as RouteRow }
        val updates = entries.map { EmployeeRoutePlanUpdate(it.contract, it.pos, it.selectedDays) }
        try {
            val connection: ProtocolConnection = connectionProvider.connect()
            val response = connection.updateMerchRoutePlan(updates)
            // The server's response replaces the whole local list, and true is posted only after
            // that list is posted.
            val updated = buildRoutePlans(response)
            routePlans.postValue(updated)
            updateResults.postValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            updateResults.postValue(false)
        }
    }
}
