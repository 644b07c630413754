/*
 * Room entity for the notifications table, with one immutable row per notification keyed by its
 * string id and ValueConverters applied to its columns. Construction rejects nulls in every
 * reference field except reply, and equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import java.time.LocalDateTime;
import java.util.Objects;

@Entity(tableName = "notifications")
@TypeConverters(ValueConverters.class)
public final class NotificationEntity {
    @PrimaryKey
    @NonNull
    public final String id;
    public final long user;
    public final ReplyType type;
    public final String text;
    public final String reply;
    public final boolean read;
    public final LocalDateTime timestamp;

    public NotificationEntity(String id, long user, ReplyType type, String text, String reply, boolean read, LocalDateTime timestamp) {
        // These calls throw NullPointerException at construction for a null id, type, text or
        // timestamp; reply is the only reference field allowed to be null.
        id.getClass();
        type.getClass();
        text.getClass();
        timestamp.getClass();
        this.id = id;
        this.user = user;
        this.type = type;
        this.text = text;
        this.reply = reply;
        this.read = read;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationEntity)) {
            return false;
        }
        NotificationEntity notificationEntity = (NotificationEntity) obj;
        // type is compared by reference while the other reference fields go through
        // Objects.equals, so a null reply equals only another null reply.
        if (!Objects.equals(this.id, notificationEntity.id) || this.user != notificationEntity.user || this.type != notificationEntity.type || !Objects.equals(this.text, notificationEntity.text) || !Objects.equals(this.reply, notificationEntity.reply) || this.read != notificationEntity.read || !Objects.equals(this.timestamp, notificationEntity.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31; a null reply contributes 0,
        // matching equals, where two null replies are equal.
        int hashCode = this.id.hashCode();
        int userHash = (hashCode * 31 + Long.hashCode(this.user)) * 31;
        int textHash = ((this.type.hashCode() + userHash) * 31 + this.text.hashCode()) * 31;
        String reply = this.reply;
        return this.timestamp.hashCode() + ((textHash + (reply == null ? 0 : reply.hashCode())) * 31 + Boolean.hashCode(this.read)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NotificationEntity(id=");
        sb.append(this.id);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", reply=");
        sb.append(this.reply);
        sb.append(", read=");
        sb.append(this.read);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(")");
        return sb.toString();
    }
}
