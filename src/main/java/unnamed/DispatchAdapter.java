/*
 * Multi-purpose adapter that implements many callback and factory interfaces over one untyped
 * delegate, casting it to whatever type each method expects. The kind field, fixed by the
 * constructor, picks the branch in createInstance and get, and every other method ignores it. Each
 * instance therefore only works through the interface its delegate fits; any other method fails on
 * the cast. The constructors set kind 4 for a config table, 10 for a location result, 11 for a
 * measurement forwarder and 1 with no delegate, and the two-argument constructor takes both values
 * freely.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DispatchAdapter implements TaskConsumer, ResultHandler, MenuCallback, ViewPredicate, Provider, ResultCallback4, ConnectionFinder, LocationNotifier, Supplier, BundleEventListener {
    public final int kind;
    public Object delegate;

    /**
     * Stores the table's entries as the delegate read by getItemAt, copying them with rebuilt
     * messages when bit 0 of flags is set.
     */
    public DispatchAdapter(ConfigTable configTable) {
        this.kind = 4;
        configTable.getClass();
        Iterable iterable = configTable.entries;
        if ((configTable.flags & 1) == 1) {
            int i = configTable.firstMarkedIndex;
            iterable.getClass();
            // The capacity comes from sizeOrDefault, with 10 passed as its fallback.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            int i2 = 0;
            for (Object obj : iterable) {
                int i3 = i2 + 1;
                // A negative counter means the int index overflowed, which throws through
                // throwIndexOverflow. Example: with firstMarkedIndex 2 and four entries, entries 0
                // and 1 are copied as they are, and entries 2 and 3 are rebuilt with marked set.
                if (i2 >= 0) {
                    ConfigMessage message = (ConfigMessage) obj;
                    // Entries from the marked index on are rebuilt with the marker flag set.
                    if (i2 >= i) {
                        message.getClass();
                        ConfigMessageBuilder builder = ConfigMessage.toBuilder(message);
                        // Bit 2 of bitField records that marked was set, and the built message
                        // must pass isInitialized or IllegalStateError is thrown.
                        builder.bitField |= 2;
                        builder.marked = true;
                        message = builder.build();
                        if (!message.isInitialized()) {
                            throw new IllegalStateError();
                        }
                    }
                    arrayList.add(message);
                    i2 = i3;
                } else {
                    FlowUtils.throwIndexOverflow();
                    throw null;
                }
            }
            iterable = arrayList;
        }
        iterable.getClass();
        this.delegate = iterable;
    }

    public DispatchAdapter(int i, Object obj) {
        this.kind = i;
        this.delegate = obj;
    }

    @Override
    public void applyMenu(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.delegate;
        OverflowPresenter presenter = toolbar.h0.A0;
        // Menu providers are only asked to prepare while the overflow menu is hidden.
        if (presenter == null || !presenter.isShowing()) {
            for (MenuEntryProvider provider : (CopyOnWriteArrayList<MenuEntryProvider>) toolbar.N0.Z) {
                provider.prepareMenu(menu);
            }
        }
        // The listener runs whether or not the overflow menu is showing.
        MenuModeListener listener = toolbar.V0;
        if (listener != null) {
            listener.applyMenu(menu);
        }
    }

    /**
     * Tries connection plans until one succeeds or the call is canceled. An unready plan connects
     * TCP and then TLS, and a follow-up plan goes to the front of deferredPlans before the loop
     * asks for the next plan. IOExceptions are collected, with the first holding later ones as
     * suppressed, and that first one is thrown once canRetry refuses.
     */
    @Override
    public PooledConnection awaitNextResult() {
        try {
            IOException failure = null;
            while (!((ConnectionSearch) this.delegate).call.canceled) {
                try {
                    ConnectionPlan plan = ((ConnectionSearch) this.delegate).nextPlan();
                    if (!plan.isReady()) {
                        ConnectOutcome outcome = plan.connectTcp();
                        // The second step only runs when the first neither failed nor produced a follow-up plan.
                        if (outcome.nextPlan == null && outcome.failure == null) {
                            outcome = plan.connectTls();
                        }
                        ConnectionPlan next = outcome.nextPlan;
                        Throwable error = outcome.failure;
                        if (error != null) {
                            throw error;
                        }
                        if (next != null) {
                            ((ConnectionSearch) this.delegate).deferredPlans.addFirst(next);
                            continue;
                        }
                    }
                    // A ready plan, or one whose connect steps gave neither a failure nor a
                    // follow-up, is turned into the connection.
                    return plan.handleSuccess();
                } catch (IOException e) {
                    if (failure == null) {
                        failure = e;
                    } else {
                        ExceptionUtils.addSuppressed(failure, e);
                    }
                    if (!((ConnectionSearch) this.delegate).canRetry(null)) {
                        throw failure;
                    }
                }
            }
            // Reached once the call is canceled, before or between attempts.
            Logger2.fail("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unwrapped through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a callback stub from the delegate's listener key and the task source, and sends it as
     * a binder to the location service with transaction code 27.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        TaskSource taskSource = (TaskSource) obj2;
        RemoteInterface remote = (LocationServiceProxy) ((LocationClient) obj).getService();
        CallbackStub stub = new CallbackStub((ListenerKey) this.delegate, taskSource);
        Parcel parcel = remote.obtainParcel();
        ParcelWriter.writeBinder(parcel, stub);
        remote.transact(27, parcel);
    }

    /**
     * Kind 6 builds the install status registry, and kind 7 wraps the delegate provider's instance
     * in an UpdateService. Any other kind reads the local_testing_dir string from the app's
     * manifest meta-data.
     */
    @Override
    public Object createInstance() {
        switch (this.kind) {
            case 6:
                Context context = (Context) ((UpdateProviderFactory) ((FactoryHolder) this.delegate).factory).context;
                return new InstallStatusRegistry(new UpdateLogger("AppUpdateListenerRegistry", 2), new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS"), context);
            case 7:
                Object provided = ((Provider) this.delegate).createInstance();
                return new UpdateService((UpdateBackend) provided);
            default:
                Context context2 = ((ContextHolder) ((EdgeInsetsConfig) this.delegate).source).context;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, which metaData needs in order to
                    // be filled. A missing bundle or an unknown package yields null rather than an
                    // error.
                    BaseBundle bundle = context2.getPackageManager().getApplicationInfo(context2.getPackageName(), 128).metaData;
                    if (bundle == null) {
                        return null;
                    }
                    return bundle.getString("local_testing_dir");
                } catch (PackageManager.NameNotFoundException unused) {
                    return null;
                }
        }
    }

    @Override
    public void onResult(ResultPayload payload) {
        ((ResultRelay) this.delegate).deliver(payload);
    }

    /**
     * Events with an empty app id are dropped, and a warning is logged only when the measurement
     * service exists. Other events are posted to the scope's worker as a DeferredEvent that holds
     * this adapter.
     */
    @Override
    public void onEvent(String str, String str2, Bundle bundle) {
        if (TextUtils.isEmpty(str)) {
            MeasurementService service = ((MeasurementScope) this.delegate).service;
            if (service != null) {
                MeasurementLog log = service.log;
                MeasurementService.checkInitialized(log);
                log.warnings.log("AppId not known when logging event", str2);
                return;
            }
            return;
        }
        String str3 = str;
        ((MeasurementScope) this.delegate).getWorker().post(new DeferredEvent(this, str3, str2, bundle, 12));
    }

    @Override
    public ConnectionSearch getDelegate() {
        return (ConnectionSearch) this.delegate;
    }

    /**
     * Sets the target pager to the given pager's current item minus one, smoothly and only when
     * the target's y0 flag is set. For example, current item 3 sends the target to 2. The method
     * returns true whether or not the page changes.
     */
    @Override
    public boolean test(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        ObjectHolder itemSelectionController = (ObjectHolder) this.delegate;
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 targetPager = (ViewPager2) itemSelectionController.secondary;
        if (targetPager.y0) {
            targetPager.c(currentItem, true);
        }
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Kind 13 wraps the holder's supplier in a LazySupplier inside a CachedValue. Every other kind
     * schedules a TimeoutTask on the supplied pool to run after 10000 ms and returns the task
     * together with its future.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 13:
                SupplierHolder holder = (SupplierHolder) this.delegate;
                return new CachedValue(new LazySupplier((Supplier) holder.supplier));
            default:
                ScheduledPool pool = (ScheduledPool) ((Supplier) this.delegate).get();
                pool.getClass();
                TimeoutTask task = new TimeoutTask(TimeoutSignal.INSTANCE);
                ScheduledFuture future = pool.executor.schedule(task, 10000L, TimeUnit.MILLISECONDS);
                return new ScheduledHandle(task, future);
        }
    }

    @Override
    public void deliverLocation(Object obj) {
        ((LocationReceiver) obj).onLocationResult((LocationResult) this.delegate);
    }

    /**
     * Works only when the delegate is a List, as the copy made by the ConfigTable constructor is,
     * and i must be in range.
     */
    public ConfigMessage getItemAt(int i) {
        return (ConfigMessage) ((List) this.delegate).get(i);
    }

    @Override
    public void accept(Object obj) {
        ValueFunction function = (ValueFunction) this.delegate;
        function.apply(obj).getClass();
    }

    /**
     * Kind and delegate are set before the adapter registers itself, so a callback arriving at
     * once finds them.
     */
    public DispatchAdapter(AppMeasurementSdk sdk, EventForwarder forwarder) {
        this.kind = 11;
        this.delegate = forwarder;
        sdk.a(new MeasurementListenerAdapter(1, this));
    }

    /**
     * Stores the result that deliverLocation hands to each receiver.
     */
    public DispatchAdapter(LocationDispatcher dispatcher, LocationResult result) {
        this.kind = 10;
        this.delegate = result;
    }

    /**
     * Kind 1 with a null delegate, so only methods that never read the delegate can be used.
     */
    public DispatchAdapter() {
        this.kind = 1;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
