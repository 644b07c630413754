/*
 * Adapts an Android SQLiteProgram to SqlStatementBinder, keeping the program it was given until
 * close.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * A generic Statement wrapper for SQLiteProgram which basically passes on all the
 * calls to underlying implementation.
 */
public class SQLiteProgramBinder implements SqlStatementBinder {
  public final SQLiteProgram statement;

  public SQLiteProgramBinder(SQLiteProgram statement) {
    this.statement = statement;
  }

  @Override
  public final void bindDouble(int index, double value) {
    statement.bindDouble(index, value);
  }

  @Override
  public final void close() {
    statement.close();
  }

  /**
   * The value comes first here and is swapped back to SQLiteProgram's index, value order. Indexes
   * start at 1.
   */
  @Override
  public final void bindLong(long value, int index) {
    statement.bindLong(index, value);
  }

  @Override
  public final void bindString(int index, String value) {
    statement.bindString(index, value);
  }

  @Override
  public final void bindBlob(int index, byte[] value) {
    // SQLiteProgram rejects a null array with IllegalArgumentException, so use bindNull for null.
    statement.bindBlob(index, value);
  }

  @Override
  public final void bindNull(int index) {
    statement.bindNull(index);
  }

  @Override
  public final void clearBindings() {
    // Every parameter goes back to null.
    statement.clearBindings();
  }
}
