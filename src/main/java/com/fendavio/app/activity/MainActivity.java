/*
 * Hosts the app's navigation shell and the handling shared by all screens. onCreate inflates the
 * main layout, stops with an exception unless each required view is found, then builds the
 * binding, toolbar, user view model and NavController, and fills the drawer menu. Before the graph
 * is set, it picks the start destination from a pending update file and whether the current user
 * has a locked store. While resumed, the activity is registered on EventBus and turns warning
 * events into toasts. Camera permission requests run through PermissionHelper, and camera results
 * go to the photo manager from the application's services.
 */
package com.fendavio.app.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBindings;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.events.DisplayHintEvent;
import com.fendavio.app.events.WarningEvent;
import com.fendavio.app.nextgen.aac.UserViewModel;
import com.fendavio.domain.errors.LocationNotAvailableException;
import com.fendavio.domain.errors.MediaCreateException;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;

import java.util.Arrays;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppBarConfigurator;
import unnamed.BackNavigable;
import unnamed.MainBinding;
import unnamed.NavigationDispatcher;
import unnamed.NavigationItemListener;
import unnamed.Observer;
import unnamed.PermissionHelper;
import com.fendavio.domain.services.MediaService;
import unnamed.ReportPhotoManager;
import unnamed.SessionManager;
import unnamed.StoreRepository2;
import unnamed.TaskEventHandler;
import unnamed.UpdateService;

public class MainActivity extends AppCompatActivity {
    public static final int MAIN_FLAG_NONE = 0;
    /**
     * Assigned only in onCreate, and only once every required view has been found. Every later use
     * in onCreate reads views through it.
     */
    public MainBinding binding;
    /**
     * Receives finished camera captures in onActivityResult.
     */
    public final ReportPhotoManager navigationHelper;
    /**
     * Decides in onCreate whether a pending update file makes the update screen the start
     * destination.
     */
    public final UpdateService localDbChecker;
    @NonNull
    public final StoreRepository2 storeRepository;
    public PermissionHelper permissionHelper;
    public final SessionManager sessionManager;
    public UserViewModel userViewModel;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public boolean tokenFlag = false;

