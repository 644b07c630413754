/*
 * Routes LiveData changes to the sync screen, with kind choosing both the cast of source and the
 * cast of the value. Kinds 0 to 2 update SynchronizeFragment's views or navigation. Any other kind
 * turns WorkInfo changes of the sync work into SyncStatusViewModel state. Progress Data names the
 * running and just-finished tasks, and each becomes a row state through updateTaskState. Once the
 * work ends, showTaskEnds applies its output to the rows, and syncWaitMessage takes one string id
 * per work state.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.Data;
import androidx.work.WorkInfo;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.SynchronizeFragment;
import com.fendavio.app.tasks.TaskErrorCode;
import com.fendavio.app.tasks.TaskStatus;
import com.fendavio.domain.workers.SyncWorker;

/**
 * Observations of the sync screen; kind decides the source and the value. Kinds 0 to 2 observe
 * for SynchronizeFragment: 0 the sync state text (a string id), 1 the news text, 2 whether the
 * sync found an update. Kind 3 observes the sync work for SyncStatusViewModel.
 */
public final class SyncObserver implements Observer<Object> {
    /**
     * The owner, cast by kind: a SynchronizeFragment for kinds 0 to 2 and a SyncStatusViewModel
     * otherwise, so a mismatched pair fails with ClassCastException on the first change.
     */
    public final Object source;
    public final int kind;

    public SyncObserver(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        switch (kind) {
            case 0: {
                SynchronizeFragment fragment = (SynchronizeFragment) source;
                if (o != null) {
                    // The value is a string resource id, so the Integer cast picks
                    // TextView.setText(int); null keeps the last message shown.
                    fragment.binding.syncMessage.setText((Integer) o);
                }
                break;
            }
            case 1: {
                SynchronizeFragment fragment = (SynchronizeFragment) source;
                String news = (String) o;
                // The banner shows only while there is news text.
                if (TextUtils.isEmpty(news)) {
                    fragment.binding.newsLayout.setVisibility(View.GONE);
                } else {
                    fragment.binding.newsText.setText(news);
                    fragment.binding.newsLayout.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 2: {
                SynchronizeFragment fragment = (SynchronizeFragment) source;
                // An update found by the sync is installed before work goes on.
                if (Boolean.TRUE.equals(o)) {
                    // Only TRUE navigates; false or null leaves the screen where it is.
                    NavHostFragment.findNavController(fragment).navigate(R.id.updatePendingFragment);
                }
                break;
            }
            default: {
                SyncStatusViewModel viewModel=(SyncStatusViewModel)source;
                MutableLiveData newsLiveData=viewModel.syncWaitMessage;
                WorkInfo workInfo=(WorkInfo)o;
                // A null WorkInfo changes nothing, neither rows nor messages.
                if(workInfo!=null){
                    Data progress=workInfo.getProgress();
                    String news=progress.getString("NEWS_TEXT");
                    if(news!=null){
                        viewModel.loadingData.setValue(news);
                    }
                    String current=progress.getString("CURRENT_TASK");
                    if(current!=null){
                        try{
                            // A name that is no SyncTaskType makes valueOf throw, and the empty
                            // catch leaves every row as it was.
                            SyncTaskType type=SyncTaskType.valueOf(current);
                            viewModel.updateTaskState(type,TaskStatus.RUNNING,null);
                        }catch(Exception e){
                        }
                    }
                    String completed=progress.getString("TASK_COMPLETED");
                    if(completed!=null){
                        try{
                            SyncTaskType completedType=SyncTaskType.valueOf(completed);
                            String statusStr=progress.getString("TASK_STATUS");
                            // A missing status counts as OK, and an absent or empty error code
                            // gives a null error. For example, TASK_COMPLETED with no other key
                            // marks that task OK with no error.
                            TaskStatus status=statusStr!=null?TaskStatus.valueOf(statusStr):TaskStatus.OK;
                            String errorStr=progress.getString("TASK_ERROR_CODE");
                            TaskErrorCode error=(errorStr==null||errorStr.length()==0)?null:TaskErrorCode.valueOf(errorStr);
                            viewModel.updateTaskState(completedType,status,error);
                        }catch(Exception e){
                        }
                    }
                    // These are WorkInfo.State ordinals: 1 RUNNING shows the wait text, 2
                    // SUCCEEDED applies the output and shows completion, and 3 FAILED applies the
                    // output and shows the error text. ENQUEUED, BLOCKED and CANCELLED set no
                    // message.
                    int i=workInfo.getState().ordinal();
                    if(i!=1){
                        if(i!=2){
                            if(i==3){
                                showTaskEnds(viewModel,workInfo.getOutputData());
                                newsLiveData.setValue(R.string.text_sync_error);
                            }
                        }else{
                            Data outputData=workInfo.getOutputData();
                            showTaskEnds(viewModel,outputData);
                            Object updateBool=outputData.getKeyValueMap().get("UPDATE_FOUND");
                            // A missing or non-Boolean UPDATE_FOUND counts as false, so errorData
                            // is set only when the output stores true.
                            if(Boolean.TRUE.equals(updateBool instanceof Boolean?updateBool:Boolean.FALSE)){
                                viewModel.errorData.setValue(Boolean.TRUE);
                            }
                            newsLiveData.setValue(R.string.text_sync_complete);
                        }
                    }else{
                        newsLiveData.setValue(R.string.text_sync_wait);
                    }
                }
                break;
            }
        }
    }

    /**
     * Sets each row to the end that the ended sync work's output records for its task: progress
     * updates seen in part (LiveData keeps only the latest) leave no row pending or running, and
     * the news banner shows although no progress was seen.
     */
    private static void showTaskEnds(SyncStatusViewModel viewModel, Data outputData) {
        String news = outputData.getString(SyncWorker.NEWS_TEXT);
        if (news != null) {
            viewModel.loadingData.setValue(news);
        }
        for (SyncTaskType type : SyncTaskType.values()) {
            // A type with no end status in the output keeps whatever state the progress updates
            // gave it. An empty error string, like a missing one, means no error code.
            String status = outputData.getString(SyncWorker.endStatusKey(type));
            if (status != null) {
                String error = outputData.getString(SyncWorker.endErrorKey(type));
                viewModel.updateTaskState(type, TaskStatus.valueOf(status),
                        error == null || error.isEmpty() ? null : TaskErrorCode.valueOf(error));
            }
        }
    }
}
