/*
 * Saved pager state that is written to and read from a Parcel, holding the current position and
 * the adapter's own saved state on top of the parent's state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FragmentPagerSavedState extends p {
    public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR = new o(15);
    public Parcelable adapterState;
    public ClassLoader classLoader;
    public int position;

    /**
     * A null loader falls back to this class's loader. Fields are read in the order writeToParcel
     * writes them, super state first, then position, then adapterState.
     */
    public FragmentPagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        if (loader == null) {
            loader = FragmentPagerSavedState.class.getClassLoader();
        }
        this.position = source.readInt();
        this.adapterState = source.readParcelable(loader);
        this.classLoader = loader;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("FragmentPager.SavedState{");
        sb2.append(Integer.toHexString(System.identityHashCode(this)));
        sb2.append(" position=");
        return StringUtils.appendAndBuild(this.position, "}", sb2);
    }

    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.position);
        out.writeParcelable(this.adapterState, flags);
    }

    /**
     * Position starts at 0 and adapterState at null until the caller sets them.
     */
    public FragmentPagerSavedState(Parcelable superState) {
        super(superState);
    }
}
