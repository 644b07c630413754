package com.fendavio.app.room

import android.app.Application
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.NotificationEntity
import unnamed.ReplyType
import java.time.LocalDateTime

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val db = AppDatabase(RuntimeEnvironment.getApplication())

    private fun notification(id: String, user: Long, read: Boolean, minute: Int) =
        NotificationEntity(id, user, ReplyType.values()[0], "text $id", null, read, LocalDateTime.of(2026, 12, 1, 10, minute))

    // The app's Room database is one per process and outlives a test: users the stub server never
    // signs in keep the rows apart from those an earlier test's sign-in fetched.
    @Test
    fun notificationsRoundTripNewestFirstPerUserKeepingReadFlag() = runBlocking {
        val dao = db.notificationDao()
        dao.insertAll(listOf(notification("a", 901, true, 1), notification("b", 901, false, 5), notification("c", 902, false, 3)))
        // A re-fetched notification does not overwrite the stored row and its read flag.
        dao.insertAll(listOf(notification("a", 901, false, 1)))

        val stored = dao.observeForUser(901).first()
        assertEquals(listOf("b", "a"), stored.map { it.id })
        assertEquals(true, stored.single { it.id == "a" }.read)
    }
}
