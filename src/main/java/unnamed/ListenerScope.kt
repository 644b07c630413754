/*
 * Builds a coroutine scope from the host's dispatcher and the binding's parent job, and launches
 * SearchTask in it on construction. close passes the scope to b94.b. waitForTimeout keeps a
 * RequestHolder in listeners for the length of one timed wait.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class ListenerScope(binding: MainBinding, key: String) : AutoCloseable {

    val scope: xm0 =
        b94.a(tu2.v((binding.host as CoroutineHost).dispatcher, vr4(binding.parentJob as gb2)))
    /**
     * Copy-on-write, so holders can be added and removed while others iterate.
     */
    val listeners: CopyOnWriteArrayList<RequestHolder> = CopyOnWriteArrayList()

    init {
        q90.B(scope, null, null, SearchTask(binding, key, this, null, 1), 3)
    }

    override fun close() {
        b94.b(scope)
    }

    // Registers a holder while waiting; true if the block finished before the timeout.
    suspend fun waitForTimeout(timeout: Long): Boolean {
        val holder = RequestHolder()
        listeners.add(holder)
        try {
            val block = TimeoutTask(holder, null, 0)
            val result = pt0.U(timeout, block)
            val completed = result != null
            return completed
        } finally {
            // Runs even when the wait throws, so only holders of calls in progress stay listed.
            listeners.remove(holder)
        }
    }
}
