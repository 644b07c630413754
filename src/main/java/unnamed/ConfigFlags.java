/*
 * Serves as one implementation of several interfaces, with each method doing unrelated work.
 * getValue reads the measurement flag picked by kind, either through a flag builder or from a
 * static field on a flag holder, and returns it boxed, narrowing some long flags to int. accept
 * asks a location service client for a location. It prefers one of two callback requests when the
 * client advertises the matching feature at version 1 or higher, and otherwise makes a blocking
 * call whose reply completes the result at once. selectModule reads two values from a
 * VersionSource and stores them, with a comparison code, in a TripleCounter.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;

import java.util.List;

/**
 * kind only steers getValue; accept and selectModule act the same on every instance.
 */
public final class ConfigFlags implements TwoArgumentCall, ServiceCall, ModuleSelectionPolicy, ValueSupplier {
    /**
     * Shared instances for kinds 0 through 22; kinds 1 and 22 have no case in getValue and take
     * its default branch.
     */
    public static final ConfigFlags KIND_0 = new ConfigFlags(0);
    public static final ConfigFlags KIND_1 = new ConfigFlags(1);
    public static final ConfigFlags KIND_2 = new ConfigFlags(2);
    public static final ConfigFlags KIND_3 = new ConfigFlags(3);
    public static final ConfigFlags KIND_4 = new ConfigFlags(4);
    public static final ConfigFlags KIND_5 = new ConfigFlags(5);
    public static final ConfigFlags KIND_6 = new ConfigFlags(6);
    public static final ConfigFlags KIND_7 = new ConfigFlags(7);
    public static final ConfigFlags KIND_8 = new ConfigFlags(8);
    public static final ConfigFlags KIND_9 = new ConfigFlags(9);
    public static final ConfigFlags KIND_10 = new ConfigFlags(10);
    public static final ConfigFlags KIND_11 = new ConfigFlags(11);
    public static final ConfigFlags KIND_12 = new ConfigFlags(12);
    public static final ConfigFlags KIND_13 = new ConfigFlags(13);
    public static final ConfigFlags KIND_14 = new ConfigFlags(14);
    public static final ConfigFlags KIND_15 = new ConfigFlags(15);
    public static final ConfigFlags KIND_16 = new ConfigFlags(16);
    public static final ConfigFlags KIND_17 = new ConfigFlags(17);
    public static final ConfigFlags KIND_18 = new ConfigFlags(18);
    public static final ConfigFlags KIND_19 = new ConfigFlags(19);
    public static final ConfigFlags KIND_20 = new ConfigFlags(20);
    public static final ConfigFlags KIND_21 = new ConfigFlags(21);
    public static final ConfigFlags KIND_22 = new ConfigFlags(22);

    /**
     * Fixed at construction; it picks the branch taken in getValue.
     */
    public final int kind;

    public ConfigFlags(final int n) {
        this.kind = n;
    }

