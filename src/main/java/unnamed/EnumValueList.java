/*
 * Read-only list view that turns each int of an IntList into a NumberedEnum on access. Nothing is
 * copied or cached, so size and elements follow the backing list.
 */
package unnamed;

import java.util.AbstractList;

public final class EnumValueList extends AbstractList {

    public final IntList rawList;

    public final EnumConverter converter;

    public EnumValueList(IntList list, EnumConverter cvtr) {
        this.rawList = list;
        this.converter = cvtr;
    }

    @Override
    public final Object get(int index) {
        int number = ((EmptyIntList) this.rawList).getInt(index);
        ((DefaultEnumConverter) this.converter).getClass();

        NumberedEnum enumValue = NumberedEnum.forNumber(number);

        // A number that forNumber does not recognise maps to UNKNOWN, so get never returns null.
        if (enumValue == null) {
            enumValue = NumberedEnum.UNKNOWN;
        }

        return enumValue;
    }

    @Override
    public final int size() {
        return ((EmptyIntList) this.rawList).size;
    }
}
