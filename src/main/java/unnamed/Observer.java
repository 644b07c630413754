package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Handles three unrelated observations; kind decides the type of source and of each value (0
 * bar-code sheet listeners, 1 notification menu badge, anything else sync status).
 */
public final class Observer implements LiveDataObserver{

    public final int kind;public final Object source;

    public Observer(int kind,Object source){
        this.kind=kind;
        this.source=source;
    }

    @Override
    public final void accept(Object o){
        switch(kind){
            case 0:
                BarCodeSheetBinding barCodeSheetBinding=(BarCodeSheetBinding)source;
                TaskResult taskResult=(TaskResult)o;
                HashMap copy;
                // Copy under the lock so executors run outside it and listener changes during
                // dispatch cannot disturb the loop.
                synchronized((HashMap)barCodeSheetBinding.listeners){
                    copy=new HashMap<>((HashMap)barCodeSheetBinding.listeners);
                }
                for(Map.Entry entry:(Set<Map.Entry>)copy.entrySet()){
                    Executor executor=(Executor)entry.getValue();
                    executor.execute(new SkuErrorRunnable(entry,9,taskResult));
                }
                break;
            case 1:
                MainActivity mainActivity=(MainActivity)source;
                Integer count=(Integer)o;
                NavigationView navigationView=(NavigationView)mainActivity.binding.navigationView;
                MenuItem itemh=navigationView.getMenu().findItem(R.id.notificationsFragment);
                if(itemh!=null){
                    String titleText=mainActivity.getString(R.string.title_notifications);
                    // A null, zero or negative count restores the plain title with no suffix.
                    if(count!=null&&count.intValue()>0){
                        String countText=" ("+count+")";
                        String newTitle=titleText+countText;
                        SpannableString spannable=new SpannableString(newTitle);
                        // Only the appended " (n)" part is red; a 13-character title with count 3
                        // gets red from 13 to 17.
                        int start=titleText.length();
                        int end=newTitle.length();
                        spannable.setSpan(new ForegroundColorSpan(Color.RED),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        itemh.setTitle(spannable);
                    }else{
                        itemh.setTitle(titleText);
                    }
                    itemh.setActionView(null);
                }
                break;
            default:
                SyncStatusViewModel viewModel=(SyncStatusViewModel)source;
                Publisher newsLiveData=viewModel.syncWaitMessage;
                WorkInfoWrapper workInfo=(WorkInfoWrapper)o;
                if(workInfo!=null){
                    OutputData progress=workInfo.outputData;
                    String news=progress.getString("NEWS_TEXT");
                    if(news!=null){
                        viewModel.loadingData.i(news);
                    }
                    String current=progress.getString("CURRENT_TASK");
                    if(current!=null){
                        // An unknown task name makes valueOf throw; the update is dropped and the
                        // rest of the progress is still read.
                        try{
                            SyncTaskType type=SyncTaskType.valueOf(current);
                            viewModel.updateTaskState(type,SyncTaskStatus.RUNNING,null);
                        }catch(Exception e){
                        }
                    }
                    String completed=progress.getString("TASK_COMPLETED");
                    if(completed!=null){
                        // If any of the names fails to parse, the whole completion update is
                        // skipped.
                        try{
                            SyncTaskType type2=SyncTaskType.valueOf(completed);
                            String statusStr=progress.getString("TASK_STATUS");
                            // A missing status counts as OK; a missing or empty error code means
                            // no error.
                            SyncTaskStatus status=statusStr!=null?SyncTaskStatus.valueOf(statusStr):SyncTaskStatus.OK;
                            String errorStr=progress.getString("TASK_ERROR_CODE");
                            SyncTaskError error=(errorStr==null||errorStr.length()==0)?null:SyncTaskError.valueOf(errorStr);
                            viewModel.updateTaskState(type2,status,error);
                        }catch(Exception e2){
                        }
                    }
                    // Relies on enum order: ordinal 1 shows the wait text, 2 completion, 3 the
                    // error text, others change nothing. Reordering the enum changes this mapping.
                    int i=workInfo.state.ordinal();
                    if(i!=1){
                        if(i!=2){
                            if(i==3){
                                newsLiveData.i(R.string.text_sync_error);
                            }
                        }else{
                            OutputData outputData=workInfo.data;
                            Object updateBool=outputData.values.get("UPDATE_FOUND");
                            // A missing or non-Boolean UPDATE_FOUND counts as false.
                            if(Boolean.TRUE.equals(updateBool instanceof Boolean?updateBool:Boolean.FALSE)){
                                viewModel.errorData.i(Boolean.TRUE);
                            }
                            newsLiveData.i(R.string.text_sync_complete);
                        }
                    }else{
                        newsLiveData.i(R.string.text_sync_wait);
                    }
                }
                break;
        }
    }
}
