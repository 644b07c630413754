/*
 * Serves one object as a callback for many unrelated interfaces. The kind field picks a branch in
 * the methods that switch on it, and target holds the object each branch casts and calls. The
 * other methods ignore kind and cast target directly. Menu clicks either open report screens from
 * a report hub fragment or drive navigation with default animations. Other paths forward values to
 * mapper and callback targets, commit input-method content into an edit text, copy a media item
 * into a TempMedia record, and bump a counter before delegating. A target whose type does not
 * match the branch taken fails its cast with ClassCastException.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.ui.ReportHubNavigationFragment;
import com.fendavio.app.nextgen.ui.ReportSmartMerchTasksFragment;
import com.fendavio.app.nextgen.uimodel.MediaType;
import com.fendavio.realm.dbmodel.TempMedia;

import java.util.HashMap;
import java.util.List;

public final class ContentCommitListener implements Predicate2, r22, dh, qs1, x3, dm0, gv3, b42, z43, k5
{
    // Selects which of the wrapped callbacks this instance stands for.
    public final int kind;
    /**
     * Its required type depends on kind and on which method is invoked.
     */
    public final Object target;
    
    public ContentCommitListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    /**
     * Handles a menu click. Kind 19 treats target as a navigation controller, and every other kind
     * treats it as a ReportHubNavigationFragment. The result tells the caller whether the click
     * was handled.
     */
    @Override
    public boolean a(final MenuItem menuItem) {
        final boolean b = true;
        switch (this.kind) {
            default: {
                final ReportHubNavigationFragment reportHubNavigationFragment = (ReportHubNavigationFragment)this.target;
                Log.e("ReportHubNavigationFragment", "Clicked: " + menuItem.getItemId());
                // Runs for every clicked item, including ids that match none of the branches
                // below.
                reportHubNavigationFragment.setNavItemsCheckable(true);
                final MainActivity mainActivity = (MainActivity)reportHubNavigationFragment.U();
                final int itemId = menuItem.getItemId();
                if (itemId == R.id.report_photos) {
                    reportHubNavigationFragment.openMediaCatalog(MediaType.PHOTO);
                    return b;
                }
                if (itemId == R.id.report_planogram) {
                    reportHubNavigationFragment.openMediaCatalog(MediaType.ATTACHMENT_PLANOGRAM);
                    return b;
                }
                if (itemId == R.id.report_skus) {
                    reportHubNavigationFragment.openMediaCatalog(MediaType.ATTACHMENT_TASK);
                    return b;
                }
                if (itemId == R.id.report_info) {
                    final BarCodeSheetBinding binding = reportHubNavigationFragment.binding;
                    // A null binding ends in a thrown exception, not a false return.
                    if (binding == null) {
                        Objects2.U("binding");
                        throw null;
                    }
                    final cq1 fragment = ((FragmentContainerView)binding.contentView).getFragment();
                    final NavHostFragment navHostFragment = (NavHostFragment)fragment;
                    final Bundle v = reportHubNavigationFragment.V();
                    v.setClassLoader(ReportHubNavigationFragmentArgs.class.getClassLoader());
                    // A missing or null reportGuid logs a message and returns false, leaving the
                    // click unhandled.
                    if (!v.containsKey("reportGuid")) {
                        Logger3.j("Required argument \"reportGuid\" is missing and does not have an android:defaultValue");
                        return false;
                    }
                    final String string = v.getString("reportGuid");
                    if (string == null) {
                        Logger3.j("Argument \"reportGuid\" is marked as non-null but was passed a null value.");
                        return false;
                    }
                    // Same option layout as kind 19, but the fragment's destinationId fills the
                    // pop-up slot and -1 fills all four animation slots.
                    final f43 options = new f43(false, false, reportHubNavigationFragment.destinationId, false, false, -1, -1, -1, -1);
                    final c43 d0 = navHostFragment.d0();
                    final Bundle args = new Bundle();
                    args.putString("reportGuid", string);
                    // The new bundle carries only reportGuid, copied from the fragment's own
                    // arguments.
                    d0.c(R.id.reportInfoFragment, args, options);
                    return b;
                }
                // Any other item id is still reported as handled.
                return b;
            }
            case 19: {
                final c43 navController = (c43)this.target;
                final n33 b2 = navController.b;
                final w33 f = b2.f();
                final z33 parent = f.Z;
                int enterAnim;
                int exitAnim;
                int popEnterAnim;
                int popExitAnim;
                // The item's destination is looked up in the parent graph of the current
                // destination. An f5 destination gets R.anim resources, and anything else gets
                // R.animator resources.
                if (parent.h(menuItem.getItemId()) instanceof f5) {
                    enterAnim = R.anim.nav_default_enter_anim;
                    exitAnim = R.anim.nav_default_exit_anim;
                    popEnterAnim = R.anim.nav_default_pop_enter_anim;
                    popExitAnim = R.anim.nav_default_pop_exit_anim;
                }
                else {
                    enterAnim = R.animator.nav_default_enter_anim;
                    exitAnim = R.animator.nav_default_exit_anim;
                    popEnterAnim = R.animator.nav_default_pop_enter_anim;
                    popExitAnim = R.animator.nav_default_pop_exit_anim;
                }
                // The item's order decides this step. If neither bit 0x10000 nor bit 0x20000 is
                // set, the pop-up id comes from the graph and the fifth option is true. For
                // example, order 5 takes that path, while order 0x10005 gets -1 and false.
                int popUpToId;
                boolean saveState;
                // Primary menu items pop back to the start of the graph.
                if ((menuItem.getOrder() & 0x30000) == 0x0) {
                    final int l0 = z33.l0;
                    final z33 graph = b2.g();
                    popUpToId = ((w33)he4.O(he4.M(new rl1(22), graph))).Y.a;
                    saveState = true;
                }
                else {
                    popUpToId = -1;
                    saveState = false;
                }
                final f43 options = new f43(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
                try {
                    // Success needs both a navigate call that does not throw and a current
                    // destination that matches the item id. Anything else falls through to return
                    // false.
                    navController.c(menuItem.getItemId(), null, options);
                    final w33 current = b2.f();
                    if (current != null && ib6.P(menuItem.getItemId(), current)) {
                        return b;
                    }
                }
                catch (IllegalArgumentException ex) {
                    // An id unreachable from the current destination is logged at info level, not
                    // rethrown.
                    final int j0 = w33.j0;
                    final Context context = navController.a;
                    final int itemId = menuItem.getItemId();
                    String name;
                    // Android resource ids carry a nonzero package byte in their top bits, so
                    // values up to 0xFFFFFF are logged as plain numbers. For example, 42 prints as
                    // "42". A failed name lookup also falls back to the number.
                    if (itemId <= 16777215) {
                        name = String.valueOf(itemId);
                    }
                    else {
                        try {
                            name = context.getResources().getResourceName(itemId);
                        }
                        catch (Resources.NotFoundException notFound) {
                            name = String.valueOf(itemId);
                        }
                    }
                    Log.i("NavigationUI", ua3.s("Ignoring onNavDestinationSelected for MenuItem ", name, " as it cannot be found from the current destination ").append(b2.f()).toString(), ex);
                }
                return false;
            }
        }
    }
    
    /**
     * Passes the value to target's A method and returns nothing. Kinds 13 and 14 cast target to
     * SuspendCallback, kind 24 to UploadStatusCallback, and kind 27 and all others to
     * ResultCallback5.
     */
    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            case 14: {
                ((SuspendCallback)this.target).A(o);
                return;
            }
            case 13: {
                ((SuspendCallback)this.target).A(o);
                return;
            }
            case 24: {
                ((UploadStatusCallback)this.target).A(o);
                return;
            }
            case 27: {
                ((ResultCallback5)this.target).A(o);
                return;
            }
            default: {
                ((ResultCallback5)this.target).A(o);
                return;
            }
        }
    }
    
    /**
     * Maps a value by kind. Most branches return target's result cast to that branch's type. Kinds
     * 22 and 5 discard the result, kind 20 calls the static ApiClient.a instead of target, and
     * kind 16 builds a composite from a Long.
     */
    @Override
    public Object applyTo(final Object o) {
        switch (this.kind) {
            case 25: {
                final t6 t6 = (t6)this.target;
                return (hh0)t6.A(o);
            }
            case 22: {
                final EntryMapper mapper = (EntryMapper)this.target;
                mapper.A(o);
                // Always returns the Integer 0, whatever the mapper produced.
                return 0;
            }
            case 20: {
                final ApiClient apiClient = (ApiClient)this.target;
                final m74 m74 = (m74)o;
                return ApiClient.a(m74);
            }
            case 16: {
                final MediaAttacher mediaAttacher = (MediaAttacher)this.target;
                final Long n = (Long)o;
                // Kind 16 uses the same long both in the first step and in the ConfigureAction
                // with code 15. A null value throws NullPointerException on unboxing.
                final pa3 pa3 = new pa3(new u81(1, n.longValue(), mediaAttacher));
                return new ih0(pa3, 4, new ConfigureAction(mediaAttacher, 15, n));
            }
            case 11: {
                // The cast to Void succeeds only when the call returns null.
                return (Void)((ao0)this.target).A(o);
            }
            case 6: {
                final ExamResultMapper mapper = (ExamResultMapper)this.target;
                return (SyncRecord)mapper.A(o);
            }
            case 5: {
                final DatabaseQueryFunction databaseQueryFunction = (DatabaseQueryFunction)this.target;
                databaseQueryFunction.A(o);
                return Boolean.FALSE;
            }
            case 4: {
                final ExamResultMapper mapper = (ExamResultMapper)this.target;
                return (Unit2)mapper.A(o);
            }
            case 3: {
                final QueryTask queryTask = (QueryTask)this.target;
                return (SyncRecord)queryTask.A(o);
            }
            case 2: {
                final ExamResultMapper mapper = (ExamResultMapper)this.target;
                return (SyncRecord)mapper.A(o);
            }
            case 1: {
                final ExamResultMapper mapper = (ExamResultMapper)this.target;
                return (SyncRecord)mapper.A(o);
            }
            case 0: {
                final ExamResultMapper mapper = (ExamResultMapper)this.target;
                return (Unit2)mapper.A(o);
            }
            default: {
                final EntryMapper mapper = (EntryMapper)this.target;
                return (List)mapper.A(o);
            }
        }
    }
    
    /**
     * Ignores kind; target must be a CallbackRouter.
     */
    @Override
    public fr2 apply(final Object o) {
        return (fr2)((CallbackRouter)this.target).A(o);
    }
    
    /**
     * Ignores kind and hands the value to the detector's analyzeImage.
     */
    @Override
    public void b(final zg4 zg4) {
        ((ShelfAngleDetector)this.target).analyzeImage(zg4);
    }
    
    /**
     * Commits content offered by an input method into the edit text held as target. It returns
     * false only when the permission request fails. Otherwise it returns whether pd5.l gave back
     * null for the built payload.
     */
    public boolean c(final InputContentRequest inputContentRequest, final int n, Bundle bundle) {
        final AppCompatEditText text = (AppCompatEditText)this.target;
        // Only on API 25 and above, and only with bit 0x1 of the flags set, is permission
        // requested and the content info attached to the extras.
        if (Build.VERSION.SDK_INT >= 25 && (n & 0x1) != 0x0) {
            try {
                ((e62)inputContentRequest.Y).h();
            }
            catch (Exception ex) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", ex);
                return false;
            }
            final Parcelable parcelable = (Parcelable)((e62)inputContentRequest.Y).k();
            // The caller's bundle is never modified; it is copied, or replaced by a new empty
            // bundle when null.
            if (bundle == null) {
                bundle = new Bundle();
            }
            else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        final e62 e62 = (e62)inputContentRequest.Y;
        final ClipData clipData = new ClipData(e62.a(), new ClipData.Item(e62.f()));
        Object o;
        // API 31 and above build through lm0. Older versions fill an nm0 field by field with the
        // same clip and the value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            o = new lm0(clipData, 2);
        }
        else {
            o = new nm0();
            ((nm0)o).b = clipData;
            ((nm0)o).c = 2;
        }
        ((mm0)o).b(e62.i());
        ((mm0)o).setExtras(bundle);
        return pd5.l(text, ((mm0)o).build()) == null;
    }
    
    /**
     * Kind 7 passes y65.a to the RequestHolder. Every other kind calls c() on the gd4 while
     * holding the lock on its b field.
     */
    public void applyPending() {
        switch (this.kind) {
            default: {
                final gd4 gd4 = (gd4)this.target;
                synchronized (gd4.b) {
                    // A null d is only logged; c() still runs.
                    if (gd4.d == null) {
                        CloseUtils.M("ScreenFlashWrapper", "apply: pendingListener is null!");
                    }
                    gd4.c();
                }
                return;
            }
            case 7: {
                ((RequestHolder)this.target).T(y65.a);
                return;
            }
        }
    }
    
    /**
     * Ignores kind. It refreshes the recycler's adapter only when the result's X field is -1, and
     * skips a missing adapter.
     */
    @Override
    public void e(final Object o) {
        final ReportSmartMerchTasksFragment reportSmartMerchTasksFragment = (ReportSmartMerchTasksFragment)this.target;
        final j5 activityResult = (j5)o;
        if (activityResult.X == -1) {
            final MultiPurposeHolder binding = reportSmartMerchTasksFragment.binding;
            final gx3 adapter = ((RecyclerView)binding.contentView).getAdapter();
            if (adapter != null) {
                adapter.d();
            }
        }
    }
    
    /**
     * Ignores kind. It increments Z under the lock on X, then delegates outside the lock, so the
     * count already includes this result when e runs.
     */
    @Override
    public void f(final c42 result) {
        final ServerClientCounter serverClientCounter = (ServerClientCounter)this.target;
        synchronized (serverClientCounter.X) {
            ++serverClientCounter.Z;
        }
        serverClientCounter.e(result);
    }
    
    /**
     * Copies the target media item into a new TempMedia with a type code per subclass. ReportPhoto
     * gives 0, ReportValuePhoto 1, StorePhoto 2 and SkuPhoto 4, each with its matching ids.
     */
    @Override
    public void i(final hv3 realm) {
        final MediaItem mediaItem = (MediaItem)this.target;
        realm.U(TempMedia.class);
        final TempMedia tempMedia = new TempMedia(mediaItem.getMediaType().name(), mediaItem.getFilePath(), mediaItem.getCreatedAt());
        // The checks run in this order, so a class that is an instance of several of these types
        // takes the first match.
        if (mediaItem instanceof ReportPhoto) {
            tempMedia.setType(0);
            tempMedia.setReportGuid(((ReportPhoto)mediaItem).reportGuid);
        }
        else if (mediaItem instanceof StorePhoto) {
            tempMedia.setType(2);
            tempMedia.setStoreId(((StorePhoto)mediaItem).storeId);
        }
        else if (mediaItem instanceof ReportValuePhoto) {
            tempMedia.setReportGuid(((ReportValuePhoto)mediaItem).reportGuid);
            tempMedia.setReportValueId(((ReportValuePhoto)mediaItem).reportValueId);
            tempMedia.setType(1);
        }
        else {
            // Any other media type logs and returns before anything is written.
            if (!(mediaItem instanceof SkuPhoto)) {
                Logger3.j("Unknown media type");
                return;
            }
            tempMedia.setType(4);
            tempMedia.setReportGuid(((SkuPhoto)mediaItem).reportGuid);
            tempMedia.setSkuGuid(((SkuPhoto)mediaItem).skuGuid);
        }
        // The insert only happens when realm.y() is true. Otherwise the transaction message is
        // logged and the record is dropped.
        if (!realm.y()) {
            Logger3.q("Changing Realm data can only be done from inside a transaction.");
            return;
        }
        // A fresh map is passed on every insert.
        final HashMap map = new HashMap<>();
        realm.Z.g.l(realm, tempMedia, map);
    }
    
    /**
     * Ignores kind and calls i(2) on the target's e field.
     */
    @Override
    public void run() {
        ((au2)this.target).e.i(2);
    }
}
