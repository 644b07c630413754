package unnamed

import android.content.Context
import com.fendavio.app.FendavioApplication
import com.fendavio.infrastructure.protocol.EmployeeRoutePlan
import com.fendavio.infrastructure.protocol.EmployeeRoutePlanUpdate
import com.fendavio.infrastructure.protocol.ProtocolConnection
import java.util.ArrayList
import java.util.LinkedHashSet

class EmployeeRoutePlanRepository(state: ViewModelState) : EmptyListBase() {
    init {
        val context: Context = FendavioApplication.appContext
    }

    private val connectionProvider: ConnectionProvider = ServiceLocator.get().protocol().connectionProvider
    val routePlans = LiveValue<Any?>()
    val updateResults = LiveValue<Any?>()

    companion object {
        @JvmStatic
        fun buildRoutePlans(list: List<EmployeeRoutePlan>): ArrayList<Any> {
            val ts = ArrayList<Any>()
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val employeeRoutePlan = iterator.next()
                ts.add(RoutePlanHeader(employeeRoutePlan.pos))
                val routes = employeeRoutePlan.routes
                val arrayList = ArrayList<Any?>()
                val iterator2 = routes.iterator()
                while (iterator2.hasNext()) {
                    val route = iterator2.next() as EmployeeRoutePlan.EmployeeRoute
                    val days = route.days
                    // Null days become an empty set, so entries never carry null days.
                    val set = if (days != null) days else LinkedHashSet<Any?>()
                    val entry = RouteEntry(employeeRoutePlan.pos, route.contract, set,
                        route.visitsPerWeek, route.completedVisits,
                        route.noConsecutiveReports, route.visitScheduleLocked)
                    arrayList.add(entry)
                }
                ts.addAll(arrayList)
            }
            return ts
        }
    }

    suspend fun fetchRoutePlans() {
        try {
            val connection: ProtocolConnection = connectionProvider.connection()
            val list = connection.merchRoutePlan()
            val tsBuild = buildRoutePlans(list)
            routePlans.post(tsBuild)
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure an empty list is posted, so observers still receive a value.
            routePlans.post(EmptyList.INSTANCE)
        }
    }

    suspend fun pushRoutePlanUpdates() {
        val list = routePlans.current() as List<Any>?
        if (list == null) {
            updateResults.post(false)
            return
        }
        // Only rows of type 1 are sent and headers are dropped. Any type-1 row must be a
        // RouteEntry or the cast throws.
        val entries = list.filter { (it as RouteRow).type == 1 }.map { it as RouteEntry }
        val updates = entries.map { EmployeeRoutePlanUpdate(it.contract, it.pos, it.days) }
        try {
            val connection: ProtocolConnection = connectionProvider.connection()
            val response = connection.updateMerchRoutePlan(updates)
            // The server's response replaces the local list. On failure the local list is left
            // untouched and only false is posted.
            val updated = buildRoutePlans(response)
            routePlans.post(updated)
            updateResults.post(true)
        } catch (e: Exception) {
            e.printStackTrace()
            updateResults.post(false)
        }
    }
}
