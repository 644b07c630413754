package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.fendavio.app.R;
import com.fendavio.app.activity.ExamFragment;

/**
 * One class serves several callbacks. type selects the branch in accept and test. apply ignores
 * both type and obj.
 */
public final class ExamFragmentAction implements ItemConsumer, ItemPredicate, ItemFunction {
    public final int type;
    public final ExamFragment fragment;

    public ExamFragmentAction(ExamFragment examFragment, int i) {
        this.type = i;
        this.fragment = examFragment;
    }

    @Override
    public void accept(Object obj) {
        ExamFragment examFragment = this.fragment;
        switch (this.type) {
            case 2: {
                SyncRecord record = (SyncRecord) obj;
                View it = examFragment.rootView;
                // Navigation is skipped when the fragment has no root view.
                if (it != null) {
                    long accomplishmentId = record.id;
                    NavigationOptions navOptions = new NavigationOptions(false, false, R.id.unitSelectFragment, false, false, -1, -1, -1, -1);
                    NavigationController controller = SharedHelpers.navigationControllerOf(it);
                    Bundle bundle = new Bundle();
                    bundle.putLong("accomplishmentId", accomplishmentId);
                    controller.navigate(R.id.action_examFragment_to_accomplishmentFragment, bundle, navOptions);
                }
                break;
            }
            case 4: {
                long userId = examFragment.userId;
                ExamRecord exam = examFragment.exam;
                View it = examFragment.rootView;
                if (it != null) {
                    long examId = exam.id;
                    NavigationOptions navOptions = new NavigationOptions(false, false, R.id.unitSelectFragment, false, false, -1, -1, -1, -1);
                    NavigationController controller = SharedHelpers.navigationControllerOf(it);
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", userId);
                    bundle.putLong("examId", examId);
                    controller.navigate(R.id.action_examFragment_to_examSubmitFragment, bundle, navOptions);
                }
                break;
            }
            case 5:
                // The duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(examFragment.requireContext(), examFragment.getResources().getText(R.string.error_exam_questions_skipped), 0).show();
                break;
            default:
                // Any type without its own case lands here, including the types used only by test.
                // obj must then be an Integer page index.
                Integer pageIdx = (Integer) obj;
                examFragment.binding.questionPager.setCurrentItem(pageIdx);
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        ExamFragment examFragment = this.fragment;
        ContentRepository contentRepository = examFragment.repository;
        long userId = examFragment.userId;
        ExamRecord exam = examFragment.exam;
        ChainStart start = ChainSources.start();
        ExamLoader examLoader = new ExamLoader(contentRepository, userId, exam, 0);
        // The result is a chain that loads the exam for this user and then maps the result.
        Chain loadChain = new Chain(start, new Mapper(21, examLoader), 2);
        ExamResultMapper examResultMapper = new ExamResultMapper(contentRepository, 0);
        return new Chain(loadChain, new Mapper(22, examResultMapper), 2);
    }

    @Override
    public boolean test(Object obj) {
        boolean z = false;
        ExamFragment examFragment = this.fragment;
        // The cast runs before the switch, so obj must be an Integer or null for every type. Types
        // 0 and 3 never read it.
        Integer index = (Integer) obj;
        switch (this.type) {
            case 0:
                if (examFragment.exam.completedAt != null) {
                    z = true;
                }
                return !z;
            case 3:
                if (examFragment.exam.completedAt != null) {
                    z = true;
                }
                return z;
            case 6:
                // The index must fall within the pager's questions, from 0 to size - 1.
                return index.intValue() >= 0 && index.intValue() < ((QuestionAdapter) examFragment.binding.questionPager.getAdapter()).questions.size();
            default:
                // Returns true once the index reaches or passes the end. For example, index 10
                // with 10 questions gives true.
                if (index.intValue() >= ((QuestionAdapter) examFragment.binding.questionPager.getAdapter()).questions.size()) {
                    return true;
                }
                return false;
        }
    }

}
