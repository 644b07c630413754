/*
 * Wraps one of two database-then-schedule actions on a work ID. The constructor's argument order
 * fixes the mode. invoke builds a DatabaseWorkTask for that ID and passes it, wrapped in
 * MultiTaskSupplier, to workDatabase.p, then calls WorkDispatcher.schedule with the scheduler's
 * configuration, database and scheduler list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkRunnable implements Invokable {
    public final int mode;
    public final String workId;
    public final WorkScheduler workManagerImpl;

    /**
     * Scheduler-first argument order selects mode 0; the ID-first constructor below selects mode
     * 1.
     */
    public WorkRunnable(WorkScheduler workManagerImpl, String workId) {
        this.mode = 0;
        this.workManagerImpl = workManagerImpl;
        this.workId = workId;
    }

    public WorkRunnable(String workId, WorkScheduler workManagerImpl) {
        this.mode = 1;
        this.workId = workId;
        this.workManagerImpl = workManagerImpl;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Unit unit = Unit.a;
        WorkScheduler workScheduler = this.workManagerImpl;
        String workId = this.workId;
        // The two branches differ only in the last DatabaseWorkTask argument: mode 0 passes 1 and
        // mode 1 passes 0.
        switch (mode) {
            case 0: {
                WorkDatabase workDatabase = workScheduler.workDatabase;
                DatabaseWorkTask task = new DatabaseWorkTask(workDatabase, workId, workScheduler, 1);
                workDatabase.p(new MultiTaskSupplier(2, task));
                WorkDispatcher.schedule(workScheduler.configuration, workDatabase, workScheduler.schedulerList);
                return unit;
            }
            default: {
                WorkDatabase workDatabase = workScheduler.workDatabase;
                DatabaseWorkTask task = new DatabaseWorkTask(workDatabase, workId, workScheduler, 0);
                workDatabase.p(new MultiTaskSupplier(2, task));
                WorkDispatcher.schedule(workScheduler.configuration, workDatabase, workScheduler.schedulerList);
                return unit;
            }
        }
    }
}
