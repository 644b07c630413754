/*
 * Builds the objects of a camera stack by number: get() casts the owner to its component and, for
 * the index fixed at construction, asks that component's other providers for the parts it needs,
 * so building one object may set off the building of others. Case 5 creates the thread pools and
 * scopes that many other cases take as CameraExecutors. Case 3 adds the default camera backend to
 * the configured ones, and case 10 looks for an optional device-setup implementation named in the
 * app's manifest. System services and the package manager come from the component's context.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * The camera table that R8 merged into DependencyProvider2 as its default kind: camera2-pipe's
 * internal Dagger graph. The owner must be a CameraComponent, or the cast throws
 * ClassCastException.
 */
public final class CameraDependencyProvider implements ValueProvider3 {
    /**
     * Typed only as Object and cast again on every get() call, so a wrong owner fails on first use
     * rather than at construction.
     */
    public final Object owner;
    /**
     * Must be a case of the camera table; any other value throws AssertionError carrying the
     * index.
     */
    public final int index;

    public CameraDependencyProvider(int index, Object owner) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object get() {
        // Most cases construct a new object on each call; this method keeps no result of its own,
        // so any reuse has to happen in the caller.
        CameraComponent cameraComponent = (CameraComponent) this.owner;
        switch (this.index) {
            case 0: {
                CameraThreads cameraThreads = (CameraThreads) cameraComponent.cameraThreads.get();
                return new CameraListeners(cameraThreads);
            }
            case 1:
                return CameraDefaults.create();
            case 2: {
                CameraBackendHolder cameraBackendHolder = (CameraBackendHolder) cameraComponent.cameraBackendHolder.get();
                return new CameraBackendFactory(cameraBackendHolder);
            }
            case 3: {
                // The config in the component's state supplies the configured backends; the
                // default backend itself comes from backendProvider below.
                CameraConfig config = (CameraConfig) cameraComponent.state.config;
                DependencyProvider2 dependencyProvider2 = cameraComponent.backendProvider;
                Context context3 = cameraComponent.context();
                CameraExecutors cameraExecutors = (CameraExecutors) cameraComponent.cameraExecutors.get();
                CameraListeners cameraListeners = (CameraListeners) cameraComponent.cameraListeners.get();
                // These getClass() calls serve only as null checks: a missing provider, executors
                // or listeners throws NullPointerException before any backend is made.
                dependencyProvider2.getClass();
                cameraExecutors.getClass();
                cameraListeners.getClass();
                // The configured backends, keyed by BackendId; this map is only read here, never
                // changed.
                Map map = (Map) config.backendHolder.value;
                CameraBackend cameraBackend;
                try {
                    // The trace section marks the default backend's construction in a system
                    // trace, and the finally block closes it even when get() throws, so begin and
                    // end stay paired.
                    Trace.beginSection("Initialize defaultCameraBackend");
                    cameraBackend = (CameraBackend) dependencyProvider2.get();
                } finally {
                    Trace.endSection();
                }
                // The internal id may not appear among the configured backends; only when it is
                // absent is a holder built, otherwise failWithMessage reports the misuse and null
                // is returned if that call returns.
                if (!map.containsKey(new BackendId("CXCP-Camera2"))) {
                    BackendId backendId = new BackendId("CXCP-Camera2");
                    CameraBackendWrapper backendWrapper = new CameraBackendWrapper(cameraBackend);
                    Map backends;
                    // An empty configuration yields a single-entry map; otherwise the configured
                    // map is copied into a LinkedHashMap, so the caller's map stays untouched and
                    // its order is kept with the default backend last. With configured backends
                    // {A, B} the holder sees {A, B, CXCP-Camera2}.
                    if (map.isEmpty()) {
                        backends = Collections.singletonMap(backendId, backendWrapper);
                        backends.getClass();
                    } else {
                        LinkedHashMap backendsCopy = new LinkedHashMap(map);
                        backendsCopy.put(backendId, backendWrapper);
                        backends = backendsCopy;
                    }
                    if (backends.containsKey(new BackendId("CXCP-Camera2"))) {
                        // The holder gets the default backend's id together with every backend,
                        // plus the context, executors and listeners.
                        return new CameraBackendHolder("CXCP-Camera2", backends, context3, cameraExecutors, cameraListeners);
                    }
                    Logger3.logWarning(new StringBuilder("Failed to find ").append((Object) BackendId.nameOf("CXCP-Camera2")),
                            " in the list of available CameraPipe backends! Available values are ",
                            backends.keySet());
                    return null;
                }
                Checks.failWithMessage("CameraBackendConfig#cameraBackends should not contain a backend with ", BackendId.nameOf("CXCP-Camera2"), ". Use CameraBackendConfig#internalBackend field instead.");
                return null;
            }
            case 4: {
                CameraExecutors cameraExecutors2 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                CameraSystem cameraSystem = (CameraSystem) cameraComponent.cameraSystem.get();
                CameraDeviceSetup cameraDeviceSetup = (CameraDeviceSetup) cameraComponent.cameraDeviceSetup.get();
                CameraSessionConfig cameraSessionConfig = (CameraSessionConfig) cameraComponent.sessionConfig.get();
                TypedHolder typedHolder = new TypedHolder(9, cameraComponent);
                Context context4 = cameraComponent.context();
                return new CameraBackends(cameraExecutors2, cameraSystem, cameraDeviceSetup, cameraSessionConfig, typedHolder, context4);
            }
            case 5: {
                // threadConfig.threadCount alone sizes the camera pool; the IO and background pool
                // sizes are fixed below.
                ThreadConfig threadConfig = cameraComponent.threadConfig;
                CameraListeners cameraListeners2 = (CameraListeners) cameraComponent.cameraListeners.get();
                CameraThreads cameraThreads2 = (CameraThreads) cameraComponent.cameraThreads.get();
                cameraListeners2.getClass();
                cameraThreads2.getClass();
                // Collects the three executors so listeners can be told of all of them at once
                // with the THREAD event.
                ArrayList arrayList = new ArrayList();
                ThreadFactory defaultFactory = ThreadPools.defaultFactory;
                NamedThreadFactory ioFactory = ThreadPools.newNamedFactory(defaultFactory, "CXCP-IO-");
                // The three scheduled pools come from the same default factory and differ in
                // thread name prefix, size and the priority value given to PriorityThreadFactory:
                // "CXCP-IO-" with 8 threads and -1, "CXCP-BG-" with 4 threads and -1, "CXCP-" with
                // threadCount threads and -3.
                ScheduledExecutorService ioExecutor = ThreadPools.newScheduledPool(new PriorityThreadFactory(-1, ioFactory), 8);
                arrayList.add(ioExecutor);
                // Each executor is also wrapped as a dispatcher; CameraExecutors receives both
                // forms of all three.
                ExecutorDispatcher from = DispatcherAdapters.from(ioExecutor);
                NamedThreadFactory backgroundFactory = ThreadPools.newNamedFactory(defaultFactory, "CXCP-BG-");
                ScheduledExecutorService backgroundExecutor = ThreadPools.newScheduledPool(new PriorityThreadFactory(-1, backgroundFactory), 4);
                arrayList.add(backgroundExecutor);
                ExecutorDispatcher from2 = DispatcherAdapters.from(backgroundExecutor);
                NamedThreadFactory cameraFactory = ThreadPools.newNamedFactory(defaultFactory, "CXCP-");
                ScheduledExecutorService cameraExecutor = ThreadPools.newScheduledPool(new PriorityThreadFactory(-3, cameraFactory), threadConfig.threadCount);
                arrayList.add(cameraExecutor);
                ExecutorDispatcher from3 = DispatcherAdapters.from(cameraExecutor);
                // Listeners receive the executor list before any scope exists.
                cameraListeners2.dispatch(CameraLifecycleEvent.THREAD, new EventHolder(10, arrayList));
                MultiTaskSupplier multiTaskSupplier = new MultiTaskSupplier(threadConfig, cameraListeners2);
                ExecutorConfig executorConfig = new ExecutorConfig(threadConfig, 14, cameraListeners2);
                // The scopes sit in mutable references handed to the SCOPE event's callback task
                // and are read back only after dispatch returns, so whatever value a listener
                // leaves in a reference is what CameraExecutors receives.
                MutableRef mutableRef = new MutableRef();
                MutableRef mutableRef2 = new MutableRef();
                // The main scope is tied to the camera threads' lifecycle, runs on the camera
                // pool's dispatcher and is named "CXCP"; the dispatch scope shares that lifecycle,
                // is named "CXCP-Dispatch" and is given no dispatcher here.
                mutableRef.value = ScopeFactory.createScope(ScopeContexts.scoped(new LifecycleFlow(cameraThreads2), from3).withName(new ScopeName("CXCP")));
                mutableRef2.value = ScopeFactory.createScope(ScopeContexts.scoped(new LifecycleFlow(cameraThreads2), new ScopeName("CXCP-Dispatch")));
                cameraListeners2.dispatch(CameraLifecycleEvent.SCOPE, new CameraCallbackTask(mutableRef, 29, mutableRef2));
                CameraScope scope = (CameraScope) mutableRef.value;
                CameraScope dispatchScope = (CameraScope) mutableRef2.value;
                return new CameraExecutors(scope, dispatchScope, ioExecutor, from, backgroundExecutor, from2, cameraExecutor, from3, multiTaskSupplier, executorConfig);
            }
            case 6: {
                ValueProvider3 valueProvider3 = cameraComponent.deviceProvider;
                CameraExecutors cameraExecutors3 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                Context context5 = cameraComponent.context();
                PackageManager packageManager = (PackageManager) cameraComponent.packageManager.get();
                CameraPlatformInfo cameraPlatformInfo = (CameraPlatformInfo) cameraComponent.platformInfo.get();
                ValueProvider3 valueProvider32 = cameraComponent.systemProvider;
                CameraListeners cameraListeners3 = (CameraListeners) cameraComponent.cameraListeners.get();
                CameraThreads cameraThreads3 = (CameraThreads) cameraComponent.cameraThreads.get();
                return new CameraSystem(valueProvider3, cameraExecutors3, context5, packageManager, cameraPlatformInfo, valueProvider32, cameraListeners3, cameraThreads3);
            }
            case 7: {
                // The getClass() call turns an absent camera service into a NullPointerException
                // before the cast.
                Object systemService2 = cameraComponent.context().getSystemService("camera");
                systemService2.getClass();
                return (CameraManager) systemService2;
            }
            case 8: {
                // Likewise fails at once if the context returns no package manager.
                PackageManager packageManager2 = cameraComponent.context().getPackageManager();
                packageManager2.getClass();
                return packageManager2;
            }
            case 9:
                return new CameraPlatformInfo();
            case 10: {
                Context context7 = cameraComponent.context();
                SlotPair slotPair = new SlotPair();
                // Only on API 35 and above is the platform device setup placed in second; on older
                // releases second keeps SlotPair's default.
                if (Build.VERSION.SDK_INT >= 35) {
                    slotPair.second = new CameraDeviceSetupImpl(context7);
                }
                CameraDeviceSetupImpl cameraDeviceSetupImpl = null;
                try {
                    // The app's own package is read along with its services' metadata; a package
                    // that cannot be found is caught below and leaves first null.
                    PackageInfo packageInfo = context7.getPackageManager().getPackageInfo(context7.getPackageName(), 132);
                    ServiceInfo[] serviceInfoArr = packageInfo.services;
                    if (serviceInfoArr != null) {
                        String str = null;
                        // Every service's metadata is searched for the provider key; at most one
                        // may carry it, and a second hit logs an error and makes the whole case
                        // return null rather than a SlotPair. With no hit, first stays null.
                        for (ServiceInfo serviceInfo : serviceInfoArr) {
                            BaseBundle bundle = serviceInfo.metaData;
                            if (bundle != null) {
                                String string = bundle.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY");
                                if (string != null) {
                                    if (str != null) {
                                        Logger3.logError("Multiple Play Services CameraDeviceSetupCompat implementations found in the manifest.");
                                        return null;
                                    }
                                    str = string;
                                }
                            }
                        }
                        if (str != null) {
                            try {
                                // The named class must have a public constructor taking a Context
                                // and must be a CameraDeviceSetupImpl; a missing class, a failing
                                // constructor or a failed cast is rethrown as
                                // IllegalStateException, unlike a missing package, which is
                                // ignored.
                                cameraDeviceSetupImpl = (CameraDeviceSetupImpl) Class.forName(str).getConstructor(Context.class).newInstance(context7);
                            } catch (Exception e) {
                                throw new IllegalStateException("Failed to instantiate Play Services CameraDeviceSetupCompat implementation", e);
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e2) {
                    // Without package info no Play Services implementation is used.
                }
                // first holds the manifest-named implementation, or null when none was named or
                // the package could not be read.
                slotPair.first = cameraDeviceSetupImpl;
                return slotPair;
            }
            case 11: {
                Context obj1 = cameraComponent.context();
                CameraExecutors cameraExecutors4 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                CameraManagerWrapper cameraManagerWrapper = (CameraManagerWrapper) cameraComponent.cameraManagerWrapper.get();
                // The platform here is the one from the config, not the new CameraPlatform that
                // case 15 creates.
                CameraPlatform platform = ((CameraConfig) cameraComponent.state.config).platform;
                CameraClock cameraClock = (CameraClock) cameraComponent.cameraClock.get();
                return new CameraDeviceSetup(obj1, cameraExecutors4, cameraManagerWrapper, platform, cameraClock);
            }
            case 12: {
                Context obj2 = cameraComponent.context();
                return new CameraManagerWrapper(obj2);
            }
            case 13:
                return new CameraClock();
            case 14: {
                CameraManagerWrapper cameraManagerWrapper2 = (CameraManagerWrapper) cameraComponent.cameraManagerWrapper.get();
                CameraConfigRegistry cameraConfigRegistry = (CameraConfigRegistry) cameraComponent.registry.get();
                CameraSurfaces cameraSurfaces = (CameraSurfaces) cameraComponent.cameraSurfaces.get();
                CameraPlatformInfo cameraPlatformInfo2 = (CameraPlatformInfo) cameraComponent.platformInfo.get();
                CameraExecutors cameraExecutors5 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                return new CameraSessionConfig(cameraManagerWrapper2, cameraConfigRegistry, cameraSurfaces, cameraPlatformInfo2, cameraExecutors5);
            }
            case 15: {
                Object defaultRegistry = CameraConfigRegistry.defaultRegistry;
                Object defaultPlatform = CameraPlatform.defaultPlatform;
                ValueProvider3 valueProvider34 = cameraComponent.deviceProvider;
                CameraState2 state2 = cameraComponent.state;
                CameraExecutors cameraExecutors6 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                // A fresh platform is built from the device provider and executors, for the
                // runtime only.
                CameraPlatform cameraPlatform = new CameraPlatform(valueProvider34, cameraExecutors6);
                CameraBackendRegistry cameraBackendRegistry = (CameraBackendRegistry) cameraComponent.cameraDeviceSetup.get();
                CameraPlatformInfo cameraPlatformInfo3 = (CameraPlatformInfo) cameraComponent.platformInfo.get();
                CameraSessionFactory cameraSessionFactory = (CameraSessionFactory) cameraComponent.cameraSessionFactory.get();
                CameraClock cameraClock2 = (CameraClock) cameraComponent.cameraClock.get();
                // Runtime and registry both take their settings from the config held in the
                // component's state.
                CameraSettingsHolder settings = ((CameraConfig) state2.config).settings;
                CameraExecutors cameraExecutors7 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                CameraRuntime cameraRuntime = new CameraRuntime(cameraPlatform, cameraBackendRegistry, cameraPlatformInfo3, cameraSessionFactory, cameraClock2, settings, cameraExecutors7);
                CameraPlatformInfo cameraPlatformInfo4 = (CameraPlatformInfo) cameraComponent.platformInfo.get();
                ValueProvider3 valueProvider35 = cameraComponent.deviceProvider;
                CameraExecutors cameraExecutors8 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                CameraThreads cameraThreads4 = (CameraThreads) cameraComponent.cameraThreads.get();
                MainBinding mainBinding = new MainBinding(valueProvider35, cameraExecutors8, cameraThreads4);
                CameraClock cameraClock3 = (CameraClock) cameraComponent.cameraClock.get();
                DevicePolicy devicePolicy = (DevicePolicy) cameraComponent.devicePolicy.get();
                CameraPermissions cameraPermissions = (CameraPermissions) cameraComponent.permissions.get();
                CameraSettingsHolder settings2 = ((CameraConfig) state2.config).settings;
                CameraExecutors cameraExecutors9 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                // The registry bundles the runtime, the main binding, the clock, device policy,
                // permissions and settings, each fetched from the component just above.
                return new CameraConfigRegistry(cameraRuntime, cameraPlatformInfo4, mainBinding, cameraClock3, devicePolicy, cameraPermissions, settings2, cameraExecutors9);
            }
            case 16: {
                Object obj3 = CameraSessionFactory.defaultFactory;
                CameraBackendRegistry cameraBackendRegistry2 = (CameraBackendRegistry) cameraComponent.cameraDeviceSetup.get();
                CameraConfigs cameraConfigs = (CameraConfigs) cameraComponent.cameraConfigs.get();
                return new CameraSessionFactory(cameraBackendRegistry2, cameraConfigs);
            }
            case 17: {
                CameraState2 state3 = cameraComponent.state;
                return new CameraConfigs();
            }
            case 18: {
                // The device policy service is fetched by name and checked for null before the
                // cast, as the camera service is in case 7.
                Object systemService3 = cameraComponent.context().getSystemService("device_policy");
                systemService3.getClass();
                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) systemService3;
                return new DevicePolicy(devicePolicyManager);
            }
            case 19: {
                CameraExecutors cameraExecutors10 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                CameraListeners cameraListeners4 = (CameraListeners) cameraComponent.cameraListeners.get();
                CameraThreads cameraThreads5 = (CameraThreads) cameraComponent.cameraThreads.get();
                return new CameraPermissions(cameraExecutors10, cameraListeners4, cameraThreads5);
            }
            case 20: {
                CameraExecutors cameraExecutors11 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                CameraSessionFactory cameraSessionFactory2 = (CameraSessionFactory) cameraComponent.cameraSessionFactory.get();
                CameraConfigRegistry cameraConfigRegistry2 = (CameraConfigRegistry) cameraComponent.registry.get();
                return new CameraSurfaces(cameraExecutors11, cameraSessionFactory2, cameraConfigRegistry2);
            }
            case 21: {
                cameraComponent.getClass();
                CameraExecutors cameraExecutors12 = (CameraExecutors) cameraComponent.cameraExecutors.get();
                CameraBackendHolder cameraBackendHolder2 = (CameraBackendHolder) cameraComponent.cameraBackendHolder.get();
                cameraExecutors12.getClass();
                cameraBackendHolder2.getClass();
                return new CameraStateSource();
            }
            case 22:
                // Cases 22 and 23 take nothing from the component.
                return new CameraDeviceInfo();
            case 23:
                return new CameraOptions();
            default:
                throw new AssertionError(this.index);
        }
    }
}