    /**
     * Each service comes from the application singleton while the activity is being constructed,
     * before onCreate. The application must already hold its services at that point.
     * permissionHelper stays null until onCreate reaches the binding step.
     */
    public MainActivity(){
        permissionHelper = null;
        sessionManager = FendavioApplication.getInstance().getAppServices().sessionManager;
        localDbChecker = FendavioApplication.getInstance().getAppServices().updateService;
        navigationHelper = FendavioApplication.getInstance().getAppServices().reportPhotoManager;
        storeRepository = FendavioApplication.getInstance().getAppServices().storeRepository;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs first, through initSavedState, so the AppCompat and fragment state
        // is restored before the layout, view models and NavHostFragment are touched.
        this.initSavedState(savedInstanceState);
        // Bindings
        View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is set to each view's id just before that view is looked up. If a lookup
        // fails, the exception at the end names the first view that was not found. For example, if
        // nav_view is absent, missingId is R.id.nav_view when control falls through.
        int missingId = R.id.appBar;
        if ((AppBarLayout) ViewBindings.findChildViewById(root, R.id.appBar) != null) {
            // This cast is unchecked. A layout whose root is not a DrawerLayout fails here with
            // ClassCastException rather than with the missing-view message.
            DrawerLayout rootLayout = (DrawerLayout) root;
            missingId = R.id.nav_host_fragment;
            if ((FragmentContainerView) ViewBindings.findChildViewById(root, R.id.nav_host_fragment) != null) {
                missingId = R.id.nav_view;
                NavigationView navView = (NavigationView) ViewBindings.findChildViewById(root, R.id.nav_view);
                if (navView != null) {
                    missingId = R.id.ocoordinator_layout;
                    if ((CoordinatorLayout) ViewBindings.findChildViewById(root, R.id.ocoordinator_layout) != null) {
                        missingId = R.id.toolbar;
                        MaterialToolbar toolbarView = (MaterialToolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbarView != null) {
                            // The appBar and coordinator views are only checked for presence and
                            // are not passed in. The root DrawerLayout is passed twice, and later
                            // code casts both binding.root and binding.drawerLayout to
                            // DrawerLayout.
                            binding = new MainBinding(rootLayout, rootLayout, navView, toolbarView, 2);

                            // onRequestPermissionsResult and handleMediaAddEvent dereference this
                            // field. They rely on onCreate having reached this point, because the
                            // constructor leaves the field null.
                            this.permissionHelper = new PermissionHelper(this);
                            // Toolbar configuration. setSupportActionBar throws IllegalStateException
                            // when the window decor already supplies an action bar (the theme must
                            // have no action bar).
                            Toolbar toolbar = (MaterialToolbar) binding.toolbar;
                            // The toolbar is installed as the action bar before setContentView
                            // attaches the root. The fragments' getSupportActionBar calls in
                            // onStart depend on this.
                            setSupportActionBar(toolbar);
                            setContentView((DrawerLayout) binding.root);
                            // Create user view model
                            ViewModelStore viewModelStore = getViewModelStore();
                            // The store, factory and extras all come from the activity. The model
                            // therefore lives in the activity's ViewModelStore and survives
                            // configuration changes.
                            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
                            CreationExtras extras = getDefaultViewModelCreationExtras();
                            ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, extras);
                            KClass<UserViewModel> modelClass = Reflection.getOrCreateKotlinClass(UserViewModel.class);
                            String modelName = modelClass.getQualifiedName();
                            // getQualifiedName returns null for local and anonymous classes. In
                            // that case control falls to the IllegalArgumentException below.
                            if (modelName != null) {
                                // The key uses the same prefix and qualified name that
                                // ViewModelProvider builds for its default key. This is the same
                                // entry a plain get(UserViewModel.class) would return.
                                userViewModel = provider.get(
                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelName), UserViewModel.class);
                                // Obtain navigation controller
                                NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
                                // The graph is inflated separately, not set straight from the
                                // resource, so its start destination can be changed before the
                                // controller receives it.
                                NavGraph navGraph = navController.getNavInflater().inflate(R.navigation.nav_graph);
                                // startSetter refers to the same NavGraph object as navGraph, so
                                // start destinations set through it take effect on navGraph.
                                NavGraph startSetter = navGraph;
                                // For appBarConfiguration, only these thirteen destinations are
                                // top level. Any other destination, such as updatePendingFragment,
                                // is treated as a child and gets an up button instead of the
                                // drawer button.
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
                                // Passing the drawer as the openable layout lets the toolbar's
                                // navigation button open it on top-level destinations.
                                DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                                AppBarConfiguration appBarConfiguration =
                                        new AppBarConfiguration.Builder(
                                                topLevelDestinations)
                                                .setOpenableLayout(drawerLayout)
                                                .build();

                                // Read pending updates
                                if (localDbChecker.updateRepository.exists()) {
                                    // Start-destination choice: if an update record exists and its
                                    // target file is in storage, the update screen starts even
                                    // when state is restored. If the record exists but the file
                                    // does not, or if there is no record, a fresh start goes to
                                    // store select when the user has a locked store and to sync
                                    // otherwise. On a restore without a pending file, the graph's
                                    // own start destination is kept.
                                    String updatePath = localDbChecker.targetPath(localDbChecker.updateRepository.get());
                                    // The check is on the file's path in storage, not just the
                                    // update record, so a record whose file is absent does not
                                    // open the update screen.
                                    if (localDbChecker.storageRepository.exists(updatePath)) {
                                        startSetter.setStartDestination(R.id.updatePendingFragment);
                                    } else if (savedInstanceState == null) {
                                        // The locked-store lookup is keyed by the current user's
                                        // ID from the account store. An empty Optional sends the
                                        // user to sync.
                                        if (storeRepository.repository.getLockedStoreInfo(sessionManager.accountStore.getCurrentUserID()).isPresent()) {
                                            startSetter.setStartDestination(R.id.StoreSelectFragment);
                                        } else {
                                            startSetter.setStartDestination(R.id.syncFragment);
                                        }
                                    }
                                } else if (savedInstanceState == null) {
                                    if (storeRepository.repository.getLockedStoreInfo(sessionManager.accountStore.getCurrentUserID()).isPresent()) {
                                        (startSetter).setStartDestination(R.id.StoreSelectFragment);
                                    } else {
                                        (startSetter).setStartDestination(R.id.syncFragment);
                                    }

                                }
                                // The start destination is chosen above, before navGraph is handed
                                // to the controller.
                                navController.setGraph(navGraph, null);
                                Toolbar navToolbar = (MaterialToolbar) binding.toolbar;
                                // The toolbar follows the destination's label and up state; its
                                // navigation button opens the drawer on a top-level destination
                                // and navigates up elsewhere.
                                NavigationUI.setupWithNavController(navToolbar, navController, appBarConfiguration);
                                // This listener runs on each destination change. It is added after
                                // setupWithNavController, so it is registered after the toolbar's
                                // own navigation listener.
                                navController.addOnDestinationChangedListener(new AppBarConfigurator(0, this));
                                // Bind hardware back button
                                BackNavigable backHandler =
                                        new BackNavigable(this, 1);
                                // The dispatcher offers a back press first to the most recently
                                // added enabled callback. The BackNavigable added further down
                                // therefore takes precedence over this one while both are enabled.
                                // This handler is also given to the drawer listener.
                                getOnBackPressedDispatcher().addCallback(this, backHandler);
                                ((DrawerLayout) binding.drawerLayout).addDrawerListener(new NavigationDispatcher(this, backHandler));
                                // Each item gets group 0 and order 0, so items appear in the order
                                // added. Most item ids are navigation destination ids.
                                Menu menu = ((NavigationView) binding.navView).getMenu();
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
                                // The last two items are not destinations and use their string
                                // resource ids as item ids. The selection listener sees those ids.
                                menu.add(0,R.string.subscribe_to_max,0, R.string.subscribe_to_max);
                                menu.add(0,R.string.title_logout,0, R.string.title_logout);
                                // The header is the navigation view's first header view. Its login
                                // text is filled once here and not updated when the user changes.
                                TextView userEmail = (TextView) ((NavigationView) binding.navView).getHeaderView(0)
                                        .findViewById(R.id.text_login);
                                userEmail.setText(sessionManager.getUserLogin());
                                ((NavigationView) binding.navView).invalidate();
                                ((NavigationView) binding.navView)
                                        .setNavigationItemSelectedListener(new NavigationItemListener(this));
                                this.getOnBackPressedDispatcher()
                                        .addCallback(this, new BackNavigable(this, 0));
                                // registerForActivityResult must be called before the activity
                                // reaches STARTED, which is why this happens in onCreate. The
                                // result callback is a separate NavigationItemListener instance
                                // from the one set on the navigation view.
                                ActivityResultContracts.RequestMultiplePermissions contract = new ActivityResultContracts.RequestMultiplePermissions();
                                NavigationItemListener callback = new NavigationItemListener(this);
                                // registerForActivityResult gives each registration its own key,
                                // such as activity_rq#0 and then activity_rq#1.
                                permissionLauncher = registerForActivityResult(contract, callback);
                                // Observe user changes
                                this.userViewModel
                                        .getCurrentUser()
                                        .observe(
                                        this,
                                        new TaskEventHandler(
                                                1,
                                                this
                                        )
                                );
                                // The drawer's notifications item counts the signed-in user's
                                // unread notifications (NotificationWorker stores them).
                                com.fendavio.app.room.User activeUser = sessionManager.getActiveUser();
                                // With no active user, no unread-count observer is attached and
                                // the count is never fed. Both observers here are tied to this
                                // activity's lifecycle.
                                if (activeUser != null) {
                                    FlowLiveDataConversions.asLiveData(
                                            sessionManager.appDatabase.notificationDao().observeUnreadCount(activeUser.getId()))
                                            .observe(this, new Observer(1, this));
                                }
                                // This is the only way out of onCreate that does not throw.
                                return;
                            }
                            // Reached only when the view model class has no qualified name.
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name, e.g. "Missing required view with ID:
        // com.fendavio.app:id/toolbar".
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] p, @NonNull int[] g) {
        // Only request codes that PermissionHelper has recorded as pending are routed to it, with
        // the grant results and the code. Any other code is left to the superclass.
        if (this.permissionHelper.pendingRequests.indexOfKey(requestCode) >= 0) {
            this.permissionHelper.onResult(g, requestCode);
        } else {
            super.onRequestPermissionsResult(requestCode, p, g);
        }
    }

    /**
     * Runs a capture that the older MediaService prepared (it starts the camera intent) once the
     * camera permission that the manifest declares is granted; when it is refused nothing starts.
     */
    public void handleMediaAddEvent(Function0<Unit> startCapture) {
        // One permission is requested, so only the first grant result is read. An empty result
        // array, such as an interrupted request, also leaves the capture unstarted.
        this.permissionHelper.requestPermissions(new String[]{Manifest.permission.CAMERA}, grantResults -> {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCapture.invoke();
            }
        });
    }
    @Override
    public final void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so events are received only while the activity is resumed.
        EventBus.getDefault().register(this);

    }

