/*
 * Holds the three required long navigation arguments for an exam screen and reads them from a
 * Bundle. It gives value equality, hashing and a readable string over all three.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

public final class ExamFragmentArgs implements NavArgs
{
    public final long userId;

    public final long courseId;

    public final long examId;

    public ExamFragmentArgs(
            long userId,
            long courseId,
            long examId
    )
    {
        this.userId = userId;
        this.courseId = courseId;
        this.examId = examId;
    }

    /**
     * Keys are checked in the order userId, courseId, examId, and the first missing one throws
     * IllegalArgumentException. Presence is tested first because getLong would silently return 0
     * for an absent key.
     */
    public static final ExamFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        // Sets the class loader so the bundle unparcels with this class's loader before any key is
        // read.
        bundle.setClassLoader(ExamFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("userId")) {
            throw new IllegalArgumentException(
                    "Required argument \"userId\" is missing and does not have an android:defaultValue");
        } else {
            long userId = bundle.getLong("userId");
            if (!bundle.containsKey("courseId")) {
                throw new IllegalArgumentException(
                        "Required argument \"courseId\" is missing and does not have an android:defaultValue");
            } else {
                long courseId = bundle.getLong("courseId");
                if (!bundle.containsKey("examId")) {
                    throw new IllegalArgumentException(
                            "Required argument \"examId\" is missing and does not have an android:defaultValue");
                } else {
                    long examId = bundle.getLong("examId");
                    return new ExamFragmentArgs(userId, courseId, examId);
                }
            }
        }
    }

    @Override
    public boolean equals(@Nullable Object other)
    {
        // Equal only to another ExamFragmentArgs whose three IDs all match.
        if (this == other) return true;
        if (!(other instanceof ExamFragmentArgs)) return false;

        final ExamFragmentArgs that = (ExamFragmentArgs) other;

        if (this.userId != that.userId) return false;
        if (this.courseId != that.courseId) return false;

        return this.examId == that.examId;
    }

    @Override
    public int hashCode()
    {
        // Works out to userId*961 + courseId*31 + examId over the Long hash codes, with int
        // overflow wrapping; for IDs 1, 2 and 3 that is 961 + 62 + 3 = 1026.
        int result = Long.hashCode(userId) * 31;
        result = (result + Long.hashCode(courseId)) * 31;
        return Long.hashCode(examId) + result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return new StringBuilder("ExamFragmentArgs(userId=").append(userId).append(", courseId=")
                .append(courseId)
                .append(", examId=")
                .append(examId)
                .append(")")
                .toString();
    }
}
