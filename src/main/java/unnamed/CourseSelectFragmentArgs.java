package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the course list: the user whose courses are shown (the drawer passes the
 * signed-in user). Required, no default.
 */
public final class CourseSelectFragmentArgs implements NavArgs
{
    public final long userId;

    public CourseSelectFragmentArgs(long userId)
    {
        this.userId = userId;
    }

    /**
     * Each key is checked with containsKey because getLong returns 0 for a missing key, which
     * would look like a real id of 0; the first missing key is the one reported.
     */
    public static CourseSelectFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        bundle.setClassLoader(CourseSelectFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("userId")) {
            throw new IllegalArgumentException(
                    "Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        long userId = bundle.getLong("userId");
        return new CourseSelectFragmentArgs(userId);
    }

    @Override
    public boolean equals(@Nullable Object other)
    {
        if (this == other) return true;
        if (!(other instanceof CourseSelectFragmentArgs)) return false;

        final CourseSelectFragmentArgs that = (CourseSelectFragmentArgs) other;
        if (this.userId != that.userId) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = result * 31 + Long.hashCode(userId);
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "CourseSelectFragmentArgs(" + "userId=" + userId + ")";
    }
}
