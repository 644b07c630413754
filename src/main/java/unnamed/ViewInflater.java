/*
 * Creates views for layout inflation. Fixed factory methods return the compat variants of common
 * widgets. createView builds any other View subclass by name through reflection and caches its
 * two-argument constructor in a static map shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import java.lang.reflect.Constructor;

public class ViewInflater
{
    /** The constructor signature that is used. */
    public static final Class<?>[] CONSTRUCTOR_SIGNATURE = {
            Context.class,
            AttributeSet.class
    };

    public static final int[] ON_CLICK_ATTRS = {
            android.R.attr.onClick
    };

    public static final int[] ACCESSIBILITY_HEADING_ATTRS = {
            android.R.attr.accessibilityHeading
    };

    public static final int[] ACCESSIBILITY_PANE_TITLE_ATTRS = {
            android.R.attr.accessibilityPaneTitle
    };

    public static final int[] SCREEN_READER_FOCUSABLE_ATTRS = {
            android.R.attr.screenReaderFocusable
    };

    /**
     * Package prefixes a caller can pass to createView, so the name TextView with the prefix
     * android.widget. resolves to android.widget.TextView.
     */
    public static final String[] VIEW_PREFIXES = {
            "android.widget.",
            "android.view.",
            "android.webkit."
    };

    /**
     * A cache of view constructors, keyed by class name.
     */
    public static final ConstructorCache CONSTRUCTOR_CACHE = new ConstructorCache(0);

    /**
     * Arguments passed to the view constructors.
     */
    public final Object[] mConstructorArgs = new Object[2];

    /**
     * Each factory method is public and non-final, so a subclass can return a different widget for
     * that tag.
     */
    @NonNull
    public CompatTextView createTextView(@NonNull final Context context,
            @Nullable final AttributeSet attrs)
    {
        return new CompatTextView(context, attrs);
    }

    @NonNull
    public AppCompatButton createButton(@NonNull final Context context,
            @Nullable final AttributeSet attrs)
    {
        return new AppCompatButton(context, attrs);
    }

    @NonNull
    public CompatCheckBox createCheckBox(@NonNull final Context context,
            @Nullable final AttributeSet attrs)
    {
        return new CompatCheckBox(context, attrs);
    }

    @NonNull
    public CompatEditText createEditText(@NonNull final Context context,
            @Nullable final AttributeSet attrs)
    {
        return new CompatEditText(context, attrs);
    }

    @NonNull
    public CompatRadioButton createRadioButton(@NonNull final Context context,
            @Nullable final AttributeSet attrs)
    {
        return new CompatRadioButton(context, attrs);
    }

    /**
     * Creates a view of the given class through reflection, or returns null if that fails.
     */
    @SuppressWarnings({ "checkstyle:ReturnCount", "ConstantConditions", "unchecked" })
    @Nullable
    public final View createView(@NonNull final Context context, @NonNull final String name,
            @Nullable final String prefix)
    {
        View view = null;
        // The cache key is the bare name without its prefix, so once a name resolves under one
        // prefix, later calls reuse that class whatever prefix they pass.
        Constructor<? extends View> constructor = (Constructor<? extends View>) CONSTRUCTOR_CACHE.get(name);


        try {
            if (constructor == null) {
                // Class not found in the cache, see if it's real, and try to add it
                String prefixedName = prefix != null ? prefix.concat(name) : name;

                // forName with initialize false loads the class without running its static
                // initializers; asSubclass throws ClassCastException if the class is not a View.
                final Class<? extends View> clazz = Class
                        .forName(prefixedName, false, context.getClassLoader())
                        .asSubclass(View.class);

                // Only a public constructor taking (Context, AttributeSet) is accepted; if there
                // is none, NoSuchMethodException is thrown.
                constructor = clazz.getConstructor(CONSTRUCTOR_SIGNATURE);

                // Only successful lookups are cached, so a name that fails is looked up again on
                // every call.
                CONSTRUCTOR_CACHE.put(name, constructor);
            }

            constructor.setAccessible(true);

            // newInstance passes the two slots of mConstructorArgs in signature order; any failure
            // here or above is swallowed and null is returned.
            view = constructor.newInstance(mConstructorArgs);
        }

        catch (final Exception e) {
            // Do nothing
        }

        return view;
    }
}
