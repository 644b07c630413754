/*
 * Dispatches one View click to one of several screen actions, picking the branch by the caseId
 * fixed at construction. Each instance pairs a target, the object that owns the action, with a
 * payload, the item or helper that action needs. onClick casts both to the types its branch
 * expects, so an instance built with mismatched types fails with ClassCastException only when it
 * is clicked. The branches reach into adapters, view holders, the login screen, navigation and
 * fragments, and they read that state at click time rather than at construction.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.adapters.PayrollsAdapter;
import com.fendavio.app.nextgen.adapters.ReportSelectAdapter;
import com.fendavio.app.nextgen.adapters.StoreSelectAdapter;
import com.fendavio.app.nextgen.aac.LoginViewModel;
import com.fendavio.app.nextgen.ui.LoginActivity;
import com.fendavio.app.nextgen.ui.ReportLiveFragment;
import com.fendavio.app.nextgen.ui.StoreSelectFragment;
import com.fendavio.app.nextgen.ui.TechInfoFragment;
import com.fendavio.app.nextgen.ui.report.task.services.ReportTaskFragment;
import com.fendavio.app.nextgen.uimodel.Chore;
import com.fendavio.app.nextgen.uimodel.MediaItem;
import com.fendavio.infrastructure.protocol.PayrollEntry;
import com.fendavio.infrastructure.protocol.ReportLivePos;
import com.fendavio.realm.dbmodel.Attachment;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Store;

import java.util.Objects;
import java.util.Optional;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and the chosen branch decides what types target and payload
     * must have.
     */
    public final int caseId;
    /**
     * The object whose handler or method the click invokes, for example a LoginActivity for case 1
     * or a NavController for case 4.
     */
    public final Object target;
    /**
     * Data handed to the target's action, such as the clicked Chore, Report or Store; in case 8 it
     * is a Ref.ObjectRef whose element is read at click time, so a later change to that ref is
     * picked up.
     */
    public final Object payload;

    public ClickHandler(Object target, int caseId, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int selector = caseId;
        int index = 0;
        MainActivity activity = null;
        Object payload = this.payload;
        Object target = this.target;
        switch (selector) {
            case 0:
                ((ChoreAdapter) target).handler.onEvent(((Chore) payload));
                return;
            case 1:
                LoginActivity loginActivity = (LoginActivity) target;
                LoginViewModel auth = (LoginViewModel) payload;
                LoginBinding binding = loginActivity.binding;
                // If the activity's binding is not yet set, the click throws
                // UninitializedPropertyAccessException instead of attempting a login.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String email = StringsKt.trim((CharSequence) String.valueOf(binding.emailInput.getText())).toString();
                LoginBinding passwordBinding = loginActivity.binding;
                if (passwordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = StringsKt.trim((CharSequence) String.valueOf(passwordBinding.passwordInput.getText())).toString();
                // If either trimmed field is blank, the click does nothing: it shows no message
                // and makes no login call.
                if (!StringsKt.isBlank(email) && !StringsKt.isBlank(password)) {
                    // On API 37 and above against the DEBUG server, login waits for the local
                    // network permission request, and the callback carries the credentials.
                    if (Build.VERSION.SDK_INT >= 37 && Objects.equals(auth.getServerType().getValue(), "DEBUG")) {
                        PermissionHelper permissionHelper = loginActivity.mPermissionHelper;
                        if (permissionHelper != null) {
                            // Returning right after the request keeps the direct loginToServer
                            // call below from also running.
                            permissionHelper.requestPermissions(new String[]{"android.permission.ACCESS_LOCAL_NETWORK"}, new LoginPermissionCallback(auth, email, password));
                            return;
                        } else {
                            // A permission helper that was never set makes the click throw rather
                            // than fall back to a direct login.
                            Intrinsics.throwUninitializedPropertyAccessException("mPermissionHelper");
                            throw null;
                        }
                    }
                    // Below API 37, or for any server type other than DEBUG, login starts at once
                    // with the trimmed credentials.
                    auth.loginToServer(email, password);
                    return;
                }
                return;
            case 2:
                MediaCatalogViewHolder holder = (MediaCatalogViewHolder) target;
                MediaCatalogAdapter adapter = (MediaCatalogAdapter) payload;
                // The position is read at click time rather than at bind time; -1 is taken as no
                // valid position, and the click is dropped.
                int position = holder.getItemPosition();
                if (position != -1) {
                    // owner receives the adapter's whole items list together with the index, not
                    // the single item.
                    adapter.owner.invoke(adapter.items, position);
                    return;
                }
                return;
            case 3:
                MediaItem.Photo photo = (MediaItem.Photo) target;
                MediaCatalogAdapter photoAdapter = (MediaCatalogAdapter) payload;
                // A null photo is ignored rather than passed to the click listener.
                if (photo != null) {
                    photoAdapter.clickListener.invoke(photo);
                    return;
                }
                return;
            case 4:
                NavController navController = (NavController) target;
                AppBarConfiguration configuration = (AppBarConfiguration) payload;
                // Navigate up. At a top-level destination with a drawer layout, this opens the
                // start-side drawer instead; with a single back stack entry it rebuilds the task
                // of the parent destination (or of the deep link the activity was launched by).
                NavigationUI.navigateUp(navController, configuration);
                return;
            case 5:
                ((PayrollsAdapter) target).onEntryClick.handle(((PayrollEntry) payload));
                return;
            case 6:
                ConstraintViewHolder constraintHolder = (ConstraintViewHolder) target;
                String text = (String) payload;
                constraintHolder.viewModel.onEvent(text);
                return;
            case 7:
                ((ReportSelectAdapter) target).onReportClick.onEvent(((Report) payload));
                return;
            case 8:
                ReportTaskViewHolder planogramHolder = (ReportTaskViewHolder) target;
                Ref.ObjectRef ref = (Ref.ObjectRef) payload;
                ReportValueFactory factory = planogramHolder.callbacks;
                Attachment attachment = (Attachment) ref.element;
                // The holder's callbacks must be a ReportTaskFragment, or this cast fails.
                ReportTaskFragment planogramFragment = (ReportTaskFragment) factory;
                // These getClass calls throw NullPointerException when the fragment or the
                // attachment is null, before the tag is built.
                planogramFragment.getClass();
                attachment.getClass();
                // The tag ties the dialog to the attachment URL: a URL of x gives the tag
                // planogram_x. If a fragment with that tag is already in the child manager, a
                // repeated click shows no second dialog.
                String key = "planogram_" + attachment.getUrl();
                if (planogramFragment.getChildFragmentManager().findFragmentByTag(key) == null) {
                    MediaItem.ReportPlanogram planogram = new MediaItem.ReportPlanogram(attachment);
                    // The dialog is added under the same tag and manager that the check above
                    // uses, which is what lets a repeated click find it.
                    ImagePagerDialog.newInstance(planogram).show(planogramFragment.getChildFragmentManager(), key);
                    return;
                }
                return;
            case 9:
                ReportTaskViewHolder valueHolder = (ReportValueViewHolder) target;
                ReportValue value = (ReportValue) payload;
                ReportTaskFragment valueFragment = (ReportTaskFragment) valueHolder.callbacks;
                Activity appActivity = valueFragment.getActivity();
                // The value's photo capture opens only when the host is MainActivity. Otherwise the
                // click is ignored.
                if (appActivity instanceof MainActivity) {
                    activity = (MainActivity) appActivity;
                }
                if (activity != null) {
                    // The report comes from the fragment's view model at click time, not from the
                    // value, so the value is opened against whichever report the view model holds
                    // now.
                    valueFragment.getReportPhotoManager().openReportValue(activity, valueFragment.getViewModel().getReport(), value);
                    return;
                }
                return;
            case 11:
                ((ReportLiveFragment) target).onLivePosClicked(((ReportLivePos) payload));
                return;
            case 12:
                StoreSelectAdapter.StoreViewHolder storeHolder = (StoreSelectAdapter.StoreViewHolder) target;
                Store store = (Store) payload;
                StoreSelectFragment storeFragment = storeHolder.fragment;
                StoreRepository2 appServices = storeFragment.getAppServices();
                // The lock is looked up among the stores of the fragment's user.
                Long userId = storeFragment.getUserId();
                // An empty Optional means no store is locked, so any store can be opened.
                Optional<Store> lockedStoreInfo = appServices.repository.getLockedStoreInfo(userId);
                // Equality uses Store.equals, so clicking the locked store itself, or any store
                // when none is locked, goes to the navigation branch.
                if (lockedStoreInfo.isPresent() && !Objects.equals(lockedStoreInfo.get(), store)) {
                    // The toast names the locked store's address, not the clicked one, and the
                    // user stays on the list.
                    Toast.makeText(storeFragment.getContext(), storeFragment.getString(R.string.text_other_store_locked, lockedStoreInfo.get().getAddress()), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    NavController storeNavController = Navigation.findNavController(storeFragment.requireView());
                    Bundle args = new Bundle();
                    // The clicked store's id is passed under the "StoreId" key to the
                    // report-selection destination.
                    args.putLong("StoreId", store.getId());
                    storeNavController.navigate(R.id.action_StoreSelectFragment_to_reportSelectFragment, args, null);
                    return;
                }
            default:
                // Every unlisted caseId lands here (case 13 is TechInfoFragment's DPI button), so
                // the target must be a TechInfoFragment. The payload is the Room user the screen
                // was shown for; the fragment stores the slider's step with the active user, read
                // afresh off the main thread.
                TechInfoFragment fragment = (TechInfoFragment) target;
                fragment.applyDpi();
                return;
        }
    }
}
