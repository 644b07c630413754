/*
 * A list item backed by an initially empty ArrayList; every instance reports the same ItemType,
 * which is created once when the class loads.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemList implements ListItem
{
    public static final ItemType TYPE;

    public final ArrayList<Object> items;

    public ItemList()
    {
        items = new ArrayList<>(0);
    }

    @Override
    public final ItemType getType()
    {
        return TYPE;
    }

    static
    {
        TYPE = new ItemType(ProviderFactory.provider.createType(ItemList.class));
    }
}
