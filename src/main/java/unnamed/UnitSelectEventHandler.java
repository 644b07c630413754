package unnamed;

import android.os.Bundle;

import com.fendavio.app.R;
import com.fendavio.app.activity.UnitSelectFragment;

public final class UnitSelectEventHandler {
    public final UnitSelectFragment fragment;

    public UnitSelectEventHandler(UnitSelectFragment unitSelectFragment) {
        this.fragment = unitSelectFragment;
    }

    @Subscribe
    public void handleExamSelect(ExamSelectEvent examSelectEvent) {
        ExamRecord examRecord = examSelectEvent.exam;
        UnitSelectFragment unitSelectFragment = this.fragment;
        ContentRepository contentRepository = unitSelectFragment.courseRepository;
        contentRepository.getClass();
        examRecord.getClass();
        ApiClient apiClient = contentRepository.taskRunner;
        long j = examRecord.id;
        // Attempts are fetched on the background scheduler and delivered on the main thread, where
        // fragment callbacks run. Errors go to MultiDispatchListener.
        apiClient.service().getAttemptsForExam(j).map(new ListMapper(6, apiClient)).subscribeOn(RxSchedulers.background).observeOn(MainSchedulers.mainThread()).subscribe(new ConfigureAction(unitSelectFragment, 27, examRecord), new MultiDispatchListener(10, unitSelectFragment), RxFunctions.emptyAction);
    }

    @Subscribe
    public void handleUnitSelect(WrapperHolder wrapperHolder) {
        Section section = wrapperHolder.inner;
        UnitSelectFragment unitSelectFragment = this.fragment;
        long j = unitSelectFragment.courseId;
        long j2 = unitSelectFragment.course.id;
        long j3 = section.id;
        NavController navController = FlowUtils.findNavController(unitSelectFragment.X());
        Bundle bundle = new Bundle();
        // The "userId" key is filled from the fragment's courseId field, and "courseId" from
        // course.id.
        bundle.putLong("userId", j);
        bundle.putLong("courseId", j2);
        bundle.putLong("unitId", j3);
        navController.navigate(R.id.action_unitSelectFragment_to_topicSelectFragment2, bundle, null);
    }
}
