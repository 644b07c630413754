/*
 * Consumer2 that runs one of three operations on its input, chosen by kind, using the userId and
 * argument captured at construction. Kind 0 checks whether a course row with that id has an etag
 * different from the argument. Kind 1 fills a SyncRecord's version and parent from a
 * ContentRepository. Any other kind loads up to 30 of the newest notification rows for the user
 * into NotificationEntity objects. Every throwable is rethrown unchecked.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

public final class QueryTask implements Consumer2 {
    public final int kind;
    public final long userId;
    public final Object argument;

    public QueryTask(int kind, long userId, Object argument) {
        this.kind = kind;
        this.userId = userId;
        this.argument = argument;
    }

    @Override
    public final Object execute(Object input) {
        try {
            int kind = this.kind;
            Object argument = this.argument;
            long userId = this.userId;
            switch (kind) {
                case 0:
                    {
                        boolean exists = false;
                        Integer etag = (Integer) argument;
                        DatabaseConnection connection = (DatabaseConnection) input;
                        // Returns true only when a course with this id exists and its etag differs
                        // from the given one; with a null etag, etag <> NULL is never true in SQL,
                        // so the result is false.
                        SqlStatement statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM course WHERE id = ? AND etag <> ?)");
                        try {
                            // Parameter indexes are 1-based: index 1 takes the id and index 2
                            // takes the etag.
                            statement.bindLong(userId, 1);
                            if (etag == null) {
                                statement.bindNull(2);
                            } else {
                                statement.bindLong(etag.intValue(), 2);
                            }
                            // EXISTS yields one row holding 0 or 1; step() is checked before
                            // column 0 is read.
                            if (statement.step() && (int) statement.getLong(0) != 0) {
                                exists = true;
                            }
                        } finally {
                            // Closed in finally, so the statement is released even when binding or
                            // stepping throws.
                            statement.close();
                        }
                        return exists;
                    }
                case 1:
                    {
                        ContentRepository repository = (ContentRepository) argument;
                        SyncRecord record = (SyncRecord) input;
                        // In this branch the captured long is written to record.version.
                        record.version = userId;
                        Number parentId = record.parentId;
                        // A null parentId gives a null parent without a lookup; an empty lookup
                        // result also gives null through orElse.
                        record.parent = parentId != null ? (RecordNode) repository.findById(parentId.longValue()).orElse(null) : null;
                        return record;
                    }
                default:
                    {
                        NotificationDao dao = (NotificationDao) argument;
                        DatabaseConnection connection = (DatabaseConnection) input;
                        // Rows come newest first and are capped at 30 for this user.
                        SqlStatement statement = connection.prepare("SELECT * FROM notifications where user = ? ORDER BY timestamp DESC LIMIT 30");
                        ArrayList list;
                        try {
                            statement.bindLong(userId, 1);
                            // Column positions are resolved by name once, before stepping, and
                            // reused for every row.
                            int idColumn = StatementColumns.indexOrThrow(statement, "id");
                            int userColumn = StatementColumns.indexOrThrow(statement, "user");
                            int typeColumn = StatementColumns.indexOrThrow(statement, "type");
                            int textColumn = StatementColumns.indexOrThrow(statement, "text");
                            int replyColumn = StatementColumns.indexOrThrow(statement, "reply");
                            int readColumn = StatementColumns.indexOrThrow(statement, "read");
                            int timestampColumn = StatementColumns.indexOrThrow(statement, "timestamp");
                            list = new ArrayList<>();
                            while (statement.step()) {
                                String id = statement.getText(idColumn);
                                long user = statement.getLong(userColumn);
                                String typeName = statement.getText(typeColumn);
                                ValueConverters converters = dao.converters;
                                NotificationType type = NotificationType.valueOf(typeName);
                                String text = statement.getText(textColumn);
                                String reply = statement.isNull(replyColumn) ? null : statement.getText(replyColumn);
                                // Stored as an integer; any nonzero value counts as read.
                                boolean read = (int) statement.getLong(readColumn) != 0;
                                String timestampText;
                                if (statement.isNull(timestampColumn)) {
                                    timestampText = null;
                                } else {
                                    timestampText = statement.getText(timestampColumn);
                                }
                                LocalDateTime time;
                                if (timestampText != null) {
                                    // Timestamps are parsed as ISO local date-time text with no
                                    // zone or offset.
                                    time = LocalDateTime.parse(timestampText, DateTimeFormatter.ISO_LOCAL_DATE_TIME);
                                } else {
                                    time = null;
                                }
                                if (time == null) {
                                    // A null timestamp in any row makes the whole query fail
                                    // instead of skipping that row.
                                    throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                                }
                                list.add(new NotificationEntity(id, user, type, text, reply, read, time));
                            }
                        } finally {
                            statement.close();
                        }
                        return list;
                    }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the branches pass through unwrapped, because rethrow throws
            // them under an inferred unchecked type.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
