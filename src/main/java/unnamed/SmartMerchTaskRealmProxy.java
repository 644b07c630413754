/*
 * Maps SmartMerchTask onto a Realm table of seven columns and backs each field accessor with the
 * bound row. a() copies realm, row, column info and two flags from the shared object context into
 * proxyState; fromRow fills that context and then constructs a proxy. Getters call k() on the
 * realm, then read the column through the ia4 row; setters write through the row directly unless
 * proxyState.b is set, and otherwise write only when proxyState.c is set, addressing the table by
 * row index. copyWithDepth builds unmanaged copies, insertRecord writes an object's values into
 * the table, and equals and hashCode identify a proxy by realm path, table name and row index.
 */
package unnamed;

import com.fendavio.realm.dbmodel.SmartMerchTask;

import io.realm.RealmFieldType;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class SmartMerchTaskRealmProxy extends SmartMerchTask implements kw3 {

  /**
   * Column keys for this table, taken from the object context in a(); every getter and setter
   * addresses the row with them.
   */
  public SmartMerchTaskColumnInfo columnInfo;
  /**
   * Holds the realm (g), the row (e) and the flags the setters test; a() treats null here as not
   * yet bound.
   */
  public nt0 proxyState;

  public static final OsObjectSchemaInfo schemaInfo;
  static {
    // Declares the seven columns in the same order that the getters, toString and insertRecord
    // use.
    ef3 builder = new ef3(7, 0, "SmartMerchTask", true);
    builder.c("sceneId", RealmFieldType.STRING, false, false, true);
    builder.c("sceneName", RealmFieldType.STRING, false, false, true);
    builder.c("taskName", RealmFieldType.STRING, false, false, true);
    builder.c("taskDescription", RealmFieldType.STRING, false, false, true);
    builder.c("taskId", RealmFieldType.INTEGER, false, false, true);
    builder.c("completed", RealmFieldType.BOOLEAN, false, false, true);
    builder.c("rerunTimes", RealmFieldType.INTEGER, false, false, true);
    schemaInfo = builder.e();
  }

  public SmartMerchTaskRealmProxy() {
    this.proxyState.p();
  }

  // Binds this proxy to the object context prepared for the current thread.
  @Override
  public final void a() {
    // Returns early so later calls keep the first binding instead of re-reading the shared
    // context.
    if (this.proxyState != null) {
      return;
    }
    // Reads the same context object that fromRow fills through context.b.
    zq context = (zq) br.n0.get();
    this.columnInfo = (SmartMerchTaskColumnInfo) context.c;
    nt0 state = new nt0(this);
    this.proxyState = state;
    this.proxyState.g = context.a;
    this.proxyState.e = context.b;
    this.proxyState.c = context.d;
    this.proxyState.h = context.e;
  }

  @Override
  public final nt0 b() {
    return this.proxyState;
  }

  @Override
  public final String realmGet$sceneId() {
    ((br) this.proxyState.g).k();
    // Every getter calls k() on the bound realm before reading, as in the line above.
    return ((ia4) this.proxyState.e).G(this.columnInfo.sceneIdColKey);
  }

  @Override
  public final void realmSet$sceneId(String value) {
    String str = value;
    nt0 proxyState2 = this.proxyState;
    // With proxyState.b clear the value goes straight into the bound row; with b set, the write
    // happens only if proxyState.c is also set, and goes through the row's table at index O(). A
    // null value is never written: it is reported through Logger3.error and the field keeps its
    // old value. The other string setters follow the same branches.
    if (!proxyState2.b) {
      ((br) this.proxyState.g).k();
      if (str != null) {
        ((ia4) this.proxyState.e).b(this.columnInfo.sceneIdColKey, str);
        return;
      }
      Logger3.error("Trying to set non-nullable field 'sceneId' to null.");
      return;
    } else if (this.proxyState.c) {
      ia4 row = (ia4) this.proxyState.e;
      if (str != null) {
        row.d().H(this.columnInfo.sceneIdColKey, row.O(), str);
      } else {
        Logger3.error("Trying to set non-nullable field 'sceneId' to null.");
      }
    }
  }

  @Override
  public final String realmGet$sceneName() {
    ((br) this.proxyState.g).k();
    return ((ia4) this.proxyState.e).G(this.columnInfo.sceneNameColKey);
  }

  @Override
  public final void realmSet$sceneName(String value) {
    String str = value;
    nt0 proxyState2 = this.proxyState;
    if (!proxyState2.b) {
      ((br) this.proxyState.g).k();
      if (str != null) {
        ((ia4) this.proxyState.e).b(this.columnInfo.sceneNameColKey, str);
        return;
      }
      Logger3.error("Trying to set non-nullable field 'sceneName' to null.");
      return;
    } else if (this.proxyState.c) {
      ia4 row = (ia4) this.proxyState.e;
      if (str != null) {
        row.d().H(this.columnInfo.sceneNameColKey, row.O(), str);
      } else {
        Logger3.error("Trying to set non-nullable field 'sceneName' to null.");
      }
    }
  }

  @Override
  public final String realmGet$taskName() {
    ((br) this.proxyState.g).k();
    return ((ia4) this.proxyState.e).G(this.columnInfo.taskNameColKey);
  }

  @Override
  public final void realmSet$taskName(String value) {
    String str = value;
    nt0 proxyState2 = this.proxyState;
    if (!proxyState2.b) {
      ((br) this.proxyState.g).k();
      if (str != null) {
        ((ia4) this.proxyState.e).b(this.columnInfo.taskNameColKey, str);
        return;
      }
      Logger3.error("Trying to set non-nullable field 'taskName' to null.");
      return;
    } else if (this.proxyState.c) {
      ia4 row = (ia4) this.proxyState.e;
      if (str != null) {
        row.d().H(this.columnInfo.taskNameColKey, row.O(), str);
      } else {
        Logger3.error("Trying to set non-nullable field 'taskName' to null.");
      }
    }
  }

  @Override
  public final String realmGet$taskDescription() {
    ((br) this.proxyState.g).k();
    return ((ia4) this.proxyState.e).G(this.columnInfo.taskDescriptionColKey);
  }

  @Override
  public final void realmSet$taskDescription(String value) {
    String str = value;
    nt0 proxyState2 = this.proxyState;
    if (!proxyState2.b) {
      ((br) this.proxyState.g).k();
      if (str != null) {
        ((ia4) this.proxyState.e).b(this.columnInfo.taskDescriptionColKey, str);
        return;
      }
      Logger3.error("Trying to set non-nullable field 'taskDescription' to null.");
      return;
    } else if (this.proxyState.c) {
      ia4 row = (ia4) this.proxyState.e;
      if (str != null) {
        row.d().H(this.columnInfo.taskDescriptionColKey, row.O(), str);
      } else {
        Logger3.error("Trying to set non-nullable field 'taskDescription' to null.");
      }
    }
  }

  @Override
  public final long realmGet$taskId() {
    ((br) this.proxyState.g).k();
    return ((ia4) this.proxyState.e).l(this.columnInfo.taskIdColKey);
  }

  @Override
  public final void realmSet$taskId(long value) {
    long j = value;
    nt0 proxyState2 = this.proxyState;
    // Non-string setters have no null case, so each branch writes unconditionally once its flag
    // test passes.
    if (!proxyState2.b) {
      ((br) this.proxyState.g).k();
      ((ia4) this.proxyState.e).o(this.columnInfo.taskIdColKey, j);
    } else if (this.proxyState.c) {
      ia4 row = (ia4) this.proxyState.e;
      row.d().F(this.columnInfo.taskIdColKey, row.O(), j);
    }
  }

  @Override
  public final boolean realmGet$completed() {
    ((br) this.proxyState.g).k();
    return ((ia4) this.proxyState.e).k(this.columnInfo.completedColKey);
  }

  @Override
  public final void realmSet$completed(boolean value) {
    boolean z = value;
    nt0 proxyState2 = this.proxyState;
    if (!proxyState2.b) {
      ((br) this.proxyState.g).k();
      ((ia4) this.proxyState.e).g(this.columnInfo.completedColKey, z);
    } else if (this.proxyState.c) {
      ia4 row = (ia4) this.proxyState.e;
      row.d().B(this.columnInfo.completedColKey, row.O(), z);
    }
  }

  @Override
  public final int realmGet$rerunTimes() {
    ((br) this.proxyState.g).k();
    // The column is read as a long and narrowed to int, so a stored 4294967297 would come back as
    // 1.
    return (int) ((ia4) this.proxyState.e).l(this.columnInfo.rerunTimesColKey);
  }

  @Override
  public final void realmSet$rerunTimes(int value) {
    int i = value;
    nt0 proxyState2 = this.proxyState;
    if (!proxyState2.b) {
      ((br) this.proxyState.g).k();
      ((ia4) this.proxyState.e).o(this.columnInfo.rerunTimesColKey, (long) i);
    } else if (this.proxyState.c) {
      ia4 row = (ia4) this.proxyState.e;
      row.d().F(this.columnInfo.rerunTimesColKey, row.O(), (long) i);
    }
  }

  /**
   * Returns null when depth exceeds maxDepth or the source is null. The map records, per source
   * object, the copy and the shallowest depth it was made at: a copy cached at depth 1 is returned
   * as is when reached again at depth 2, but one cached at depth 3 and reached at depth 1 has its
   * depth lowered to 1 and its fields copied again. The source must implement kw3, since its proxy
   * state is cast and read before the fields are copied.
   */
  public static SmartMerchTask copyWithDepth(SmartMerchTask value, int i, int i2, HashMap map) {
    SmartMerchTask smartMerchTask;
    HashMap map2 = map;
    SmartMerchTask smartMerchTask2 = value;
    int depth = i;
    int maxDepth = i2;
    if (depth > maxDepth || smartMerchTask2 == null) {
      return null;
    }
    jw3 cachedObject = (jw3) map2.get(smartMerchTask2);
    if (cachedObject == null) {
      smartMerchTask = new SmartMerchTask();
      SmartMerchTask unmanagedObject = smartMerchTask;
      map2.put(smartMerchTask2, new jw3(depth, unmanagedObject));
    } else if (depth >= cachedObject.a) {
      return (SmartMerchTask) cachedObject.b;
    } else {
      smartMerchTask = (SmartMerchTask) cachedObject.b;
      cachedObject.a = depth;
    }
    hv3 realm = (hv3) (br) ((kw3) smartMerchTask2).b().g;
    smartMerchTask.realmSet$sceneId(smartMerchTask2.realmGet$sceneId());
    smartMerchTask.realmSet$sceneName(smartMerchTask2.realmGet$sceneName());
    smartMerchTask.realmSet$taskName(smartMerchTask2.realmGet$taskName());
    smartMerchTask.realmSet$taskDescription(smartMerchTask2.realmGet$taskDescription());
    smartMerchTask.realmSet$taskId(smartMerchTask2.realmGet$taskId());
    smartMerchTask.realmSet$completed(smartMerchTask2.realmGet$completed());
    smartMerchTask.realmSet$rerunTimes(smartMerchTask2.realmGet$rerunTimes());
    return smartMerchTask;
  }

  /**
   * Fills the shared object context, which a() reads, with the realm, row and SmartMerchTask
   * column info, constructs the proxy, then calls objectContext.a().
   */
  public static SmartMerchTaskRealmProxy fromRow(br sharedRealm, UncheckedRow sharedRow) {
    zq objectContext = (zq) br.n0.get();
    objectContext.b(sharedRealm, sharedRow, sharedRealm.u().d(SmartMerchTask.class), false, Collections.EMPTY_LIST);
    SmartMerchTaskRealmProxy obj = new SmartMerchTaskRealmProxy();
    objectContext.a();
    return obj;
  }

  /**
   * Reads every field of object through its getters into a new OsObjectBuilder for the
   * SmartMerchTask table, using E for the strings, u for the long, m for the boolean and s for the
   * int. The third argument is cast to kw3 and handed to builder.M, so it must be a proxy.
   */
  public static void insertRecord(hv3 realm, SmartMerchTask object, SmartMerchTask smartMerchTask) {
    Set flags = Collections.EMPTY_SET;
    SmartMerchTaskColumnInfo columnInfo2 = (SmartMerchTaskColumnInfo) realm.o0.d(SmartMerchTask.class);
    Table table = realm.o0.g(SmartMerchTask.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    SmartMerchTaskColumnInfo columnInfo3 = columnInfo2;
    builder.E(columnInfo3.sceneIdColKey, object.realmGet$sceneId());
    builder.E(columnInfo3.sceneNameColKey, object.realmGet$sceneName());
    builder.E(columnInfo3.taskNameColKey, object.realmGet$taskName());
    builder.E(columnInfo3.taskDescriptionColKey, object.realmGet$taskDescription());
    builder.u(columnInfo3.taskIdColKey, object.realmGet$taskId());
    builder.m(columnInfo3.completedColKey, object.realmGet$completed());
    builder.s(columnInfo3.rerunTimesColKey, object.realmGet$rerunTimes());
    builder.M((kw3) smartMerchTask);
  }

  /**
   * Two proxies are equal only when realm path (null-safe), w() result, version ID, table name
   * (null-safe) and row index all match; field values are never compared.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    SmartMerchTaskRealmProxy that = (SmartMerchTaskRealmProxy) obj;
    String path = ((br) this.proxyState.g).Z.c;
    String path2 = ((br) that.proxyState.g).Z.c;
    if (path != null) {
      if (!path.equals(path2)) {
        return false;
      }
    } else if (path2 != null) {
      return false;
    }
    if (((br) this.proxyState.g).w() != ((br) that.proxyState.g).w() || !((br) this.proxyState.g).i0.getVersionID().equals(((br) that.proxyState.g).i0.getVersionID())) {
      return false;
    }
    String tableName = ((ia4) this.proxyState.e).d().p();
    String tableName2 = ((ia4) that.proxyState.e).d().p();
    if (tableName != null) {
      if (!tableName.equals(tableName2)) {
        return false;
      }
    } else if (tableName2 != null) {
      return false;
    }
    return ((ia4) this.proxyState.e).O() == ((ia4) that.proxyState.e).O();
  }

  /**
   * Combines path, table name and row index with the 31-multiplier scheme seeded at 17 (17 * 31 =
   * 527); a null string contributes 0, and the row index is folded to 32 bits by XORing its
   * halves, so index 5 adds 5. Equal proxies share all three inputs, so they hash alike.
   */
  @Override
  public final int hashCode() {
    int i;
    String path = ((br) this.proxyState.g).Z.c;
    String tableName = ((ia4) this.proxyState.e).d().p();
    long index = ((ia4) this.proxyState.e).O();
    int i2 = 0;
    if (path != null) {
      i = path.hashCode();
    } else {
      i = 0;
    }
    int i3 = (527 + i) * 31;
    if (tableName != null) {
      i2 = tableName.hashCode();
    }
    return (i3 + i2) * 31 + ((int) (index ^ (index >>> 32)));
  }

  @Override
  public final String toString() {
    String str = "SmartMerchTask";
    // Returns a placeholder when hw3.isValid rejects the proxy, so no getter runs on an invalid
    // row.
    boolean isValid = hw3.isValid(this);
    if (!isValid) {
      return "Invalid object";
    }
    return str + " = proxy[{sceneId:" + realmGet$sceneId() + "}" + "," + "{sceneName:" + realmGet$sceneName() + "}" + "," + "{taskName:" + realmGet$taskName() + "}" + "," + "{taskDescription:" + realmGet$taskDescription() + "}" + "," + "{taskId:" + realmGet$taskId() + "}" + "," + "{completed:" + realmGet$completed() + "}" + "," + "{rerunTimes:" + realmGet$rerunTimes() + "}" + "]";
  }
}
