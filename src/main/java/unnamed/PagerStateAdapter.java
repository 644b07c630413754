/*
 * Abstract ViewPager adapter: subclasses handle update start and finish, page destruction by
 * position, and restoring Parcelable state.
 */
package unnamed;

import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerStateAdapter {
    public abstract void startUpdates(final ViewPager container);


    public abstract void destroyPage(final int position, final Object obj);

    public abstract void finishUpdates();

    public abstract void restoreState(final Parcelable state, final ClassLoader loader);
}
