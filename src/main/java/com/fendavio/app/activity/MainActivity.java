package com.fendavio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.fendavio.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;
import java.util.HashSet;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityBindings;
import unnamed.ActivityComponentImpl;
import unnamed.ActivityDelegate;
import unnamed.ActivityDelegateStub;
import unnamed.ActivityListener;
import unnamed.AppBarAction;
import unnamed.AppBarConfigurator;
import unnamed.AppComponent;
import unnamed.BackNavigable;
import unnamed.BarCodeSheetBinding;
import unnamed.BaseActivity;
import unnamed.CameraPlatform;
import unnamed.ClickHandler;
import unnamed.ContextAvailableCallback;
import unnamed.ContextHelper;
import unnamed.CoroutineUtils;
import unnamed.DisplayHintEvent;
import unnamed.EventBusHolder;
import unnamed.LocationDisabledException;
import unnamed.MainBinding;
import unnamed.MediaAttacher;
import unnamed.NavigationDispatcher;
import unnamed.NavigationItemListener;
import unnamed.ObjectHolder;
import unnamed.PermissionHelper;
import unnamed.PermissionLauncher;
import unnamed.Providers;
import unnamed.ReportPhotoManager;
import unnamed.SavedStateHolder;
import unnamed.SessionManager;
import unnamed.StartActivityContract;
import unnamed.StoreRepository2;
import unnamed.TaskEventHandler;
import unnamed.UpdateService;
import unnamed.UserViewModel;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviderHelper;
import unnamed.WarningEvent;
import unnamed.b5;
import unnamed.c43;
import unnamed.d43;
import unnamed.eq1;
import unnamed.er4;
import unnamed.f03;
import unnamed.fx0;
import unnamed.gb3;
import unnamed.jd;
import unnamed.ji0;
import unnamed.k16;
import unnamed.lg2;
import unnamed.me5;
import unnamed.n33;
import unnamed.o23;
import unnamed.oh5;
import unnamed.pr0;
import unnamed.qs;
import unnamed.r5;
import unnamed.sy4;
import unnamed.th6;
import unnamed.v5;
import unnamed.y13;
import unnamed.z33;
import unnamed.zl5;

/**
 * Host activity. It checks the main layout's required views, installs the toolbar and navigation
 * graph, picks the start screen, builds the drawer menu, and shows warning events as toasts.
 */
public class MainActivity extends BaseActivity implements ActivityListener {
    public static final int MAIN_FLAG_NONE = 0;
    /**
     * Guards only the lazy creation of activityComponent.
     */
    public final Object lock = new Object();
    public MainBinding binding;
    public final ReportPhotoManager navigationHelper;
    public final UpdateService localDbChecker;
    @NonNull
    public final StoreRepository2 storeRepository;
    public PermissionHelper permissionHelper;
    public final SessionManager sessionManager;
    /**
     * volatile is required for the double-checked locking in activityComponent(). Without it,
     * another thread could see a reference to a b5 that is not fully built.
     */
    public volatile b5 activityComponent;
    public UserViewModel userViewModel;
    public PermissionLauncher permissionLauncher;
    public boolean tokenFlag = false;

    public MainActivity(){
        k(new ContextAvailableCallback(this, 1));
        permissionHelper = null;
        sessionManager = AppComponent.getInstance().getServices().sessionManager;
        localDbChecker = AppComponent.getInstance().getServices().updateService;
        navigationHelper = AppComponent.getInstance().getServices().reportPhotoManager;
        storeRepository = AppComponent.getInstance().getServices().storeRepository;
    }

    @Override
    public final Object b() {
        return this.activityComponent().b();
    }

