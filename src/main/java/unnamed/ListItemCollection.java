/*
 * Parcelable holder for a list of strings and a list of ListItem values. The parcel constructor
 * reads the strings first and the items second, matching the order writeToParcel uses; the two
 * orders must stay identical or the data shifts.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListItemCollection implements Parcelable {
    public static final Parcelable.Creator<ListItemCollection> CREATOR = new ParcelableCreator(5);
    public final ArrayList itemList;
    public final ArrayList stringList;

    public ListItemCollection(Parcel parcel) {
        this.stringList = parcel.createStringArrayList();
        this.itemList = parcel.createTypedArrayList(ListItem.CREATOR);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.stringList);
        parcel.writeTypedList(this.itemList);
    }

    public ListItemCollection(ArrayList strings, ArrayList items) {
        this.stringList = strings;
        this.itemList = items;
    }
}
