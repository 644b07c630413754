/*
 * Client-side Binder proxy for MeasurementService. Each method takes a fresh parcel from
 * obtainInterfaceParcel, writes its arguments in a fixed order and passes it to sendTransaction
 * with a fixed transaction code. The receiving side reads the values in that same order, so
 * reordering writes, changing a value's width (int versus long) or reusing a code breaks the call
 * on the other end. Booleans travel as int 1 or 0, Bundles and configs go through
 * ParcelHelper.writeParcelable, and callbacks or wrapped objects go through
 * ParcelHelper.writeInterface. Every method returns void, so the get methods take a BundleCallback
 * instead of returning a value.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class AppMeasurementServiceProxy extends BinderProxy implements MeasurementService {
   /**
    * Binder, descriptor and flags go unchanged to BinderProxy; this class adds no state of its
    * own.
    */
   public AppMeasurementServiceProxy(IBinder binder, String descriptor, int flags) {
      super(binder, descriptor, flags);
   }

   public final void setDataCollectionEnabled(boolean enabled) {
      throw null;
   }

   /**
    * Writes the ad unit id, then the timestamp, under code 23; endAdUnitExposure uses the same
    * layout under code 24, so only the code tells the two apart.
    */
   public final void beginAdUnitExposure(String adUnitId, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(adUnitId);
      data.writeLong(timestamp);
      this.sendTransaction(23, data);
   }

   /**
    * Name, then origin, then the params Bundle, sent as code 9.
    */
   public final void clearConditionalUserProperty(String name, String origin, Bundle params) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(name);
      data.writeString(origin);
      ParcelHelper.writeParcelable(data, params);
      this.sendTransaction(9, data);
   }

   public final void endAdUnitExposure(String adUnitId, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(adUnitId);
      data.writeLong(timestamp);
      this.sendTransaction(24, data);
   }

   /**
    * Callback-only request under code 22. getCachedAppInstanceId (19), getCurrentScreenClass (17),
    * getCurrentScreenName (16) and getGmpAppId (21) share this exact layout, so a wrong code still
    * fits the layout of another request.
    */
   public final void generateEventId(BundleCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(22, data);
   }

   public final void getCachedAppInstanceId(BundleCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(19, data);
   }

   public final void getConditionalUserProperties(String origin, String propertyPrefix, BundleCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(origin);
      data.writeString(propertyPrefix);
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(10, data);
   }

   public final void getCurrentScreenClass(BundleCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(17, data);
   }

   public final void getCurrentScreenName(BundleCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(16, data);
   }

   public final void getGmpAppId(BundleCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(21, data);
   }

   /**
    * Origin is written before the callback, code 6.
    */
   public final void getMaxUserProperties(String origin, BundleCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(origin);
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(6, data);
   }

   public final void getUserProperties(String origin, String propertyPrefix, boolean includeInternal, BundleCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(origin);
      data.writeString(propertyPrefix);
      ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
      // includeInternal goes between the two strings and the callback as int 1 or 0, code 5.
      data.writeInt(includeInternal ? 1 : 0);
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(5, data);
   }

   /**
    * Context wrapper, config, then timestamp under code 1; initializeWithElapsedTime keeps this
    * prefix and appends the elapsed time under code 60.
    */
   public final void initialize(WrappedObject context, MeasurementConfig config, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, context);
      ParcelHelper.writeParcelable(data, config);
      data.writeLong(timestamp);
      this.sendTransaction(1, data);
   }

   public final void initializeWithElapsedTime(WrappedObject context, MeasurementConfig config, long timestamp, long elapsedTime) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, context);
      ParcelHelper.writeParcelable(data, config);
      data.writeLong(timestamp);
      data.writeLong(elapsedTime);
      this.sendTransaction(60, data);
   }

   /**
    * Seven values in order: origin, name, params, the two booleans as ints, timestamp, elapsed
    * time. For example, autoLogging=true and prefix=false write 1 and then 0.
    */
   public final void logEventWithElapsedTime(String origin, String name, Bundle params, boolean autoLogging, boolean prefix, long timestamp, long elapsedTime) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(origin);
      data.writeString(name);
      ParcelHelper.writeParcelable(data, params);
      data.writeInt(autoLogging ? 1 : 0);
      data.writeInt(prefix ? 1 : 0);
      data.writeLong(timestamp);
      data.writeLong(elapsedTime);
      this.sendTransaction(59, data);
   }

   /**
    * Level and message come first, then the three wrapped objects in argument order, each written
    * as an interface, code 33.
    */
   public final void logHealthData(int level, String message, WrappedObject first, WrappedObject second, WrappedObject third) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeInt(level);
      data.writeString(message);
      ParcelHelper.writeInterface(data, first);
      ParcelHelper.writeInterface(data, second);
      ParcelHelper.writeInterface(data, third);
      this.sendTransaction(33, data);
   }

   /**
    * Methods taking a ScionActivityInfo use codes 50 to 57, and each writes that parcelable first
    * and the timestamp last; this one puts the saved-state Bundle in between.
    */
   public final void onActivityCreatedByScionActivityInfo(ScionActivityInfo activityInfo, Bundle savedState, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      ParcelHelper.writeParcelable(data, savedState);
      data.writeLong(timestamp);
      this.sendTransaction(53, data);
   }

   public final void onActivityDestroyedByScionActivityInfo(ScionActivityInfo activityInfo, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(54, data);
   }

   public final void onActivityPausedByScionActivityInfo(ScionActivityInfo activityInfo, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(55, data);
   }

   public final void onActivityResumedByScionActivityInfo(ScionActivityInfo activityInfo, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(56, data);
   }

   /**
    * The callback sits between the activity info and the timestamp, code 57.
    */
   public final void onActivitySaveInstanceStateByScionActivityInfo(ScionActivityInfo activityInfo, BundleCallback callback, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      ParcelHelper.writeInterface(data, callback);
      data.writeLong(timestamp);
      this.sendTransaction(57, data);
   }

   public final void onActivityStartedByScionActivityInfo(ScionActivityInfo activityInfo, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(51, data);
   }

   public final void onActivityStoppedByScionActivityInfo(ScionActivityInfo activityInfo, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeLong(timestamp);
      this.sendTransaction(52, data);
   }

   /**
    * The listener is written as an interface, code 35.
    */
   public final void registerOnMeasurementEventListener(EventHandler listener) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, listener);
      this.sendTransaction(35, data);
   }

   public final void retrieveAndUploadBatches(UploadBatchesCallback callback) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeInterface(data, callback);
      this.sendTransaction(58, data);
   }

   /**
    * The property Bundle, then the timestamp, code 8.
    */
   public final void setConditionalUserProperty(Bundle property, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, property);
      data.writeLong(timestamp);
      this.sendTransaction(8, data);
   }

   /**
    * Screen name precedes screen class, so swapping the arguments swaps the values the receiver
    * reads.
    */
   public final void setCurrentScreenByScionActivityInfo(ScionActivityInfo activityInfo, String screenName, String screenClass, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      ParcelHelper.writeParcelable(data, activityInfo);
      data.writeString(screenName);
      data.writeString(screenClass);
      data.writeLong(timestamp);
      this.sendTransaction(50, data);
   }

   public final void setUserId(String userId, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(userId);
      data.writeLong(timestamp);
      this.sendTransaction(7, data);
   }

   /**
    * The value travels as a wrapped interface, not a string, followed by overwrite as int 1 or 0
    * and the timestamp, code 4.
    */
   public final void setUserProperty(String origin, String name, WrappedObject value, boolean overwrite, long timestamp) {
      Parcel data = this.obtainInterfaceParcel();
      data.writeString(origin);
      data.writeString(name);
      ParcelHelper.writeInterface(data, value);
      data.writeInt(overwrite ? 1 : 0);
      data.writeLong(timestamp);
      this.sendTransaction(4, data);
   }
}
