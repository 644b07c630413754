/*
 * Two-step task. Kind 0 creates a kind 1 task for the same owner and hands it to CursorUtil's
 * scheduler, which must be a SchedulerExecutor. Any other kind finishes the owner.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class DelayedTask implements Runnable{

    public final int kind;public final TaskHolder owner;

    public DelayedTask(TaskHolder owner,int kind){
        this.kind=kind;
        this.owner=owner;
    }

    @Override
    public final void run(){
        switch(kind){
            case 0:
                ScheduledExecutorService scheduler=CursorUtil.scheduler();
                DelayedTask task=new DelayedTask(owner,1);
                ((SchedulerExecutor)scheduler).execute(task);
                break;
            default:
                // The flag is read only when this step runs, so a cancel between scheduling and
                // running skips finish.
                if(!owner.cancelled){
                    owner.finish();
                }
                break;
        }
    }
}