    @Override
    public final ViewModelFactory c() {
        ViewModelFactory defaultViewModelProviderFactory = super.c();
        ActivityBindings bindings = ((ActivityComponentImpl) (fx0) k16.h(fx0.class, this)).a();
        return new ActivityDelegate((ActivityDelegateStub) bindings.Y, defaultViewModelProviderFactory,
                (BarCodeSheetBinding) bindings.Z);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // initSavedState calls super.onCreate, so it must run first. onCreate must not call
        // super.onCreate a second time.
        this.initSavedState(savedInstanceState);
        // Bindings
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId advances as each view is found, so the error at the end names the first absent
        // one. The order is appBar, nav_host_fragment, nav_view, ocoordinator_layout, toolbar.
        int missingId = R.id.appBar;
        if ((AppBarLayout) gb3.n(root, R.id.appBar) != null) {
            // The root of activity_main must be a DrawerLayout. It is passed to MainBinding both
            // as the root and as the drawer.
            DrawerLayout rootLayout = (DrawerLayout) root;
            missingId = R.id.nav_host_fragment;
            if ((FragmentContainerView) gb3.n(root, R.id.nav_host_fragment) != null) {
                missingId = R.id.nav_view;
                NavigationView navView = (NavigationView) gb3.n(root, R.id.nav_view);
                if (navView != null) {
                    missingId = R.id.ocoordinator_layout;
                    if ((CoordinatorLayout) gb3.n(root, R.id.ocoordinator_layout) != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbarView = (MaterialToolbar) gb3.n(root, R.id.toolbar);
                        if (toolbarView != null) {
                            binding = new MainBinding(rootLayout, rootLayout, navView, toolbarView, 2);

                            // Created only once every required view is present. Before that the
                            // field is null, which onRequestPermissionsResult does not check.
                            this.permissionHelper = new PermissionHelper(this);
                            // Toolbar configuration
                            Toolbar toolbar = (MaterialToolbar) binding.toolbar;
                            jd delegate = (jd) n();
                            Object host = delegate.n0;
                            // The toolbar is installed only when the delegate's host is an
                            // Activity. Otherwise setup skips straight to setContentView.
                            if (host instanceof Activity) {
                                delegate.z();
                                o23 actionBar = delegate.r0;
                                // If the window decor already provides an action bar, qs.q is
                                // called with that message and onCreate returns. In that case no
                                // content view, navigation or menu is set up.
                                if (actionBar instanceof oh5) {
                                    qs.q("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
                                    return;
                                }
                                delegate.s0 = null;
                                if (actionBar != null) {
                                    // The previous bar is passed to J() before the reference to it
                                    // is dropped.
                                    actionBar.J();
                                }
                                delegate.r0 = null;
                                sy4 toolbarActionBar = new sy4(toolbar,
                                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.t0,
                                        delegate.q0);
                                delegate.r0 = toolbarActionBar;
                                delegate.q0.Y = toolbarActionBar.g;
                                toolbar.setBackInvokedCallbackEnabled(true);
                                delegate.b();
                            }
                            // Runs after the toolbar is wired, whichever branch was taken above.
                            setContentView((DrawerLayout) binding.root);
                            // Create user view model
                            me5 viewModelStore = e();
                            ViewModelFactory factory = zl5.p(this);
                            pr0 extras = zl5.o(this);
                            ViewModelProviderHelper provider = new ViewModelProviderHelper(viewModelStore, factory, extras);
                            lg2 modelClass = Providers.a.b(UserViewModel.class);
                            String modelName = modelClass.p();
                            if (modelName != null) {
                                // The key matches androidx ViewModelProvider's default key, for
                                // example the prefix plus UserViewModel's class name. Any code
                                // using the default get for this class shares this instance.
                                userViewModel = (UserViewModel) provider.f(modelClass,
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName));
                                // Obtain navigation controller
                                c43 navController = ((NavHostFragment) ((eq1) x0.Y).l0.B(R.id.nav_host_fragment)).d0();
                                z33 navGraph = ((d43) navController.h.getValue()).b(R.navigation.nav_graph);
                                th6 startSetter = navGraph.k0;
                                // Every destination-backed drawer item added below is in this set.
                                // unitSelect, reportSelect and reportHubNavigation are also in the
                                // set but have no menu item.
                                HashSet<Integer> topLevelDestinations = new HashSet<Integer>(
                                        Arrays.asList(
                                                R.id.syncFragment,
                                                R.id.StoreSelectFragment,
                                                R.id.reportSelectFragment,
                                                R.id.reportHubNavigationFragment,
                                                R.id.payrollFragment,
                                                R.id.reportLiveFragment,
                                                R.id.userManualFragment,
                                                R.id.techInfoFragment,
                                                R.id.notificationsFragment,
                                                R.id.courseSelectFragment,
                                                R.id.unitSelectFragment,
                                                R.id.contractsFragment,
                                                R.id.routesFragment
                                        )
                                );
                                DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                                CameraPlatform appBarConfiguration =
                                        new CameraPlatform(
                                                topLevelDestinations,
                                                11,
                                                drawerLayout
                                        );

                                // Read pending updates
                                if (localDbChecker.pendingUpdate.exists()) {
                                    // A pending update whose file exists always starts at
                                    // updatePendingFragment, even after recreation. If the file is
                                    // gone, the fallback below applies only on a fresh start.
                                    String updatePath = localDbChecker.getUpdatePath(localDbChecker.pendingUpdate.get());
                                    if (localDbChecker.fileStore.exists(updatePath)) {
                                        startSetter.c(R.id.updatePendingFragment);
                                    } else if (savedInstanceState == null) {
                                        // A locked store for the current user opens store
                                        // selection; otherwise sync. The same rule is repeated in
                                        // the else branch below, so both copies must change
                                        // together.
                                        if (storeRepository.storeDao.getLockedStoreInfo(sessionManager.accountStore.getCurrentUserID()).isPresent()) {
                                            startSetter.c(R.id.StoreSelectFragment);
                                        } else {
                                            startSetter.c(R.id.syncFragment);
                                        }
                                    }
                                } else if (savedInstanceState == null) {
                                    if (storeRepository.storeDao.getLockedStoreInfo(sessionManager.accountStore.getCurrentUserID()).isPresent()) {
                                        (startSetter).c(R.id.StoreSelectFragment);
                                    } else {
                                        (startSetter).c(R.id.syncFragment);
                                    }

                                }
                                n33 graphHost = navController.b;
                                // The start destination is chosen above, before navGraph is handed
                                // to graphHost.
                                graphHost.q(navGraph, null);
                                Toolbar navToolbar = (MaterialToolbar) binding.toolbar;
                                navController.a(new AppBarAction(navToolbar, appBarConfiguration));

                                navToolbar.setNavigationOnClickListener(new ClickHandler(navController, 4, appBarConfiguration));
                                navController.a(new AppBarConfigurator(0, this));
                                // Bind hardware back button
                                BackNavigable backHandler =
                                        new BackNavigable(this, 1);
                                // backHandler (kind 1) is registered here and also given to the
                                // drawer listener. A second BackNavigable (kind 0) is registered
                                // further down.
                                l().a(this, backHandler);
                                ((DrawerLayout) binding.drawerLayout).a(new NavigationDispatcher(this, backHandler));
                                Menu menu = ((NavigationView) binding.navView).getMenu();
                                // Drawer order follows these calls.
                                menu.add(0,R.id.StoreSelectFragment,0, R.string.title_store_select);
                                menu.add(0,R.id.syncFragment,0, R.string.title_sync);
                                menu.add(0,R.id.routesFragment,0, R.string.route);
                                menu.add(0,R.id.contractsFragment,0, R.string.title_contacts);
                                menu.add(0,R.id.payrollFragment,0, R.string.title_payroll);
                                menu.add(0,R.id.notificationsFragment,0, R.string.title_notifications);
                                menu.add(0,R.id.reportLiveFragment,0, R.string.title_reports_live);
                                menu.add(0,R.id.courseSelectFragment,0, R.string.title_course_select);
                                menu.add(0,R.id.techInfoFragment,0, R.string.tech_info_title);
                                menu.add(0,R.id.userManualFragment,0, R.string.title_user_manual);
                                // These last two items use string resource ids as item ids, not
                                // destination ids.
                                menu.add(0,R.string.subscribe_to_max,0, R.string.subscribe_to_max);
                                menu.add(0,R.string.title_logout,0, R.string.title_logout);
                                // Expects the first child of the navigation header to contain
                                // text_login.
                                TextView userEmail = (TextView) ((NavigationView) binding.navView).p0.Y.getChildAt(0)
                                        .findViewById(R.id.text_login);
                                userEmail.setText(sessionManager.getUserLogin());
                                ((NavigationView) binding.navView).invalidate();
                                ((NavigationView) binding.navView)
                                        .setNavigationItemSelectedListener(new NavigationItemListener(this));
                                // The second back handler, of kind 0. It is added after the drawer
                                // and menu are configured.
                                this.l()
                                        .a(this, new BackNavigable(this, 0));
                                StartActivityContract contract = new StartActivityContract(3);
                                NavigationItemListener callback = new NavigationItemListener(this);
                                // getAndIncrement gives each registration its own key, such as
                                // activity_rq#0 and then activity_rq#1.
                                String key = "activity_rq#" + o0.getAndIncrement();
                                permissionLauncher = p0.c(key, this, contract, callback);
                                // Observe user changes
                                this.userViewModel
                                        .currentUser
                                        .e(
                                        this,
                                        new TaskEventHandler(
                                                1,
                                                this
                                        )
                                );
                                // The success path returns here, so the missing-view error below
                                // is never reached.
                                return;
                            }
                            // Reached only when the UserViewModel class yields no name. onCreate
                            // stops here without observing the user.
                            qs.j("Local and anonymous classes can not be ViewModels");
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, e.g. "Missing required view with ID:
        // com.fendavio.app:id/toolbar".
        f03.f("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing Z lets the next initSavedState set the extras again, because it writes Z only
        // when Z is null.
        ObjectHolder holder = this.activityComponent().i0;
        if (holder != null) {
            holder.Z = null;
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] p, @NonNull int[] g) {
        // Only codes with a pending request in permissionHelper go to it. All other codes fall
        // through to super.
        if (((SparseArray) this.permissionHelper.pendingRequests).indexOfKey(requestCode) >= 0) {
            this.permissionHelper.onResult(g, requestCode);
        } else {
            super.onRequestPermissionsResult(requestCode, p, g);
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Paired with k in onPause, so events are received only while the activity is resumed.
        EventBusHolder.b().i(this);

    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBusHolder.b().k(this);
    }
    public final b5 activityComponent() {
        // The first check avoids taking the lock once the component exists. The second check stops
        // two racing threads from each creating one.
        if (this.activityComponent == null) {
            Object localLock = this.lock;
            synchronized(localLock) {
                if (this.activityComponent == null) {
                    this.activityComponent = new b5(this);
                }
            }
        }
        return this.activityComponent;
    }

    /**
     * Obtains the SavedStateHolder through the r5 factory and records its holder on the component,
     * where onDestroy later clears it.
     */
    public final void initSavedState(Bundle savedState) {
        super.onCreate(savedState);
        b5 component = this.activityComponent();
        v5 activityModule = component.h0;
        ji0 owner = activityModule.X;
        MainActivity activity = activityModule.Y;
        r5 activityStubFactory = new r5(0, activity);
        me5 viewModelStore = owner.e();
        pr0 extras = zl5.o(owner);
        ViewModelProviderHelper activityHelper =
                new ViewModelProviderHelper(viewModelStore, activityStubFactory, extras);
        lg2 holderClass = Providers.a.b(SavedStateHolder.class);
        String holderName = holderClass.p();
        if (holderName != null) {
            ObjectHolder extrasInitializerHolder = ((SavedStateHolder) activityHelper.f(holderClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(holderName))).c;
            component.i0 = extrasInitializerHolder;
            // The extras are written only when Z is empty; an existing value is kept.
            if (extrasInitializerHolder.Z == null) {
                y13 activityExtras = component.Z.d();
                ContextHelper.f(extrasInitializerHolder.Y,
                        "setExtras should only be called for an Activity that extends ComponentActivity");
                extrasInitializerHolder.Z = activityExtras;
            }
            return;
        }
        qs.j("Local and anonymous classes can not be ViewModels");
    }

    @er4
    public void handleDisplayHintEvent(DisplayHintEvent event) {
        throw null;
    }

    @er4(threadMode = ThreadMode.MAIN)
    public void handleWarningEvent(WarningEvent event) {
        // Runs on the main thread because it shows a Toast and may start an activity.
        Throwable exception = event.error;
        CharSequence message;
        if (exception instanceof LocationDisabledException) {
            message = getText(R.string.task_user_location_disabled);
            Intent viewIntent = new Intent(
                    "android.settings.LOCATION_SOURCE_SETTINGS");
            // A disabled location opens the system location settings and also shows the toast.
            this.startActivity(viewIntent);
        } else if (exception instanceof MediaAttacher) {
            // This branch reads getCause().getMessage(), so MediaAttacher errors must carry a
            // cause.
            message = this.getString(R.string.text_image_create_file_error) + ": " + exception.getCause().getMessage();
        } else {
            // Fallback warning message
            CoroutineUtils.q(exception.getCause());
            message = getText(R.string.error_unexpected);
        }
        Toast
                .makeText(this.getApplicationContext(), message, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            // Only this request code is handled here. A cancelled result shows the Play services
            // error and ends the activity with finish().
            case 8912:
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this.getApplicationContext(),
                                    getString(R.string.google_play_services_error),
                                    Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    // Utility methods
    public final void setToolbarTint(boolean gray) {
        // Does nothing when o() returns null. Otherwise gray selects brand_gray_light, and false
        // selects primary.
        o23 b = o();
        if (b != null) {
            if (gray) {
                b.U(
                        new ColorDrawable(getColor(R.color.brand_gray_light)));
            } else {
                b.U(
                        new ColorDrawable(getColor(R.color.primary)));
            }
        }
    }

}
