package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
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
import com.fendavio.realm.dbmodel.RealmMedia;
import com.fendavio.realm.dbmodel.Report;
import com.fendavio.realm.dbmodel.ReportValue;
import com.fendavio.realm.dbmodel.Store;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.Optional;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * One listener class serves many click sites. caseId picks the branch and fixes what target and
 * payload are cast to, so a mismatched pair throws ClassCastException.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int caseId;
    public final Object target;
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
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String email = StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) binding.emailInput).getText())).toString();
                LoginBinding binding1 = loginActivity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String password = StringsKt.trim((CharSequence) String.valueOf(((TextInputEditText) binding1.passwordInput).getText())).toString();
                // Both fields are trimmed first. If either is blank the click does nothing.
                if (!StringsKt.isBlank(email) && !StringsKt.isBlank(password)) {
                    // On API 37 and above against the DEBUG server, login waits for the local
                    // network permission request, and the callback carries the credentials.
                    if (Build.VERSION.SDK_INT >= 37 && Objects.equals(auth.getServerType().getValue(), "DEBUG")) {
                        PermissionHelper permissionHelper = loginActivity.mPermissionHelper;
                        if (permissionHelper != null) {
                            permissionHelper.requestPermissions(new String[]{"android.permission.ACCESS_LOCAL_NETWORK"}, new LoginPermissionCallback(auth, email, password));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mPermissionHelper");
                            throw null;
                        }
                    }
                    auth.loginToServer(email, password);
                    return;
                }
                return;
            case 2:
                MediaCatalogViewHolder holder = (MediaCatalogViewHolder) target;
                MediaCatalogAdapter adapter = (MediaCatalogAdapter) payload;
                int position = holder.getItemPosition();
                // -1 means the holder has no position, so the click is ignored.
                if (position != -1) {
                    adapter.owner.invoke(adapter.items, position);
                    return;
                }
                return;
            case 3:
                MediaItem.Photo photo = (MediaItem.Photo) target;
                MediaCatalogAdapter adapter1 = (MediaCatalogAdapter) payload;
                // A null photo is ignored.
                if (photo != null) {
                    adapter1.clickListener.invoke(photo);
                    return;
                }
                return;
            case 4:
                NavigationController navController = (NavigationController) target;
                CameraPlatform host = (CameraPlatform) payload;
                DrawerLayout layout = (DrawerLayout) host.openableLayout;
                NavigationCore graph = navController.core;
                Destination current = graph.getCurrentDestination();
                // Navigate up. At a top-level destination with a drawer layout, this opens the
                // start-side drawer (8388611 is Gravity.START) instead.
                if (layout != null && current != null && host.isTopLevel(current)) {
                    View drawerView = layout.findDrawerWithGravity(8388611);
                    if (drawerView != null) {
                        layout.openDrawer(drawerView);
                        return;
                    } else {
                        ArgumentErrors.reportIllegalArgument("No drawer view found with gravity ", DrawerLayout.gravityToString(8388611));
                        return;
                    }
                }
                Activity hostActivity = navController.activity;
                // With more than one back stack entry, up just pops the current destination. A
                // single entry means up must rebuild a task.
                if (navController.getBackStackDestinationCount() != 1) {
                    if (!graph.backStack.isEmpty()) {
                        Destination node = graph.getCurrentDestination();
                        node.getClass();
                        if (graph.popBackStack(node.identity.id, true, false)) {
                            graph.dispatchBackStackChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                Intent intent;
                BaseBundle extras;
                if (hostActivity != null && (intent = hostActivity.getIntent()) != null) {
                    extras = intent.getExtras();
                } else {
                    extras = null;
                }
                // Not launched by a deep link. Walk up the parents while each one starts at the
                // current id. Example: current id 5 inside a graph whose start is 5 moves up to
                // that graph's id. The first parent that does not start there is launched as a
                // fresh task, with the launching intent and its matched arguments, and this
                // activity finishes.
                if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                    Destination node = graph.getCurrentDestination();
                    node.getClass();
                    int destId = node.identity.id;
                    for (DestinationGraph entry = node.parent; entry != null; entry = entry.parent) {
                        DestinationIdentity dest = entry.identity;
                        if (entry.startInfo.startDestinationId == destId) {
                            destId = dest.id;
                        } else {
                            Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                            if (hostActivity != null && hostActivity.getIntent() != null && hostActivity.getIntent().getData() != null) {
                                Intent intent1 = hostActivity.getIntent();
                                intent1.getClass();
                                bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent1);
                                DestinationGraph rootEntry = graph.requireGraph();
                                Intent intent2 = hostActivity.getIntent();
                                intent2.getClass();
                                DeepLinkMatch result = rootEntry.matchDeepLink(new DeepLinkRequest(intent2.getData(), intent2.getAction(), intent2.getType(), 6), rootEntry);
                                if ((result != null ? result.matchingArgs : null) != null) {
                                    Bundle args = result.destination.withDefaultArgs(result.matchingArgs);
                                    if (args != null) {
                                        bundle.putAll(args);
                                    }
                                }
                            }
                            DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder(navController);
                            int targetId = dest.id;
                            ArrayList stack = (ArrayList) builder.destinations;
                            stack.clear();
                            stack.add(new DeepLinkDestination(targetId, null));
                            builder.fillInIntent();
                            ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                            builder.createTaskStack().startActivities();
                            if (hostActivity != null) {
                                hostActivity.finish();
                                return;
                            }
                            return;
                        }
                    }
                    // If every ancestor starts with the chain, the click does nothing.
                    return;
                }
                // Launched by a deep link. The last id is removed. If it names a graph, it is
                // resolved through the generated sequence. Only when the result is the current
                // destination is the remaining stack rebuilt and this activity finished.
                if (navController.deepLinkHandled) {
                    hostActivity.getClass();
                    Intent intent1 = hostActivity.getIntent();
                    Bundle extras1 = intent1.getExtras();
                    extras1.getClass();
                    int[] intArray = extras1.getIntArray("android-support-nav:controller:deepLinkIds");
                    intArray.getClass();
                    ArrayList list = new ArrayList(intArray.length);
                    for (int id2 : intArray) {
                        list.add(Integer.valueOf(id2));
                    }
                    ArrayList parcelableArrayList = extras1.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    // A deep link with one entry has nothing above it, so up does nothing.
                    if (list.size() >= 2) {
                        int intValue = ((Number) CollectionUtils.removeLast(list)).intValue();
                        if (parcelableArrayList != null) {
                            // Removed only to keep the args list aligned with the ids. The bundle
                            // itself is not used.
                            Bundle bundle = (Bundle) CollectionUtils.removeLast(parcelableArrayList);
                        }
                        Destination node = NavigationCore.findDestination(intValue, graph.getGraph(), null, false);
                        if (node instanceof DestinationGraph) {
                            int graphMarker = DestinationGraph.MARKER;
                            DestinationGraph graphEntry = (DestinationGraph) node;
                            intValue = ((Destination) SequenceUtils.last(SequenceUtils.generate(new IndexedLambda(22), graphEntry))).identity.id;
                        }
                        Destination currentNode = graph.getCurrentDestination();
                        if (currentNode != null && intValue == currentNode.identity.id) {
                            DeepLinkIntentBuilder builder = new DeepLinkIntentBuilder(navController);
                            Bundle bundle = BundleUtils.bundleOf(Arrays.copyOf(new KeyValuePair[0], 0));
                            bundle.putParcelable("android-support-nav:controller:deepLinkIntent", intent1);
                            Bundle bundle1 = extras1.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (bundle1 != null) {
                                bundle.putAll(bundle1);
                            }
                            ((Intent) builder.intent).putExtra("android-support-nav:controller:deepLinkExtras", bundle);
                            for (Object item : list) {
                                int next = index + 1;
                                if (index < 0) {
                                    FlowUtils.throwIndexOverflow();
                                    throw null;
                                }
                                int intValue1 = ((Number) item).intValue();
                                Bundle bundle2 = null;
                                if (parcelableArrayList != null) {
                                    // Args are looked up by index, so the args list must be at
                                    // least as long as the ids list.
                                    bundle2 = (Bundle) parcelableArrayList.get(index);
                                }
                                ((ArrayList) builder.destinations).add(new DeepLinkDestination(intValue1, bundle2));
                                builder.fillInIntent();
                                index = next;
                            }
                            builder.createTaskStack().startActivities();
                            hostActivity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((PayrollAdapter) target).onEntryClick.handle(((PayrollEntry) payload));
                return;
            case 6:
                ConstraintViewHolder holder1 = (ConstraintViewHolder) target;
                String text = (String) payload;
                holder1.viewModel.onEvent(text);
                return;
            case 7:
                ((ReportAdapter) target).onReportClick.handle(((Report) payload));
                return;
            case 8:
                ReportTaskViewHolder owner1 = (ReportTaskViewHolder) target;
                Ref.ObjectRef ref = (Ref.ObjectRef) payload;
                ReportValueFactory factory = owner1.callbacks;
                Attachment attachment = (Attachment) ref.element;
                ReportTaskFragment fragment1 = (ReportTaskFragment) factory;
                fragment1.getClass();
                attachment.getClass();
                String key = "planogram_" + attachment.getUrl();
                // The tag is keyed by the attachment url, so repeated clicks do not stack a second
                // dialog for the same planogram.
                if (fragment1.getChildFragmentManager().findFragmentByTag(key) == null) {
                    MediaItem.ReportPlanogram item1 = new MediaItem.ReportPlanogram(attachment);
                    ImagePagerDialog.newInstance(item1).show(fragment1.getChildFragmentManager(), key);
                    return;
                }
                return;
            case 9:
                ReportTaskViewHolder owner2 = (ReportValueViewHolder) target;
                ReportValue value = (ReportValue) payload;
                ReportTaskFragment viewModel = (ReportTaskFragment) owner2.callbacks;
                Activity appActivity = viewModel.getActivity();
                // The value's photo capture opens only when the host is MainActivity. Otherwise the
                // click is ignored.
                if (appActivity instanceof MainActivity) {
                    activity = (MainActivity) appActivity;
                }
                if (activity != null) {
                    viewModel.getReportPhotoManager().openReportValue(activity, viewModel.getViewModel().getReport(), value);
                    return;
                }
                return;
            case 10:
                RealmObjectUtils media = (RealmMedia) target;
                MediaViewHolder holder2 = (MediaViewHolder) payload;
                // Realm objects that are no longer valid, such as deleted ones or ones from a
                // closed realm, are not passed on.
                if (media.isValid()) {
                    ((Consumer2) holder2.onMediaClick).accept(media);
                    return;
                }
                return;
            case 11:
                ((ReportLiveFragment) target).onLivePosClicked(((ReportLivePos) payload));
                return;
            case 12:
                StoreSelectAdapter.StoreViewHolder owner3 = (StoreSelectAdapter.StoreViewHolder) target;
                Store store = (Store) payload;
                StoreSelectFragment fragment2 = owner3.fragment;
                StoreRepository2 appServices = fragment2.getAppServices();
                // The lock is looked up among the stores of the fragment's user.
                Long userId = fragment2.getUserId();
                Optional<Store> lockedStoreInfo = appServices.repository.getLockedStoreInfo(userId);
                // If a different store is locked, a short toast names its address and there is no
                // navigation. With the same store or no lock, it navigates with the store id.
                if (lockedStoreInfo.isPresent() && !Objects.equals(lockedStoreInfo.get(), store)) {
                    Toast.makeText(fragment2.getContext(), fragment2.getString(R.string.text_other_store_locked, lockedStoreInfo.get().getAddress()), 0).show();
                    return;
                } else {
                    NavController navController1 = Navigation.findNavController(fragment2.requireView());
                    long id1 = store.getId();
                    Bundle bundle3 = new Bundle();
                    bundle3.putLong("StoreId", id1);
                    navController1.navigate(R.id.action_StoreSelectFragment_to_reportSelectFragment, bundle3, null);
                    return;
                }
            default:
                // Every unlisted caseId lands here, so the target must be a TechInfoFragment and
                // the payload SessionDetails.
                TechInfoFragment fragment = (TechInfoFragment) target;
                SessionDetails session = (SessionDetails) payload;
                CoroutineScopeHandle scope = ScopeFactory.lifecycleScope(fragment);
                DispatcherBase dispatcher = AppDispatchers.BACKGROUND;
                CoroutineLaunchers.launch(scope, CoroutineContexts.DEFAULT_CONTEXT, null, new ResumableTask(session, fragment, null, 7), 2);
                return;
        }
    }
}
