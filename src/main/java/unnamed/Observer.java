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
 * Handles two unrelated observations; kind decides the type of source and of each value (0
 * bar-code sheet listeners, 1 notification menu badge; the sync status kind is SyncObserver's kind 3).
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
        }
    }
}
