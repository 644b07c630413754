package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the unit list: the user and the course whose units and exams are shown.
 * Both are required, none has a default.
 */
public final class UnitSelectArgs implements NavArgs
{
    public final long userId;

    public final long courseId;

    public UnitSelectArgs(long userId, long courseId)
    {
        this.userId = userId;
        this.courseId = courseId;
    }

    /**
     * Each key is checked with containsKey because getLong returns 0 for a missing key, which
     * would look like a real id of 0; the first missing key is the one reported.
     */
    public static UnitSelectArgs fromBundle(@NonNull Bundle bundle)
    {
        bundle.setClassLoader(UnitSelectArgs.class.getClassLoader());
        if (!bundle.containsKey("userId")) {
            throw new IllegalArgumentException(
                    "Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        long userId = bundle.getLong("userId");
        if (!bundle.containsKey("courseId")) {
            throw new IllegalArgumentException(
                    "Required argument \"courseId\" is missing and does not have an android:defaultValue");
        }
        long courseId = bundle.getLong("courseId");
        return new UnitSelectArgs(userId, courseId);
    }

    @Override
    public boolean equals(@Nullable Object other)
    {
        if (this == other) return true;
        if (!(other instanceof UnitSelectArgs)) return false;

        final UnitSelectArgs that = (UnitSelectArgs) other;
        if (this.userId != that.userId) return false;
        if (this.courseId != that.courseId) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = result * 31 + Long.hashCode(userId);
        result = result * 31 + Long.hashCode(courseId);
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "UnitSelectArgs(" + "userId=" + userId + ", " + "courseId=" + courseId + ")";
    }
}
