/*
 * Runs one of two actions on a BarCodeSheetBinding, chosen by the mode given at construction: mode
 * 0 cancels the binding's task handler on its scheduler, or does nothing if there is none yet, and
 * any other mode schedules it.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final BarCodeSheetBinding target;

    public DispatchRunnable(BarCodeSheetBinding binding, int i) {
        this.mode = i;
        this.target = binding;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BarCodeSheetBinding barCodeSheetBinding = this.target;
        switch (mode) {
            case 0: {
                TaskEventHandler handler = (TaskEventHandler) barCodeSheetBinding.taskEventHandler;
                if (handler != null) {
                    ((Scheduler) barCodeSheetBinding.scheduler).cancel(handler);
                }
                return;
            }
            // The handler is created only on first use and stored on the binding, so a later
            // mode-0 run cancels the same instance that was scheduled.
            default: {
                TaskEventHandler handler = (TaskEventHandler) barCodeSheetBinding.taskEventHandler;
                if (handler == null) {
                    handler = new TaskEventHandler(0, barCodeSheetBinding);
                    barCodeSheetBinding.taskEventHandler = handler;
                }
                ((Scheduler) barCodeSheetBinding.scheduler).schedule(handler);
                return;
            }
        }
    }
}
