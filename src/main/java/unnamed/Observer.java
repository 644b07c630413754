/*
 * Reacts to LiveData changes according to kind. Only kind 1 has a branch: it treats the change as
 * an Integer count and rewrites the title of the navigation drawer's notifications item. A
 * positive count is appended in parentheses and shown in red. A null or zero count restores the
 * plain title.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Observations by kind (1: MainActivity's count of unread notifications, shown on the drawer's
 * notifications item; kind 0, library code R8 merged in, stands in ObserverLibraryCases; the sync
 * status kind is SyncObserver's kind 3).
 */
public final class Observer implements androidx.lifecycle.Observer<Object>{

    public final int kind;public final Object source;

    public Observer(int kind,Object source){
        this.kind=kind;
        this.source=source;
    }

    @Override
    public final void onChanged(Object o){
        // Kinds other than 1 fall through the switch and ignore the change.
        switch(kind){
            case 1:
                MainActivity mainActivity=(MainActivity)source;
                Integer count=(Integer)o;
                NavigationView navigationView=(NavigationView)mainActivity.binding.navView;
                MenuItem itemh=navigationView.getMenu().findItem(R.id.notificationsFragment);
                // If the drawer menu lacks this item, the update is skipped entirely.
                if(itemh!=null){
                    String titleText=mainActivity.getString(R.string.title_notifications);
                    if(count!=null&&count.intValue()>0){
                        String countText=" ("+count+")";
                        String newTitle=titleText+countText;
                        SpannableString spannable=new SpannableString(newTitle);
                        // The span starts after the title, so only the count is red: a
                        // 13-character title with count 4 gives a 17-character string colored from
                        // 13 to 17, covering " (4)".
                        int start=titleText.length();
                        int end=newTitle.length();
                        spannable.setSpan(new ForegroundColorSpan(Color.RED),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        itemh.setTitle(spannable);
                    }else{
                        itemh.setTitle(titleText);
                    }
                    // Runs on every update, with or without a count, so the item never keeps an
                    // action view.
                    itemh.setActionView(null);
                }
                break;
        }
    }
}
