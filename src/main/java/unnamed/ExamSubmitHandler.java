package unnamed;

import com.fendavio.app.activity.ExamSubmitFragment;

public final class ExamSubmitHandler {
    public final ExamSubmitFragment fragment;

    public ExamSubmitHandler(ExamSubmitFragment examSubmitFragment) {
        this.fragment = examSubmitFragment;
    }

    @Subscribe
    public void handleExamSubmit(ExamSubmitEvent event) {
        ExamSubmitFragment examSubmitFragment = this.fragment;
        ExamSubmitter examSubmitter = examSubmitFragment.submitter;
        // The submitter is marked busy and state 17 is notified before any work is built, so
        // observers see the pending submit at once.
        examSubmitter.submitting = true;
        examSubmitter.notifyState(17);
        ContentRepository contentRepository = examSubmitFragment.repository;
        long j = examSubmitFragment.examId;
        ExamRecord examRecord = examSubmitFragment.exam;
        // Both are null-checked before the chain captures them.
        contentRepository.getClass();
        examRecord.getClass();
        // The chained repository steps run on the io pool, and the three ExamSubmitCallback
        // variants get their calls on the main thread.
        new Chain(
                new Chain(
                        new CallableSource(new SwitchCallable(contentRepository, j, examRecord, 2))
                                .then(new Mapper(25, new RepositoryTask(contentRepository, 9, examRecord))),
                        new Mapper(26, new ExamLoader(contentRepository, j, examRecord, 1)), 2),
                new ContentCommitListener(6, new ExamResultMapper(contentRepository, 7)), 2)
                .observeOn(MainThread.scheduler()).subscribeOn(WorkerPools.io)
                .subscribe(new ExamSubmitCallback(examSubmitFragment, 0), new ExamSubmitCallback(examSubmitFragment, 1), new ExamSubmitCallback(examSubmitFragment, 2));
    }
}