    @Override
    public Object getValue() {
        // Each case names one flag with its default and returns it boxed. Longs read as int are
        // cast, keeping the low 32 bits; the defaults shown, such as 100000, fit unchanged.
        switch (this.kind) {
            case 0: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                // stringFlag takes the flag name first and the default last, here a
                // comma-separated list, whereas longFlag puts the default first and the name last.
                return (String) ServiceFlags.builder.stringFlag("measurement.edpb.events_cached_in_no_data_mode", 14, "_f,_v,_cmp").get();
            }
            case 2: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlags.builder.longFlag(100000L, 20, "measurement.store.max_stored_events_per_app").get()).longValue();
            }
            case 3: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                // Returned as a Long, while kinds 2, 4, 8, 11, 12, 15, 18 and 21 return Integer,
                // so the boxed type depends on the kind.
                return (Long) ServiceFlags.builder.longFlag(600000L, 51, "measurement.sgtm.upload.retry_interval").get();
            }
            case 4: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlags.builder.longFlag(10L, 42, "measurement.sgtm.batch.retry_max_count").get()).longValue();
            }
            case 5: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (Long) ServiceFlags.builder.longFlag(600000L, 48, "measurement.sgtm.upload.min_delay_after_background").get();
            }
            case 6: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (Long) ServiceFlags.builder.longFlag(3600000L, 65, "measurement.upload.interval").get();
            }
            case 7: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (Long) ServiceFlags.builder.longFlag(86400000L, 53, "measurement.upload.stale_data_deletion_interval").get();
            }
            case 8: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlags.builder.longFlag(6L, 76, "measurement.upload.retry_count").get()).longValue();
            }
            case 9: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (Long) ServiceFlags.builder.longFlag(5000L, 36, "measurement.service_client.idle_disconnect_millis").get();
            }
            case 10: {
                final List flags = FlagRegistry.flags;
                TestFlagsSupplier.INSTANCE.get();
                // This is the only case read through the test flag builder, with a default of -1.
                return (Long) TestFlags.builder.longFlag(-1L, 4, "measurement.test.long_flag").get();
            }
            case 11: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlags.builder.longFlag(27L, 23, "measurement.upload.max_item_scoped_custom_parameters").get()).longValue();
            }
            case 12: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlags.builder.longFlag(100L, 67, "measurement.upload.max_bundles").get()).longValue();
            }
            case 13: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (String) ServiceFlags.builder.stringFlag("measurement.rb.attribution.uri_path", 58, "privacy-sandbox/register-app-conversion").get();
            }
            case 14: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (String) ServiceFlags.builder.stringFlag("measurement.rb.attribution.query_parameters_to_remove", 59, "").get();
            }
            case 15: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlags.builder.longFlag(0L, 25, "measurement.rb.attribution.max_trigger_uris_queried_at_once").get()).longValue();
            }
            case 16: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                // booleanFlag takes the integer, then the name, then the default, which here is
                // true.
                return (Boolean) ServiceFlags.builder.booleanFlag(10, "measurement.config.default_flag_values", true).get();
            }
            case 17: {
                final List flags = FlagRegistry.flags;
                // Kinds 17 to 19 read a static flag field on the holder class instead of building
                // a flag.
                final ToggleFlags toggleFlags = (ToggleFlags) ToggleFlagsSupplier.INSTANCE.supplier.value;
                return (Boolean) ToggleFlags.enabled.get();
            }
            case 18: {
                final List flags = FlagRegistry.flags;
                final CountFlags countFlags = (CountFlags) CountFlagsSupplier.INSTANCE.supplier.value;
                return (int) ((Long) CountFlags.count.get()).longValue();
            }
            case 19: {
                final List flags = FlagRegistry.flags;
                final SgtmFlags sgtmFlags = (SgtmFlags) SgtmFlagsSupplier.INSTANCE.supplier.value;
                return (Boolean) SgtmFlags.sgtmUploadOnBackgroundFlag.get();
            }
            case 20: {
                final List flags = FlagRegistry.flags;
                AttributionFlagsSupplier.INSTANCE.get();
                return (Boolean) AttributionFlags.builder.booleanFlag(4, "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get();
            }
            case 21: {
                final List flags = FlagRegistry.flags;
                ServiceFlagsSupplier.INSTANCE.get();
                return (int) ((Long) ServiceFlags.builder.longFlag(100000L, 71, "measurement.upload.max_events_per_day").get()).longValue();
            }
            default: {
                // Handles kinds 1 and 22 and any other kind without a case, and reboxes the flag
                // into a newly allocated Boolean.
                final DefaultFlags defaultFlags = (DefaultFlags) DefaultFlagsSupplier.INSTANCE.supplier.value;
                final boolean booleanValue = (Boolean) DefaultFlags.enabled.get();
                return new Boolean(booleanValue);
            }
        }
    }

    /**
     * o must be a LocationServiceClient and o2 a ResultCompletion; a wrong type fails at the
     * casts, inside the try, and is rethrown like any other failure.
     */
    @Override
    public void accept(final Object o, final Object o2) {
        try {
            final ResultCompletion completion = (ResultCompletion) o2;
            final ServiceClient client = (LocationServiceClient) o;
            // Built once and written by both callback paths; the blocking path at the end does not
            // send it.
            final LocationRequestParams request = new LocationRequestParams(Long.MAX_VALUE, 0, false, null);
            final ServiceFeature[] features = client.getAvailableFeatures();
            ServiceFeature lastLocationFeature = null;
            // A null feature list skips this search; the list is fetched again for the second
            // search.
            if (features != null) {
                int n = 0;
                ServiceFeature updatesFeature;
                while (true) {
                    // Reaching the end without a name match leaves updatesFeature null.
                    if (n >= features.length) {
                        updatesFeature = null;
                        break;
                    }
                    updatesFeature = features[n];
                    // Names are compared with equals on the literal, so a feature with a null name
                    // never matches.
                    if ("location_updates_with_callback".equals(updatesFeature.name)) {
                        break;
                    }
                    ++n;
                }
                // Needs version 1 or higher; a match at version 0 moves on to the second feature
                // search.
                if (updatesFeature != null && updatesFeature.getVersion() >= 1L) {
                    final ServiceProxy proxy = (LocationServiceProxy) client.getService();
                    final ResultCallbackBinder callback = new ResultCallbackBinder(completion);
                    final PendingResultParcel registration = new PendingResultParcel(4, null, callback, null, null);
                    final Parcel data = proxy.obtainRequest();
                    // Parcels are read back sequentially, so the request must be written before
                    // the registration.
                    ParcelHelper.writeParcelable(data, request);
                    ParcelHelper.writeParcelable(data, registration);
                    // The location arrives later through the callback, so this path returns
                    // without completing the result.
                    proxy.transactRequest(90, data);
                    return;
                }
            }
            final ServiceFeature[] features2 = client.getAvailableFeatures();
            if (features2 != null) {
                for (int n = 0; n < features2.length; n++) {
                    final ServiceFeature feature = features2[n];
                    if ("get_last_location_with_request".equals(feature.name)) {
                        lastLocationFeature = feature;
                        break;
                    }
                }
                if (lastLocationFeature != null && lastLocationFeature.getVersion() >= 1L) {
                    final ServiceProxy proxy = (LocationServiceProxy) client.getService();
                    final ResultCallbackBinder callback = new ResultCallbackBinder(completion);
                    final Parcel data = proxy.obtainRequest();
                    ParcelHelper.writeParcelable(data, request);
                    // Unlike the first path, the callback binder is written directly instead of
                    // being wrapped in a PendingResultParcel.
                    data.writeStrongBinder(callback);
                    proxy.transactRequest(82, data);
                    return;
                }
            }
            // Fallback used when neither callback feature is advertised at version 1 or higher.
            final ServiceProxy proxy = (LocationServiceProxy) client.getService();
            final Parcel data = proxy.obtainRequest();
            final Parcel reply = Parcel.obtain();
            try {
                // Flags 0 makes this a blocking transaction, so the reply is filled before
                // transact returns.
                proxy.remote.transact(7, data, reply, 0);
                // Rethrows any exception the remote side wrote into the reply, before the location
                // is read.
                reply.readException();
            } catch (RuntimeException e) {
                // On a RuntimeException the reply is released before rethrowing; otherwise it is
                // kept until the location has been read from it.
                reply.recycle();
                throw e;
            } finally {
                // The request parcel is released on every exit from the transaction.
                data.recycle();
            }
            final Location location = (Location) ParcelHelper.readParcelable(reply, Location.CREATOR);
            reply.recycle();
            // Completes the result synchronously, unlike the two callback paths.
            completion.setResult(location);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this outer throw is never reached; it only lets the
            // catch block end in a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The second read is passed true only when the first value is 0.
     */
    @Override
    public TripleCounter selectModule(final Context context, final String s, final VersionSource versions) {
        final TripleCounter tripleCounter = new TripleCounter();
        final int first = versions.readFirstValue(context, s);
        tripleCounter.firstValue = first;
        int second;
        if (first != 0) {
            second = versions.readSecondValue(context, s, false);
            tripleCounter.secondValue = second;
        }
        else {
            second = versions.readSecondValue(context, s, true);
            tripleCounter.secondValue = second;
        }
        final int firstValue = tripleCounter.firstValue;
        // 0 when both values are zero, -1 when the first is at least the second, otherwise 1
        int thirdValue;
        // Worked values: 0 and 0 give 0, 5 and 3 give -1, 5 and 5 give -1, and 3 and 5 give 1.
        if (firstValue == 0 && second == 0) {
            thirdValue = 0;
        }
        else if (firstValue >= second) {
            thirdValue = -1;
        }
        else {
            thirdValue = 1;
        }
        tripleCounter.thirdValue = thirdValue;
        return tripleCounter;
    }

    // Rethrows checked exceptions from the binder call unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
