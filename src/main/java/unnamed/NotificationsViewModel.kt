package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.fendavio.app.nextgen.uimodel.Notification
import com.fendavio.app.room.AppDatabase
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The notifications screen's model: the signed-in user's stored notifications (NotificationWorker
 * keeps them in Room), newest first, and marking one read when it is tapped.
 */
class NotificationsViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = AppDatabase(application).notificationDao()

    /** Re-emitted whenever the notifications table changes; empty while nobody is signed in. */
    val notifications: LiveData<List<Notification>> = run {
        val user = AppDatabase(application).userDao().activeUser()
        val entities = if (user != null) dao.observeForUser(user.id) else flowOf(emptyList())
        entities.map { list -> list.map { toNotification(it) } }.asLiveData()
    }

    fun markRead(id: String) {
        viewModelScope.launch {
            dao.markRead(id)
        }
    }

    private fun toNotification(entity: NotificationEntity): Notification {
        val time = entity.timestamp.format(TIME_FORMAT)
        return when (entity.type) {
            ReplyType.REPLY -> Notification.ReplyNotification(entity.id, entity.text, entity.read, time, entity.reply ?: "")
            else -> Notification.InfoNotification(entity.id, entity.text, entity.read, time)
        }
    }

    companion object {
        private val TIME_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")
    }
}
