package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the result screen: the id of the stored accomplishment (exam result) to
 * show. Required, no default.
 */
public final class AccomplishmentFragmentArgs implements NavArgs
{
    public final long accomplishmentId;

    public AccomplishmentFragmentArgs(long accomplishmentId)
    {
        this.accomplishmentId = accomplishmentId;
    }

    /**
     * Each key is checked with containsKey because getLong returns 0 for a missing key, which
     * would look like a real id of 0; the first missing key is the one reported.
     */
    public static AccomplishmentFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        bundle.setClassLoader(AccomplishmentFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("accomplishmentId")) {
            throw new IllegalArgumentException(
                    "Required argument \"accomplishmentId\" is missing and does not have an android:defaultValue");
        }
        long accomplishmentId = bundle.getLong("accomplishmentId");
        return new AccomplishmentFragmentArgs(accomplishmentId);
    }

    @Override
    public boolean equals(@Nullable Object other)
    {
        if (this == other) return true;
        if (!(other instanceof AccomplishmentFragmentArgs)) return false;

        final AccomplishmentFragmentArgs that = (AccomplishmentFragmentArgs) other;
        if (this.accomplishmentId != that.accomplishmentId) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = result * 31 + Long.hashCode(accomplishmentId);
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "AccomplishmentFragmentArgs(" + "accomplishmentId=" + accomplishmentId + ")";
    }
}
