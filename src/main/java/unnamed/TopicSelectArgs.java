package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the topic pages: the user, the course and the unit whose topics are
 * shown. All three are required, none has a default.
 */
public final class TopicSelectArgs implements NavArgs
{
    public final long userId;

    public final long courseId;

    public final long unitId;

    public TopicSelectArgs(long userId, long courseId, long unitId)
    {
        this.userId = userId;
        this.courseId = courseId;
        this.unitId = unitId;
    }

    /**
     * Each key is checked with containsKey because getLong returns 0 for a missing key, which
     * would look like a real id of 0; the first missing key is the one reported.
     */
    public static TopicSelectArgs fromBundle(@NonNull Bundle bundle)
    {
        bundle.setClassLoader(TopicSelectArgs.class.getClassLoader());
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
        if (!bundle.containsKey("unitId")) {
            throw new IllegalArgumentException(
                    "Required argument \"unitId\" is missing and does not have an android:defaultValue");
        }
        long unitId = bundle.getLong("unitId");
        return new TopicSelectArgs(userId, courseId, unitId);
    }

    @Override
    public boolean equals(@Nullable Object other)
    {
        if (this == other) return true;
        if (!(other instanceof TopicSelectArgs)) return false;

        final TopicSelectArgs that = (TopicSelectArgs) other;
        if (this.userId != that.userId) return false;
        if (this.courseId != that.courseId) return false;
        if (this.unitId != that.unitId) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = result * 31 + Long.hashCode(userId);
        result = result * 31 + Long.hashCode(courseId);
        result = result * 31 + Long.hashCode(unitId);
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "TopicSelectArgs(" + "userId=" + userId + ", " + "courseId=" + courseId + ", " + "unitId=" + unitId + ")";
    }
}
