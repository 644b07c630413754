/*
 * Reads elements of a native OsSet for a Realm collection iterator, narrowing or wrapping raw
 * values according to typeCode and leaving any other code to the superclass.
 */
package unnamed;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAny;

public final class SetValueAccessor extends RealmCollectionIterator {
    public final int typeCode;

    public SetValueAccessor(OsSet set, BaseRealm realm, int typeCode) {
        super(set, realm, 1);
        this.typeCode = typeCode;
    }

    @Override
    public Object getValueAt(int position) {
        // Codes 2, 7 and 11 take the Long read by H and narrow it to Byte, Integer and Short,
        // keeping null as null, so a stored 300 read under code 2 becomes Byte 44. Code 0 casts to
        // byte[]. Code 10 wraps the native value from F in a RealmAnyHolder.
        switch (this.typeCode) {
            case 2:
                Long byteValue = (Long) ((OsSet) this.osSet).H(position);
                return byteValue != null ? Byte.valueOf(byteValue.byteValue()) : null;
            case 7:
                Long intValue = (Long) ((OsSet) this.osSet).H(position);
                return intValue != null ? Integer.valueOf(intValue.intValue()) : null;
            case 11:
                Long shortValue = (Long) ((OsSet) this.osSet).H(position);
                return shortValue != null ? Short.valueOf(shortValue.shortValue()) : null;
            case 0:
                return (byte[]) ((OsSet) this.osSet).H(position);
            case 10:
                return new RealmAnyHolder(RealmAnyConverter.fromNative(this.realm, new NativeRealmAny(((OsSet) this.osSet).F(position))));
            default:
                return super.getValueAt(position);
        }
    }
}
