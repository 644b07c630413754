package unnamed;

import java.time.LocalDateTime;

/**
 * Value class: equals, hashCode and toString all cover all seven fields.
 */
public final class NotificationEntity {
    public final String id;
    public final long user;
    public final ReplyType type;
    public final String text;
    public final String reply;
    public final boolean read;
    public final LocalDateTime timestamp;

    public NotificationEntity(String str, long j, ReplyType replyType, String str2, String str3, boolean z, LocalDateTime localDateTime) {
        // id, type, text and timestamp must not be null. getClass throws NullPointerException
        // here, before any field is set. reply may be null.
        str.getClass();
        replyType.getClass();
        str2.getClass();
        localDateTime.getClass();
        this.id = str;
        this.user = j;
        this.type = replyType;
        this.text = str2;
        this.reply = str3;
        this.read = z;
        this.timestamp = localDateTime;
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
        if (!Objects2.areEqual(this.id, notificationEntity.id) || this.user != notificationEntity.user || this.type != notificationEntity.type || !Objects2.areEqual(this.text, notificationEntity.text) || !Objects2.areEqual(this.reply, notificationEntity.reply) || this.read != notificationEntity.read || !Objects2.areEqual(this.timestamp, notificationEntity.timestamp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with a factor of 31, in declaration order. A null reply
        // contributes 0, matching equals.
        int hashCode = this.id.hashCode();
        int b = IteratorUtils.hashLong(this.user, hashCode * 31, 31);
        int g = HashMixer.hashString(this.text, (this.type.hashCode() + b) * 31, 31);
        String str = this.reply;
        return this.timestamp.hashCode() + StringFormatter.hashBoolean((g + (str == null ? 0 : str.hashCode())) * 31, 31, this.read);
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
