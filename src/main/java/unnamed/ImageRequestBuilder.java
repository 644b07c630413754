/*
 * Collects the settings for a LoadRequest in mutable, untyped fields and turns them into a request
 * in build. One constructor starts from defaults and another copies an existing request. build
 * fills every unset value with a fallback: empty data, the default size, and empty headers, tags
 * and parameters. It finds a lifecycle through the context chain and works out a size source and a
 * fit mode from the target ImageView. Cache policies and dispatchers always come from the defaults
 * object.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.util.LinkedHashMap;
import java.util.List;

public final class ImageRequestBuilder {
    public final Object context;
    public Object defaults;
    /**
     * Holds the request's data; build replaces null with EMPTY_DATA.
     */
    public Object placeholder;
    public Object target;
    public Object transformations;
    /**
     * Explicit SizeSpec; null means build uses the size from the defaults.
     */
    public Object size;
    /**
     * Holds a HeaderSetBuilder, or null for empty headers.
     */
    public final Object tags;
    /**
     * Holds the mutable tag map, or null for empty tags.
     */
    public final Object headers;
    public final Object parameters;
    public Object resourceId;
    public Object placeholderDrawable;
    /**
     * Explicit FitMode, which wins over every other source in build.
     */
    public Object precision;
    /**
     * LifecycleHandle; null means build finds one from the context.
     */
    public Object lifecycle;
    /**
     * SizeSource; null means build derives one from the target.
     */
    public Object transition;
    /**
     * Fallback FitMode, used when no explicit one is set.
     */
    public Object scale;

    public ImageRequestBuilder(LoadRequest request, Context context) {
        this.context = context;
        this.defaults = request.defaults;
        this.placeholder = request.placeholder;
        this.target = request.target;
        ExplicitOptions options = request.explicitOptions;
        this.transformations = request.transformations;
        // Only the explicitly set size is carried over; a size the old request took from its
        // defaults is worked out again in build.
        this.size = options.sizeOption;
        HeaderSet headerSet = request.headerSet;
        headerSet.getClass();
        this.tags = HeaderUtils.toBuilder(headerSet);
        this.headers = MapUtils.toMutableMap(request.tags.values);
        ParameterSet parameterSet = request.parameters;
        this.parameters = new ParameterSetBuilder(parameterSet);
        this.resourceId = request.resourceId;
        this.placeholderDrawable = request.placeholderDrawable;
        // Likewise, only the explicit fit mode is copied here.
        this.precision = options.scaleOption;
        // Lifecycle, size source and scale are only reused for the same context.
        if (request.context == context) {
            this.lifecycle = request.lifecycle;
            this.transition = request.transition;
            this.scale = request.scale;
            return;
        }
        this.lifecycle = null;
        this.transition = null;
        this.scale = null;
    }

    public LoadRequest build() {
        Context context = (Context) this.context;
        Object placeholder = this.placeholder;
        Object data = placeholder == null ? SharedSingletons.EMPTY_DATA : placeholder;
        ImageViewTarget target = (ImageViewTarget) this.target;
        RequestDefaults defaults = (RequestDefaults) this.defaults;
        Bitmap.Config bitmapConfig = defaults.bitmapConfig;
        QualityMode quality = defaults.quality;
        List transformations = (List) this.transformations;
        SizeSpec explicitSize = (SizeSpec) this.size;
        SizeSpec sizeSpec = explicitSize == null ? defaults.sizeSpec : explicitSize;
        HeaderSetBuilder headerBuilder = (HeaderSetBuilder) this.tags;
        HeaderSet headerSet;
        if (headerBuilder != null) {
            headerSet = HeaderUtils.build(headerBuilder);
        } else {
            headerSet = null;
        }
        // A null builder falls back to the shared empty header set rather than null.
        if (headerSet == null) {
            headerSet = ImageUtils.EMPTY_HEADERS;
        } else {
            Bitmap.Config[] supportedConfigs = ImageUtils.SUPPORTED_CONFIGS;
        }
        LinkedHashMap linkedHashMap = (LinkedHashMap) this.headers;
        TagSet tagSet;
        if (linkedHashMap != null) {
            tagSet = new TagSet(MapCopies.toImmutableMap(linkedHashMap));
        } else {
            tagSet = null;
        }
        // Tags get the same fallback to a shared empty set.
        if (tagSet == null) {
            tagSet = TagSet.EMPTY;
        }
        ((RequestDefaults) this.defaults).getClass();
        ((RequestDefaults) this.defaults).getClass();
        // Cache policies and dispatchers are never set on the builder; they always come from the
        // current defaults.
        RequestDefaults cacheDefaults = (RequestDefaults) this.defaults;
        CacheMode memoryPolicy = cacheDefaults.memoryPolicy;
        CacheMode diskPolicy = cacheDefaults.diskPolicy;
        CacheMode networkPolicy = cacheDefaults.networkPolicy;
        TaskDispatcher mainDispatcher = cacheDefaults.mainDispatcher;
        TaskDispatcher fetchDispatcher = cacheDefaults.fetchDispatcher;
        TaskDispatcher decodeDispatcher = cacheDefaults.decodeDispatcher;
        TaskDispatcher transformDispatcher = cacheDefaults.transformDispatcher;
        LifecycleHandle lifecycle = (LifecycleHandle) this.lifecycle;
        // Resolution order: take the target view's context if the target is an ImageViewTarget,
        // else the builder's context. Then unwrap ContextWrappers until a LifecycleSource is
        // found. If none is found, or it returns null, the global handle is used.
        if (lifecycle == null) {
            ImageViewTarget viewTarget = (ImageViewTarget) this.target;
            Context current;
            // instanceof is false for null, so a null target uses the builder's context.
            if (viewTarget instanceof ImageViewTarget) {
                current = viewTarget.imageView.getContext();
            } else {
                current = context;
            }
            // Walks down the ContextWrapper chain looking for a lifecycle source.
            while (true) {
                if (current instanceof LifecycleSource) {
                    lifecycle = ((LifecycleSource) current).lifecycle();
                } else {
                    if (current instanceof ContextWrapper) {
                        current = ((ContextWrapper) current).getBaseContext();
                        continue;
                    }
                    lifecycle = null;
                }
                if (lifecycle == null) {
                    lifecycle = GlobalLifecycleHandle.INSTANCE;
                }
                break;
            }
        }
        SizeSource sizeSource = (SizeSource) this.transition;
        resolveSize: {
            // When no size source is set, a view whose scale type is CENTER or MATRIX loads at
            // original size, and any other ImageView target measures the view. With no ImageView
            // target, the display size of the context is used.
            if (sizeSource == null) {
                ImageViewTarget viewTarget = (ImageViewTarget) this.target;
                if (viewTarget instanceof ImageViewTarget) {
                    ImageView view = viewTarget.imageView;
                    if (view != null) {
                        ImageView.ScaleType scaleType = view.getScaleType();
                        if (scaleType == ImageView.ScaleType.CENTER || scaleType == ImageView.ScaleType.MATRIX) {
                            Dimensions original = Dimensions.ORIGINAL;
                            sizeSource = new OriginalSizeSource();
                            break resolveSize;
                        }
                    }
                    sizeSource = new ViewSizeSource(view);
                } else {
                    sizeSource = new DisplaySizeSource(context);
                }
            }
        }
        // Fit mode order: the explicit value, then the fallback copied from a source request, then
        // a value derived from the view. With no ImageView target it stays FIT.
        FitMode fitMode = (FitMode) this.precision;
        if (fitMode == null) {
            fitMode = (FitMode) this.scale;
            if (fitMode == null) {
                ImageViewTarget viewTarget = (ImageViewTarget) this.target;
                if (!(viewTarget instanceof ImageViewTarget)) {
                    viewTarget = null;
                }
                ImageView view;
                if (viewTarget != null) {
                    view = viewTarget.imageView;
                } else {
                    view = null;
                }
                boolean isImageView = view instanceof ImageView;
                fitMode = FitMode.FIT;
                if (isImageView) {
                    Bitmap.Config[] supportedConfigs = ImageUtils.SUPPORTED_CONFIGS;
                    ImageView.ScaleType scaleType = view.getScaleType();
                    int kind;
                    if (scaleType == null) {
                        kind = -1;
                    } else {
                        kind = ScaleTypeSwitch.$SwitchMap$unnamed$vt0[scaleType.ordinal()];
                    }
                    // Lookup kinds 1 to 4 keep FIT. Any other kind, including -1 for a null scale
                    // type, gives FILL.
                    if (kind != 1 && kind != 2 && kind != 3 && kind != 4) {
                        fitMode = FitMode.FILL;
                    }
                }
            }
        }
        ParameterSetBuilder parameterBuilder = (ParameterSetBuilder) this.parameters;
        ParameterSet parameterSet;
        if (parameterBuilder != null) {
            parameterSet = new ParameterSet(MapCopies.toImmutableMap(parameterBuilder.entries));
        } else {
            parameterSet = null;
        }
        // A null parameter builder gives the shared empty parameter set.
        ParameterSet parameters = parameterSet == null ? ParameterSet.EMPTY : parameterSet;
        Integer resourceId = (Integer) this.resourceId;
        Drawable placeholderDrawable = (Drawable) this.placeholderDrawable;
        // Stores the raw explicit fit mode and size, not the resolved ones, so a builder copied
        // from this request works out everything else again.
        ExplicitOptions explicitOptions = new ExplicitOptions((FitMode) this.precision, (SizeSpec) this.size);
        RequestDefaults latestDefaults = (RequestDefaults) this.defaults;
        return new LoadRequest(context, data, target, bitmapConfig, quality, transformations, sizeSpec, headerSet, tagSet,
                true, false, memoryPolicy, diskPolicy, networkPolicy, mainDispatcher, fetchDispatcher, decodeDispatcher,
                transformDispatcher, lifecycle, sizeSource, fitMode, parameters, resourceId, placeholderDrawable,
                explicitOptions, latestDefaults);
    }

    /**
     * Changing the target clears the lifecycle, size source and fallback fit mode, so build works
     * them out again for the new view.
     */
    public void target(ImageView imageView) {
        this.target = new ImageViewTarget(imageView);
        this.lifecycle = null;
        this.transition = null;
        this.scale = null;
    }

    /**
     * Starts from the shared defaults and an empty transformation list; every other field is unset
     * and gets its value in build.
     */
    public ImageRequestBuilder(Context context) {
        this.context = context;
        this.defaults = RequestDefaultsHolder.DEFAULT;
        this.placeholder = null;
        this.target = null;
        this.transformations = EmptyListHolder.INSTANCE;
        this.size = null;
        this.tags = null;
        this.headers = null;
        this.parameters = null;
        this.resourceId = null;
        this.placeholderDrawable = null;
        this.precision = null;
        this.lifecycle = null;
        this.transition = null;
        this.scale = null;
    }

    /**
     * Stores the fourteen arguments and the shared singleton value in the fifteen fields, after
     * null-checking the registry, the settings gateway and that shared value. The fields of such
     * an instance then hold these collaborators, not image settings.
     */
    public ImageRequestBuilder(AppScope appScope, ValueStore valueStore, RemoteGateway remoteGateway,
            DataGateway dataGateway, EventGateway eventGateway, LocationResultTask locationResultTask,
            SessionConfigs sessionConfigs, PreferenceGateway preferenceGateway, ScheduleGateway scheduleGateway,
            ActionGateway actionGateway, MediaGateway mediaGateway, SettingsGateway settingsGateway,
            CallbackHolder callbackHolder, SharedSingletons sharedSingletons) {
        ServiceRegistry.INSTANCE.getClass();
        settingsGateway.getClass();
        SharedSingletons shared = SharedSingletonHolder.VALUE;
        shared.getClass();
        this.context = appScope;
        this.defaults = valueStore;
        this.placeholder = remoteGateway;
        this.target = dataGateway;
        this.transformations = eventGateway;
        this.size = locationResultTask;
        this.tags = sessionConfigs;
        this.headers = preferenceGateway;
        this.parameters = scheduleGateway;
        this.resourceId = actionGateway;
        this.placeholderDrawable = mediaGateway;
        this.precision = settingsGateway;
        this.scale = callbackHolder;
        // The sharedSingletons argument goes into lifecycle, while the holder's value goes into
        // transition.
        this.lifecycle = sharedSingletons;
        this.transition = shared;
    }
}
