/*
 * Serves one ExamFragment as an Rx consumer, predicate and mapper, with the type chosen at
 * construction selecting the behaviour. As a consumer it navigates to an accomplishment or to exam
 * submission, shows a skipped-questions toast, or moves the question pager to a page. As a
 * predicate it checks whether the user passed the exam, or whether a page index is in range or
 * past the end. apply ignores the type and returns the user's latest accomplishment for this exam,
 * or the exam itself.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.fendavio.app.R;
import com.fendavio.app.activity.ExamFragment;
import com.fendavio.dao.Accomplishment;
import com.fendavio.dao.Exam;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

public final class ExamFragmentAction implements Consumer<Object>, Predicate<Object>, Function<Object, Object> {
    public final int type;
    public final ExamFragment fragment;

    public ExamFragmentAction(ExamFragment examFragment, int type) {
        this.type = type;
        this.fragment = examFragment;
    }

    @Override
    public void accept(Object obj) {
        ExamFragment examFragment = this.fragment;
        // Types 2, 4 and 5 have their own branches; every other type treats the input as an
        // Integer page index.
        switch (this.type) {
            case 2: {
                Accomplishment record = (Accomplishment) obj;
                View it = examFragment.getView();
                // getView is null when the fragment has no view, and then nothing navigates.
                if (it != null) {
                    long accomplishmentId = record.getId();
                    // setPopUpTo with inclusive false clears everything above unitSelectFragment
                    // before navigating, so going back from the accomplishment screen returns to
                    // unit selection.
                    NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.unitSelectFragment, false).build();
                    NavController controller = Navigation.findNavController(it);
                    Bundle bundle = new Bundle();
                    bundle.putLong("accomplishmentId", accomplishmentId);
                    controller.navigate(R.id.action_examFragment_to_accomplishmentFragment, bundle, navOptions);
                }
                break;
            }
            case 4: {
                // userId and exam come from the fragment itself; the value passed to accept is
                // ignored in this branch.
                long userId = examFragment.userId;
                Exam exam = examFragment.exam;
                View it = examFragment.getView();
                if (it != null) {
                    long examId = exam.getId();
                    NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.unitSelectFragment, false).build();
                    NavController controller = Navigation.findNavController(it);
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", userId);
                    bundle.putLong("examId", examId);
                    controller.navigate(R.id.action_examFragment_to_examSubmitFragment, bundle, navOptions);
                }
                break;
            }
            case 5:
                // The incoming value is ignored; the message text comes from a string resource.
                Toast.makeText(examFragment.requireContext(), examFragment.getResources().getText(R.string.error_exam_questions_skipped), Toast.LENGTH_SHORT).show();
                break;
            default:
                Integer pageIdx = (Integer) obj;
                // The input must be an Integer here, or the cast throws ClassCastException.
                examFragment.binding.questionPager.setCurrentItem(pageIdx);
                break;
        }
    }

    /**
     * The user's latest result of this exam (an Accomplishment), or the exam itself while the
     * user has none.
     */
    @Override
    public Object apply(Object obj) {
        ExamFragment examFragment = this.fragment;
        Exam exam = examFragment.exam;
        // reduce((first, second) -> second) keeps the last matching accomplishment in list order,
        // and the map widens it to Object so orElse can fall back to the Exam.
        return examFragment.getUser().getAccomplishments().stream()
                .filter(accomplishment -> Objects.equals(accomplishment.getExamId(), exam.getId()))
                .reduce((first, second) -> second)
                .<Object>map(accomplishment -> accomplishment)
                .orElse(exam);
    }

    @Override
    public boolean test(Object obj) {
        boolean passed = false;
        ExamFragment examFragment = this.fragment;
        // The cast runs before the switch, so types 0 and 3 also need an Integer or null input
        // even though they ignore it.
        Integer index = (Integer) obj;
        switch (this.type) {
            // Type 0 passes only while the user has not passed the exam; type 3 is its inverse.
            case 0:
                if (examFragment.exam.isPassedBy(examFragment.getUser())) {
                    passed = true;
                }
                return !passed;
            case 3:
                if (examFragment.exam.isPassedBy(examFragment.getUser())) {
                    passed = true;
                }
                return passed;
            case 6:
                // Type 6 accepts in-range indices, for example 0 to 9 with ten pages; the pager
                // must have an adapter.
                return index.intValue() >= 0 && index.intValue() < examFragment.binding.questionPager.getAdapter().getCount();
            default:
                // Other types accept only an index at or beyond the page count, such as 10 or more
                // with ten pages; negatives fail.
                if (index.intValue() >= examFragment.binding.questionPager.getAdapter().getCount()) {
                    return true;
                }
                return false;
        }
    }

}
