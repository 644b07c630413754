package unnamed;

import java.util.Date;

public final class StatisticsViewModel extends BaseViewModel {
    public final ReportSyncService holder;
    public final LiveValue statsMutable;
    public final LiveValue stats;
    public final LiveValue statusMutable;
    public final LiveValue status;
    public final LiveValue loadingMutable;
    public final LiveValue loading;
    public long reportTimestamp;
    public final DisposableSet disposables = new DisposableSet(0);

    public StatisticsViewModel(ReportSyncService holder) {
        super();
        this.holder = holder;
        LiveValue statsData = new LiveValue();
        this.statsMutable = statsData;
        this.stats = statsData;
        LiveValue statusData = new LiveValue();
        this.statusMutable = statusData;
        this.status = statusData;
        LiveValue loadingData = new LiveValue();
        this.loadingMutable = loadingData;
        this.loading = loadingData;
        this.reportTimestamp = new Date().getTime();
        loadReportStatistics();
    }

    @Override
    public final void onCleared() {
        DisposableSet disposables = this.disposables;
        if (disposables.disposed) {
            return;
        }
        ResourceSet resources;
        // detach the tracked resources under the lock, dispose them outside of it
        synchronized (disposables) {
            if (disposables.disposed) {
                return;
            }
            resources = (ResourceSet) disposables.resources;
            disposables.resources = null;
        }
        DisposableSet.disposeAll(resources);
    }

    public final void loadReportStatistics() {
        this.loadingMutable.setValue(LoadState.LOADING);
        long reportTimestamp = this.reportTimestamp;
        ApiClient apiClient = this.holder.apiClient;
        RxSource request = apiClient.api().getReportStatistic(reportTimestamp).transform(new ListMapper(6, apiClient));
        ResultMapper mapper = new ResultMapper(11);
        ContentCommitListener transform = new ContentCommitListener(26, mapper);
        RxSource result = new SingleZip(request, transform, 2).subscribeOn(SchedulerProvider.background).observeOn(MainThread.scheduler());
        StatisticsCallback onSuccess = new StatisticsCallback(this, 0);
        StatisticsCallback onError = new StatisticsCallback(this, 1);
        Subscription subscription = result.subscribe(new ContentCommitListener(27, onSuccess), new ContentCommitListener(28, onError), EmptyCallbacks.NONE);
        this.disposables.add(subscription);
        this.statusMutable.setValue(UtcZones.formatDate(this.reportTimestamp));
    }
}
