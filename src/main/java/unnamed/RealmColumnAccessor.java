/*
 * Row-level access to Realm columns through typed getters and setters addressed by long indexes.
 * It also exposes collection accessors returning Realm's OsList, OsSet and OsMap, column name,
 * index and type lookups, validity and null checks, and row removal. withRealm yields an accessor
 * for a given OsSharedRealm.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public interface RealmColumnAccessor {

    RealmColumnAccessor withRealm(OsSharedRealm sharedRealm);

    OsList getList(long i, RealmFieldType val);

    void setBoolean(long i, boolean z);

    void setNull(long index);

    void setString(long i, String val);

    void setBlob(long i, byte[] bArr);

    void setDate(long i, Date val);

    void setDecimal128(long i, Decimal128 val);

    void setObjectId(long i, ObjectId val);

    /**
     * Unlike the other setters, the value comes before the index.
     */
    void setUUID(UUID val, long i);

    long size();

    OsSet getSet(long i);

    boolean hasLinkTarget(long rowIndex);

    String getString(long columnIndex);

    void setLink(long i, long val);

    void setRowIndex(long i, long val);

    void setDouble(long i, double val);

    byte[] getBlob(long columnIndex);

    long findIndex(long j, RealmFieldType realmFieldType);

    boolean isValid();

    NativeRealmAny getRealmAny(long columnIndex);

    void setFloat(long i, float val);

    OsMap getDictionary(long i);

    boolean isNull(long i);

    boolean hasValue(long i);

    String[] getColumnNames();

    /**
     * Takes an explicit RealmFieldType, unlike getSet, which takes only the index.
     */
    OsSet getSetOfType(long j, RealmFieldType realmFieldType);

    long getColumnIndex(String name);

    Date getDate(long i);

    void setLong(long i, long val);

    OsMap getDictionaryOfType(long i, RealmFieldType valTyp);

    Decimal128 getDecimal128(long rowIndex);

    Table getTable();

    void removeRow(long row);

    RealmFieldType getColumnType(long i);

    ObjectId getObjectId(long rowIndex);

    UUID getUUID(long rowIndex);

    OsList getLinkList(long i);

    long getTargetRow(long val);

    double getDouble(long columnIndex);

    float getFloat(long columnIndex);

    long getLong(long columnIndex);

    void clear();
}
