package unnamed;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;
import java.time.LocalDateTime;
import java.util.Objects;

/**
 * Value class: equals, hashCode and toString all cover all seven fields.
 */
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
        // id, type, text and timestamp must not be null. getClass throws NullPointerException
        // here, before any field is set. reply may be null.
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
        // Enum types are compared by identity. The other fields use a null-safe equality, so two
        // null replies are equal.
        if (!Objects.equals(this.id, notificationEntity.id) || this.user != notificationEntity.user || this.type != notificationEntity.type || !Objects.equals(this.text, notificationEntity.text) || !Objects.equals(this.reply, notificationEntity.reply) || this.read != notificationEntity.read || !Objects.equals(this.timestamp, notificationEntity.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31, in declaration order. A null reply
        // contributes 0, matching equals.
        int hashCode = this.id.hashCode();
        int b = (hashCode * 31 + Long.hashCode(this.user)) * 31;
        int g = ((this.type.hashCode() + b) * 31 + this.text.hashCode()) * 31;
        String str = this.reply;
        return this.timestamp.hashCode() + ((g + (str == null ? 0 : str.hashCode())) * 31 + Boolean.hashCode(this.read)) * 31;
    }

    @Override
    public final String toString() {
        // The output includes the full text and reply values.
        String str = this.id;
        long j = this.user;
        ReplyType replyType = this.type;
        String str2 = this.text;
        String str3 = this.reply;
        boolean z = this.read;
        LocalDateTime localDateTime = this.timestamp;
        StringBuilder sb = new StringBuilder("NotificationEntity(id=");
        sb.append(str);
        sb.append(", user=");
        sb.append(j);
        sb.append(", type=");
        sb.append(replyType);
        sb.append(", text=");
        sb.append(str2);
        sb.append(", reply=");
        sb.append(str3);
        sb.append(", read=");
        sb.append(z);
        sb.append(", timestamp=");
        sb.append(localDateTime);
        sb.append(")");
        return sb.toString();
    }
}
