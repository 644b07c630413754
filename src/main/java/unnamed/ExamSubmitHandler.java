package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.fendavio.app.R;
import com.fendavio.app.activity.ExamSubmitFragment;
import com.fendavio.app.events.ExamSubmitEvent;
import com.fendavio.app.events.WarningEvent;
import com.fendavio.app.viewmodel.ExamViewModel;
import com.fendavio.dao.Accomplishment;
import com.fendavio.dao.Exam;
import com.fendavio.dao.User;
import com.fendavio.domain.services.EducationService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ExamSubmitHandler {
    public final ExamSubmitFragment fragment;

    public ExamSubmitHandler(ExamSubmitFragment examSubmitFragment) {
        this.fragment = examSubmitFragment;
    }

    @Subscribe
    public void handleExamSubmit(ExamSubmitEvent event) {
        ExamSubmitFragment examSubmitFragment = this.fragment;
        ExamViewModel examSubmitter = examSubmitFragment.submitter;
        // The submitter is marked busy (and its progress notified) before any work is built, so
        // observers see the pending submit at once.
        examSubmitter.setIsProgress(true);
        EducationService contentRepository = examSubmitFragment.repository;
        User user = contentRepository.getUser(examSubmitFragment.userId);
        Exam examRecord = examSubmitFragment.exam;
        // Both are null-checked before the chain captures them.
        contentRepository.getClass();
        examRecord.getClass();
        // A course's exam is graded by the server, a unit's test here. The result is stored on
        // the io pool, and the screen gets it on the main thread.
        Observable<Accomplishment> result = examRecord.isRequireServerSubmitToVerify()
                ? contentRepository.submitExam(user, examRecord)
                : contentRepository.submitExamLocal(user, examRecord);
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(accomplishment -> showResult(accomplishment), error -> {
                    examSubmitter.setIsProgress(false);
                    EventBus.getDefault().post(new WarningEvent(error));
                }, () -> examSubmitter.setIsProgress(false));
    }

    /**
     * Opens the result; the submit screen leaves the back stack, so back returns to the units.
     */
    private void showResult(Accomplishment accomplishment) {
        View it = this.fragment.getView();
        if (it == null) {
            return;
        }
        NavOptions navOptions = new NavOptions.Builder().setPopUpTo(R.id.unitSelectFragment, false).build();
        Bundle bundle = new Bundle();
        bundle.putLong("accomplishmentId", accomplishment.getId());
        Navigation.findNavController(it).navigate(R.id.action_examSubmitFragment_to_accomplishmentFragment, bundle, navOptions);
    }
}
