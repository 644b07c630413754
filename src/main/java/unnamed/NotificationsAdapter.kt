/*
 * Shows a list of notifications in RecyclerView rows: submitList replaces the whole list and
 * redraws, onCreateViewHolder inflates one row layout whose three text views Holder keeps, and
 * onBindViewHolder fills them for each position.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendavio.app.R
import com.fendavio.app.nextgen.ui.notifications.NotificationsFragment
import com.fendavio.app.nextgen.uimodel.Notification

/**
 * Rows of the notifications list: text, time and, for a reply notification, the reply. Unread
 * rows are bold; a tap hands the notification to the fragment's click handler (it marks it read).
 */
class NotificationsAdapter(private val fragment: NotificationsFragment) :
    RecyclerView.Adapter<NotificationsAdapter.Holder>() {

    /**
     * Read directly by getItemCount and binding, so assigning it shows nothing new until refresh
     * runs.
     */
    var items: List<Notification> = emptyList()

    fun submitList(list: List<Notification>) {
        items = list
        refresh()
    }

    @Suppress("NotifyDataSetChanged")
    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.notification_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.text
        // Both cases set the style because a recycled row keeps the one from its previous item.
        holder.text.setTypeface(null, if (item.read) Typeface.NORMAL else Typeface.BOLD)
        holder.time.text = item.time
        if (item is Notification.ReplyNotification) {
            holder.reply.visibility = View.VISIBLE
            holder.reply.text = item.reply
        } else {
            // Hidden explicitly, as a recycled row may have shown a reply; GONE also frees its
            // space.
            holder.reply.visibility = View.GONE
        }
        // Each bind replaces the listener with one holding this item, so a recycled view never
        // reports its earlier row.
        holder.itemView.setOnClickListener { NotificationsObserver(fragment, 1).invoke(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The lookup throws if the layout lacks the id, so a broken layout fails when the holder
         * is created.
         */
        val text: TextView = view.requireViewById<TextView>(R.id.text)
        val time: TextView = view.requireViewById<TextView>(R.id.time)
        val reply: TextView = view.requireViewById<TextView>(R.id.reply)
    }
}