    @Override
    public final void onPause() {
        // Unregistering here means warning events posted while the activity is paused are not
        // delivered to it.
        super.onPause();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Restores the activity's saved state: the AppCompat and fragment state through
     * super.onCreate.
     */
    public final void initSavedState(Bundle savedState) {
        super.onCreate(savedState);
    }

    @Subscribe
    public void handleDisplayHintEvent(DisplayHintEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWarningEvent(WarningEvent event) {
        // The throwable decides the message. All three branches end in the same long toast, shown
        // with the application context.
        Throwable exception = event.getThrowable();
        CharSequence message;
        // In the location case, the settings screen is opened and the toast is still shown.
        if (exception instanceof LocationNotAvailableException) {
            message = getText(R.string.task_user_location_disabled);
            Intent viewIntent = new Intent(
                    "android.settings.LOCATION_SOURCE_SETTINGS");
            this.startActivity(viewIntent);
        } else if (exception instanceof MediaCreateException) {
            // This branch reads getCause().getMessage(), so MediaCreateException errors must carry
            // a cause.
            message = this.getString(R.string.text_image_create_file_error) + ": " + exception.getCause().getMessage();
        } else {
            // Fallback warning message
            exception.printStackTrace();
            // Any other throwable, including one without a cause, gets the generic message after
            // its stack trace is printed.
            message = getText(R.string.error_unexpected);
        }
        Toast
                .makeText(this.getApplicationContext(), message, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Codes other than the two below are passed to the superclass. This keeps results for
        // fragments and other registrations working.
        switch (requestCode) {
            case 8912:
                // Request code 8912 shows the error toast and closes the activity only when the
                // result is cancelled. Any other result for that code does nothing.
                if (resultCode == RESULT_CANCELED) {
                    Toast.makeText(this.getApplicationContext(),
                                    getString(R.string.google_play_services_error),
                                    Toast.LENGTH_SHORT)
                            .show();
                    finish();
                }
                break;
            // The camera that MediaService started for a report, value or store photo has written
            // its file: the photo is stored, attached and staged.
            case MediaService.REQUEST_IMAGE_CAPTURE:
                if (resultCode == RESULT_OK) {
                    // The result intent is not passed on, and a cancelled capture does nothing
                    // here.
                    navigationHelper.processPhotoIntent();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    // Utility methods
    public final void setToolbarTint(boolean gray) {
        // Does nothing when getSupportActionBar() returns null. Otherwise gray selects brand_gray_light, and false
        // selects primary.
        ActionBar b = getSupportActionBar();
        if (b != null) {
            // Each call sets a new ColorDrawable and replaces any earlier background on the action
            // bar.
            if (gray) {
                b.setBackgroundDrawable(
                        new ColorDrawable(getColor(R.color.brand_gray_light)));
            } else {
                b.setBackgroundDrawable(
                        new ColorDrawable(getColor(R.color.primary)));
            }
        }
    }

}
