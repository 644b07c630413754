/*
 * A Consumer2 task with two behaviours chosen by kind. Kind 0 updates the exam row with the given
 * id, setting name and scoreRequired through the Database2 passed to execute. Any other kind
 * decides whether an exam is still valid. It combines a boolean from ExamDao, fetched through
 * DbCalls.perform for the exam and this id, with a check of the exam's expiresAt against the
 * clock's NTP time. Checked exceptions are rethrown unwrapped.
 */
package unnamed;

import com.fendavio.realm.dbmodel.Clock;

public final class ExamUpdateTask implements Consumer2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final long id;

    public ExamUpdateTask(Object arg1, Object arg2, long id, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.id = id;
    }

    @Override
    public final Object execute(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    // Updates the exam's name and required score by id
                    String name = (String) this.arg1;
                    Integer scoreRequired = (Integer) this.arg2;
                    Database2 database = (Database2) obj;
                    SqlStatement statement = database.prepare("UPDATE exam SET name = ?, scoreRequired = ? WHERE id = ?");
                    try {
                        if (name == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindText(1, name);
                        }
                        if (scoreRequired == null) {
                            statement.bindNull(2);
                        } else {
                            // bindLong takes the value first and the index second, the reverse of
                            // bindText and bindNull.
                            statement.bindLong(scoreRequired.intValue(), 2);
                        }
                        statement.bindLong(this.id, 3);
                        statement.step();
                    } finally {
                        // Closing in finally releases the statement even when binding or step
                        // throws.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    Unit2 exam = (Unit2) this.arg1;
                    ContentRepository repository = (ContentRepository) this.arg2;
                    Clock clock = (Clock) obj;
                    Long expiresAt = exam.expiresAt;
                    ExamDao examDao = repository.examDao;
                    long examId = exam.id;
                    // True only if the DAO call returns true, expiresAt is set and it is not
                    // earlier than getNtp(). For example, expiresAt 1000 with NTP 999 gives true,
                    // and with NTP 1001 gives false.
                    return !((Boolean) DbCalls.perform(examDao.database, true, false, new ExamDaoCall(examId, this.id, 9))).booleanValue()
                            || expiresAt == null || expiresAt.longValue() < clock.getNtp() ? false : true;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked Throwable leave execute without being wrapped.
        throw (T) thrown;
    }
}
