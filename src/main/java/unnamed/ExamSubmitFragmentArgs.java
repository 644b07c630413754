package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of the exam submit screen: the user who answered and the exam to submit.
 * Both are required, none has a default.
 */
public final class ExamSubmitFragmentArgs implements NavArgs
{
    public final long userId;

    public final long examId;

    public ExamSubmitFragmentArgs(long userId, long examId)
    {
        this.userId = userId;
        this.examId = examId;
    }

    /**
     * Each key is checked with containsKey because getLong returns 0 for a missing key, which
     * would look like a real id of 0; the first missing key is the one reported.
     */
    public static ExamSubmitFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        bundle.setClassLoader(ExamSubmitFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("userId")) {
            throw new IllegalArgumentException(
                    "Required argument \"userId\" is missing and does not have an android:defaultValue");
        }
        long userId = bundle.getLong("userId");
        if (!bundle.containsKey("examId")) {
            throw new IllegalArgumentException(
                    "Required argument \"examId\" is missing and does not have an android:defaultValue");
        }
        long examId = bundle.getLong("examId");
        return new ExamSubmitFragmentArgs(userId, examId);
    }

    @Override
    public boolean equals(@Nullable Object other)
    {
        if (this == other) return true;
        if (!(other instanceof ExamSubmitFragmentArgs)) return false;

        final ExamSubmitFragmentArgs that = (ExamSubmitFragmentArgs) other;
        if (this.userId != that.userId) return false;
        if (this.examId != that.examId) return false;
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 17;
        result = result * 31 + Long.hashCode(userId);
        result = result * 31 + Long.hashCode(examId);
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "ExamSubmitFragmentArgs(" + "userId=" + userId + ", " + "examId=" + examId + ")";
    }
}
