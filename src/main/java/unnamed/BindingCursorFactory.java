/*
 * Creates SQLite cursors that first bind the current statement's arguments: newCursor reads the
 * StatementSpec held by the owner, binds its BindArgs into the query through an
 * SQLiteProgramBinder, and only then wraps the query in an SQLiteCursor.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

/** A {@link android.database.sqlite.SQLiteDatabase.CursorFactory} that binds statement params. */
public final class BindingCursorFactory implements SQLiteDatabase.CursorFactory {

  public final CursorOwner owner;

  public BindingCursorFactory(CursorOwner owner) {
    this.owner = owner;
  }

  @Override
  public final Cursor newCursor(
      SQLiteDatabase db, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
    StatementSpec spec = owner.spec;
    bind(query, spec);
    return new SQLiteCursor(masterQuery, editTable, query);
  }

  /** Binds args to query program. */
  private static void bind(SQLiteQuery query, StatementSpec spec) {
    SqlStatementBinder binder = new SQLiteProgramBinder(Objects.requireNonNull(query));
    BindArgs args = (BindArgs) spec.args;
    for (int i = 1, size = args.types.length; i < size; i++) {
      // The type code at each index picks the array to read: 1 long, 2 double, 3 string, 4 blob, 5
      // null; any other code leaves that index unbound, and a null string or blob throws.
      switch (args.types[i]) {
        case 1:
          binder.bindLong(args.longs[i], i);
          break;
        case 2:
          binder.bindDouble(i, args.doubles[i]);
          break;
        case 3:
          binder.bindString(i, Objects.requireNonNull(args.strings[i]));
          break;
        case 4:
          binder.bindBlob(i, Objects.requireNonNull(args.blobs[i]));
          break;
        case 5:
          binder.bindNull(i);
          break;
      }
    }
  }
}
