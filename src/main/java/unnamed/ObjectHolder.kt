/*
 * Four untyped slots (primary, secondary, tertiary, quaternary) plus a type code hold whatever one
 * of the many constructors puts there, and each method casts the slots to the layout its matching
 * constructor set up. So a method only works on an instance built by that constructor. The main
 * layouts are a scope chain for an evaluator (types 22 and 23, where lookup, assign and define
 * walk parent links), a Bundle saved in SharedPreferences as JSON (24), timeout bookkeeping under
 * a lock (12), action-mode wrapping (10), a view-model cache (16), a client builder, a background
 * task (9) and pager accessibility actions (17). Slots are read and replaced in place, so the
 * instance is the state those calls share.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.fendavio.app.room.AppDatabase
import com.google.android.material.card.MaterialCardView
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ExecutorService
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Multi-purpose holder; what the four slots hold depends on [type].
 */
class ObjectHolder : DependencySource {
    /**
     * Set by every constructor: constructors that take a type parameter store the caller's value,
     * and the others store a fixed code such as 23 for scopes.
     */
    val type: Int

    /**
     * Mutable because getBundle and setBundle replace it after construction; for scope holders it
     * is the variable map.
     */
    var primary: Any? = null
    /**
     * Assigned exactly once in every constructor, which is why it can be a val while the other
     * slots are var.
     */
    val secondary: Any?
    var tertiary: Any? = null
    var quaternary: Any? = null

    /**
     * Codes 13 and 22 build fixed object graphs; every other code gets two empty lists, which
     * build() later reads as converters (primary) and call adapters (secondary).
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            13 -> {
                this.tertiary = LruCacheMap(0)
                this.quaternary = SparseArray<Any>()
                this.primary = LongSparseMap()
                this.secondary = LruCacheMap(0)
            }
            // Sets up an evaluator with a root scope in primary, a child of that scope in
            // quaternary and a module registry in secondary.
            22 -> {
                val evaluator = Evaluator(5)
                this.tertiary = evaluator
                // The root scope has no parent, so a name missing from it makes lookup throw.
                val scope = ObjectHolder(null, evaluator)
                this.primary = scope
                // The child's parent is the root, so names resolved through the child fall back to
                // require and runtime.counter.
                this.quaternary = scope.createChild()
                val modules = KeyedCallback(12)
                this.secondary = modules
                // The require command is handed the registry, so modules written into its map (as
                // on the next lines) become reachable through it.
                scope.assign("require", RequireCommand(modules))
                val platform = PlatformModule.INSTANCE
                (modules.map as HashMap<Any?, Any?>).put("internal.platform", platform)
                // On the root, assign has no parent to defer to and an empty const set, so this
                // simply stores the value.
                scope.assign("runtime.counter", NumberValue(0.0))
            }
            else -> {
                this.primary = ArrayList<Any?>()
                this.secondary = ArrayList<Any?>()
            }
        }
    }

    constructor(layout: ConstraintLayout, view: View, textView: TextView, otherView: View, type: Int) {
        this.type = type
        this.tertiary = layout
        this.quaternary = view
        this.secondary = textView
        this.primary = otherView
    }

    /**
     * Argument order does not match slot order: first goes to tertiary, second to quaternary,
     * third to primary and fourth to secondary, which is the layout resolve() reads.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, type: Int) {
        this.type = type
        this.tertiary = first
        this.quaternary = second
        this.primary = third
        this.secondary = fourth
    }

    /**
     * Scope layout: primary maps names to values, secondary is the const set checked by assign and
     * define, tertiary is the parent scope (null at the root) and quaternary is the evaluator
     * shared by every child.
     */
    constructor(parent: ObjectHolder?, evaluator: Evaluator) {
        this.type = 23
        this.primary = HashMap<String?, Value?>()
        this.secondary = HashMap<String?, Any?>()
        this.tertiary = parent
        this.quaternary = evaluator
    }

    /**
     * Preference layout: the store in secondary, the non-empty key in tertiary and an empty
     * fallback Bundle in quaternary; primary stays null until getBundle or setBundle fills it.
     */
    constructor(store: PreferenceStore, key: String?) {
        this.type = 24
        this.secondary = store
        Checks.checkNotEmpty(key)
        this.tertiary = key
        this.quaternary = Bundle()
    }

    /**
     * The three dependencies are read from the application while the holder is being built, so the
     * application must be set up before this constructor runs.
     */
    constructor(result: TaskResult) {
        this.type = 9
        this.tertiary = result
        this.quaternary = AppProvider.application().dependencies().userRepository
        this.primary = AppProvider.application().dependencies().sessionStore
        this.secondary = AppProvider.application().dependencies().remoteService
    }

    /**
     * Primary is a plain object used only as a lock guarding the token-to-timeout map in
     * secondary; scheduleTimeout and cancelTimeout both synchronize on it.
     */
    constructor(runner: DelayedRunner, launcher: TaskLauncher) {
        this.type = 12
        this.tertiary = runner
        this.quaternary = launcher
        this.primary = Any()
        this.secondary = LinkedHashMap<Any?, Any?>()
    }

    /**
     * A completion callback is registered only when the scope's context has a job; without a job
     * nothing is registered.
     */
    constructor(scope: TaskScope, listener: CompletionListener, handler: ItemHandler) {
        this.type = 8
        this.tertiary = scope
        this.quaternary = handler
        this.primary = ChannelFactory.create(Int.MAX_VALUE, null, null, 6)
        this.secondary = AtomicState(4)

        val job = scope.scopeContext().find(RuntimePlatform.JOB_KEY) as TaskJob?
        if (job != null) {
            val callback = CompletionCallback(listener, 2, this)
            (job as TaskJobImpl).onCompletion(callback)
        }
    }

    /**
     * The SyncLock in secondary is the monitor that serializes every getViewModel call.
     */
    constructor(store: ModelStore, factory: ModelFactory, extras: Extras) {
        this.type = 16
        this.tertiary = store
        this.quaternary = factory
        this.primary = extras
        this.secondary = SyncLock(18)
    }

    constructor(frame: FrameLayout, card: MaterialCardView, button: ImageButton, image: ImageView) {
        this.type = 2
        this.quaternary = frame
        this.tertiary = card
        this.primary = button
        this.secondary = image
    }

    /**
     * Primary holds a Handler on the main looper, tertiary a SerialRunner over the given service
     * (used by execute), and quaternary a dispatcher built from that same runner.
     */
    constructor(service: ExecutorService) {
        this.type = 19
        this.primary = Handler(Looper.getMainLooper())
        this.secondary = HandlerExecutor(2, this)
        val runner = SerialRunner(service)
        this.tertiary = runner
        this.quaternary = DispatcherFactory.from(runner)
    }

    /**
     * Primary holds one wrapper per action mode and secondary caches one menu wrapper per menu, so
     * repeated callbacks get the same wrapper objects.
     */
    constructor(context: Context, callback: ActionMode.Callback) {
        this.type = 10
        this.quaternary = context
        this.tertiary = callback
        this.primary = ArrayList<Any?>()
        this.secondary = ArrayBackedMap(0)
    }

    constructor(group: ViewGroup, first: TextView, second: TextView, third: TextView, type: Int) {
        this.type = type
        this.tertiary = group
        this.secondary = first
        this.quaternary = second
        this.primary = third
    }

    /**
     * Both commands receive this holder, and updatePageActions later binds them to the page
     * actions.
     */
    constructor(pager: ViewPager2) {
        this.type = 17
        this.secondary = pager
        this.tertiary = KeyedCallback(4, this)
        this.quaternary = KeyedAction(5, this)
    }

    /**
     * Needs a base URL in quaternary; primary holds the caller's converters, secondary the
     * caller's adapters, and tertiary an optional call factory.
     */
    fun build(): ServiceClient? {
        val converters = this.primary as ArrayList<Any?>
        if (this.quaternary as BaseUrl? != null) {
            val callFactory = this.tertiary as CallFactory?
            val factory = callFactory ?: CallFactory()

            val executor = PlatformDefaults.callbackExecutor
            val platform = PlatformDefaults.current
            val adapters = this.secondary as ArrayList<Any?>
            // Defaults are appended to a copy, so calling build again does not pile platform
            // adapters onto the holder's own list.
            val adaptersCopy = ArrayList<Any?>(adapters)

            val defaultAdapters = platform.defaultCallAdapters(executor)
            // Caller-registered adapters stay ahead of the platform defaults in the list.
            adaptersCopy.addAll(defaultAdapters)

            val defaultConverters = platform.defaultConverters()
            val size = defaultConverters.size

            // Capacity is caller converters plus one built-in plus platform defaults; for example
            // 2 + 1 + 3 = 6.
            val allConverters = ArrayList<Any?>(converters.size + 1 + size)
            // The built-in converter always comes first, then the caller's converters, then the
            // platform's.
            allConverters.add(DefaultConverter(0))
            allConverters.addAll(converters)
            allConverters.addAll(defaultConverters)

            val baseUrl = this.quaternary as BaseUrl
            // The client receives read-only views of the newly built lists, not of the holder's
            // own lists.
            val converterList = Collections.unmodifiableList(allConverters)
            val adapterList = Collections.unmodifiableList(adaptersCopy)
            defaultAdapters.size

            return ServiceClient(factory, baseUrl, converterList, adapterList, executor)
        }
        // Reached only when quaternary is null; the null return happens only if illegalState
        // returns normally.
        Failures.illegalState("Base URL required.")
        return null
    }

    /**
     * Every call resolves the tertiary source again; type 20 also resolves secondary and caches
     * two factories, while other types resolve primary as the worker.
     */
    override fun resolve(): Any {
        val other = this.secondary
        return when (this.type) {
            20 -> {
                val module = (this.tertiary as DependencySource).resolve()
                val cached = CachedValue.of(this.quaternary as InstanceFactory)
                val cachedSecond = CachedValue.of(this.primary as InstanceFactory)
                val worker = (other as DependencySource).resolve()
                PairedComponent(module as BaseModule, cached, cachedSecond, worker as WorkerModule)
            }
            else -> {
                val module = (this.tertiary as DependencySource).resolve()
                val cached = CachedValue.of(this.quaternary as InstanceFactory)
                val worker = (this.primary as DependencySource).resolve()
                CachedValue.of(other as DependencySource)
                SingleComponent(module as BaseModule, cached, worker as WorkerModule)
            }
        }
    }

    /**
     * The timeout is removed under the lock and its callback is cancelled outside it; a token that
     * was never scheduled, or whose entry is already gone, does nothing.
     */
    fun cancelTimeout(token: StartToken) {
        val timeout = synchronized(this.primary as Any) {
            (this.secondary as LinkedHashMap<Any?, Any?>).remove(token) as Runnable?
        }

        if (timeout != null) {
            ((this.tertiary as DelayedRunner).handler as Handler).removeCallbacks(timeout)
        }
    }

    fun execute(runnable: Runnable?) {
        (this.tertiary as SerialRunner).execute(runnable)
    }

    /**
     * Matches by identity, so each mode gets one wrapper; the list only grows here and its entries
     * are never removed.
     */
    fun getActionModeWrapper(mode: CompatActionMode?): ActionModeWrapper {
        val wrappers = this.primary as ArrayList<ActionModeWrapper?>

        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrappedMode === mode) {
                return wrapper
            }
        }

        // On a miss, a new wrapper is created and stored, so later calls for the same mode find
        // it.
        val wrapper = ActionModeWrapper(this.quaternary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    fun getViewModel(modelType: ModelType, key: String?): StoredModel? {
        synchronized(this.secondary as SyncLock) {
            var model = (this.tertiary as ModelStore).models.get(key) as StoredModel?

            if (modelType.isInstance(model)) {
                val factory = this.quaternary as ModelFactory
                if (factory is RequeryFactory) {
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        // Reused models are attached to the factory's saved-state registry again,
                        // but only when the factory has a lifecycle.
                        SavedStateBinder.attach(model, factory.registry, lifecycle)
                    }
                }
            } else {
                val extras = MutableExtras(this.primary as Extras)
                // The key is added to the extras under VIEW_MODEL_KEY, so the factory can see it.
                extras.map.put(ModelKeys.VIEW_MODEL_KEY, key)

                val factory = this.quaternary as ModelFactory
                // Factories that lack the newer overload throw AbstractMethodError, so the code
                // falls back first to class plus extras and then to class alone.
                model = try {
                    factory.create(modelType, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(JvmTypes.toJavaClass(modelType), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(JvmTypes.toJavaClass(modelType))
                    }
                }

                val previous = (this.tertiary as ModelStore).models.put(key, model) as StoredModel?
                previous?.clear()
            }

            return model
        }
    }

    /**
     * True when this holder's key equals the given one; otherwise the answer comes from the parent
     * chain, and false from a root with no match.
     */
    fun isInChain(key: ScopeKey?): Boolean {
        if ((this.quaternary as ScopeKey) != key) {
            val parent = this.tertiary as ObjectHolder?
            if (parent?.isInChain(key) != true) {
                return false
            }
        }
        return true
    }

    fun onActionItemClicked(mode: CompatActionMode?, item: MenuItem?): Boolean {
        val callback = this.tertiary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        // Compat mode and item are wrapped so the framework ActionMode.Callback receives framework
        // types.
        return callback.onActionItemClicked(wrapper, MenuItemWrapper(this.quaternary as Context, item as CompatMenuItem?))
    }

    fun onCreateActionMode(mode: CompatActionMode?, menu: CompatMenu?): Boolean {
        val callback = this.tertiary as ActionMode.Callback
        val wrapper = getActionModeWrapper(mode)
        val map = this.secondary as ArrayBackedMap
        // Looking up the cache first keeps one wrapper per menu across calls.
        var wrappedMenu = map.get(menu) as Menu?

        if (wrappedMenu == null) {
            wrappedMenu = MenuWrapper(this.quaternary as Context, menu)
            map.put(menu, wrappedMenu)
        }

        return callback.onCreateActionMode(wrapper, wrappedMenu)
    }

    /**
     * Marks the result as running, purges old records, then counts pending remote items against
     * the current user's data; any Throwable is caught, so the call always returns the result with
     * state OK or ERROR.
     */
    suspend fun runTask(): Any {
        val repository = this.quaternary as UserRepository
        val result = this.tertiary as TaskResult
        result.state = TaskState.RUNNING

        try {
            // One week in milliseconds.
            val cutoff = RemoteService.clock().ntp - 604800000L
            val dao = AppDatabase.getInstance(AppProvider.application()).recordDao()

            // The database call takes the continuation as its first argument.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                DatabaseCalls.perform(continuation, dao.database, false, true, TimestampQuery(cutoff, 9))
            }

            val source = RemoteService.pending()
            val mapper = RepositoryMapper(repository, 2)
            val mapped = MappedSource(source, mapper, 2)
            val userData = repository.fetchForUser((this.primary as SessionStore).auth.getCurrentUserID())
            val combiner = CountCombiner(7)
            // blockingValue holds the calling thread until the zipped sources produce a value; a
            // null count becomes the text "null".
            val count = SourceOps.zip(mapped, userData, CombinerAdapter(3, combiner)).blockingValue() as Int?

            result.state = TaskState.OK
            result.output = count.toString()
            return result
        } catch (e: Throwable) {
            e.printStackTrace()
            result.state = TaskState.ERROR
            result.error = ErrorInfo.from(e)
            return result
        }
    }

    /**
     * The map entry is stored before the callback is posted, so a cancel issued right after this
     * call finds it.
     */
    fun scheduleTimeout(token: StartToken) {
        val timeout = TimeoutTask(this, 1, token)

        synchronized(this.primary as Any) {
            (this.secondary as LinkedHashMap<Any?, Any?>).put(token, timeout)
        }

        // 90 minutes.
        ((this.tertiary as DelayedRunner).handler as Handler).postDelayed(timeout, 5400000L)
    }

    /**
     * All four page actions are removed first so that ones left over from an earlier position or
     * orientation disappear; then only the ones that apply are added back.
     */
    fun updatePageActions() {
        val backCommand = this.quaternary as KeyedAction
        val forwardCommand = this.tertiary as KeyedCallback
        val pager = this.secondary as ViewPager2

        AccessibilityActions.removeAction(pager, android.R.id.accessibilityActionPageLeft)
        AccessibilityActions.notifyStateChanged(pager, 0)

        AccessibilityActions.removeAction(pager, android.R.id.accessibilityActionPageRight)
        AccessibilityActions.notifyStateChanged(pager, 0)

        AccessibilityActions.removeAction(pager, android.R.id.accessibilityActionPageUp)
        AccessibilityActions.notifyStateChanged(pager, 0)

        AccessibilityActions.removeAction(pager, android.R.id.accessibilityActionPageDown)
        AccessibilityActions.notifyStateChanged(pager, 0)

        val adapter = pager.adapter

        if (adapter != null) {
            val itemCount = adapter.itemCount

            // An empty adapter or disabled user input leaves no page actions at all.
            if (itemCount != 0 && pager.isUserInputEnabled) {
                if (pager.orientation == 0) {
                    // Orientation 0 is horizontal, and layout direction 1 is right-to-left, which
                    // swaps which side counts as forward.
                    val isRtl = pager.mLayoutManager.mRecyclerView.layoutDirection == 1
                    val forwardActionId = if (isRtl) {
                        android.R.id.accessibilityActionPageLeft
                    } else {
                        android.R.id.accessibilityActionPageRight
                    }
                    val backwardActionId = if (isRtl) {
                        android.R.id.accessibilityActionPageRight
                    } else {
                        android.R.id.accessibilityActionPageLeft
                    }
                    // With 3 items, item 2 gets no forward action and item 0 gets no backward
                    // action.
                    if (pager.currentItem < itemCount - 1) {
                        val action = AccessibilityAction(forwardActionId)
                        AccessibilityActions.replaceAction(pager, action, forwardCommand)
                    }
                    if (pager.currentItem > 0) {
                        val action = AccessibilityAction(backwardActionId)
                        AccessibilityActions.replaceAction(pager, action, backCommand)
                    }
                } else {
                    // In vertical orientation, forward is always page-down and backward is
                    // page-up.
                    if (pager.currentItem < itemCount - 1) {
                        val action = AccessibilityAction(android.R.id.accessibilityActionPageDown)
                        AccessibilityActions.replaceAction(pager, action, forwardCommand)
                    }
                    if (pager.currentItem > 0) {
                        val action = AccessibilityAction(android.R.id.accessibilityActionPageUp)
                        AccessibilityActions.replaceAction(pager, action, backCommand)
                    }
                }
            }
        }
    }

    /**
     * Loads once: a null primary means not yet loaded. The saved string is a JSON array of objects
     * with name n, type t and value v. The method returns a copy, so callers cannot change the
     * cached bundle.
     */
    fun getBundle(): Bundle {
        val owner = this.secondary as PreferenceStore
        val service = owner.core as MeasurementCore

        if (this.primary as Bundle? == null) {
            val key = this.tertiary as String?
            val saved = owner.sharedPreferences().getString(key, null)

            if (saved != null) {
                try {
                    val bundle = Bundle()
                    val outerArray = JSONArray(saved)

                    for (ii in 0 until outerArray.length()) {
                        // The try is per element, so a bad entry drops only that value and the
                        // rest still load.
                        try {
                            val element = outerArray.getJSONObject(ii)
                            val name = element.getString("n")
                            val subtype = element.getString("t")

                            when (subtype) {
                                "d" -> bundle.putDouble(name, element.getString("v").toDouble())
                                "l" -> bundle.putLong(name, element.getString("v").toLong())
                                "s" -> bundle.putString(name, element.getString("v"))

                                "ia" -> {
                                    FeatureFlags.load()
                                    // Array entries are restored only while ARRAY_VALUES is
                                    // enabled; otherwise they are skipped without logging.
                                    if (service.config.isEnabled(null, ConfigFlags.ARRAY_VALUES)) {
                                        // v holds text such as "[1, 2, 3]", written by
                                        // Arrays.toString in setBundle, which JSONArray parses
                                        // back; optInt yields 0 for non-numeric items.
                                        val arrayV = JSONArray(element.getString("v"))
                                        val length = arrayV.length()
                                        val vi = IntArray(length)
                                        for (q in 0 until length) {
                                            vi[q] = arrayV.optInt(q)
                                        }
                                        bundle.putIntArray(name, vi)
                                    }
                                }

                                "la" -> {
                                    FeatureFlags.load()
                                    if (service.config.isEnabled(null, ConfigFlags.ARRAY_VALUES)) {
                                        val arrayV = JSONArray(element.getString("v"))
                                        val length = arrayV.length()
                                        val vq = LongArray(length)
                                        for (q in 0 until length) {
                                            vq[q] = arrayV.optLong(q)
                                        }
                                        bundle.putLongArray(name, vq)
                                    }
                                }

                                else -> {
                                    val logger = service.logger
                                    MeasurementCore.checkInitialized(logger)
                                    logger.errors.report("Unrecognized persisted bundle type. Type", subtype)
                                }
                            }
                        } catch (e: JSONException) {
                            val logger = service.logger
                            MeasurementCore.checkInitialized(logger)
                            logger.errors.report("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val logger = service.logger
                            MeasurementCore.checkInitialized(logger)
                            logger.errors.report("Error reading value from SharedPreferences. Value dropped")
                        }
                    }

                    // The bundle is cached even if some entries were dropped.
                    this.primary = bundle
                } catch (e: JSONException) {
                    val logger = service.logger
                    MeasurementCore.checkInitialized(logger)
                    logger.errors.report("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }

            if (this.primary as Bundle? == null) {
                // With nothing saved or nothing parsable, the empty bundle from the constructor
                // becomes the cached one.
                this.primary = this.quaternary as Bundle?
            }
        }

        val bundle = this.primary as Bundle?
        Checks.checkNotNull(bundle)
        return Bundle(bundle)
    }

    /**
     * Each statement becomes a value, and only pending or deferred values are evaluated, in the
     * given scope. The last value is returned, or UNDEFINED when no statements are given.
     */
    fun evaluateStatements(scope: ObjectHolder?, vararg statements: Statement): Value {
        var result: Value = Value.UNDEFINED

        for (statement in statements) {
            result = Checks.toValue(statement)
            Validation.check(this.primary as ObjectHolder)
            if (result is PendingValue || result is DeferredValue) {
                result = (this.tertiary as Evaluator).evaluate(scope, result)
            }
        }

        return result
    }

    fun evaluate(value: Value?): Value {
        // Evaluates within this scope using the shared evaluator.
        return (this.quaternary as Evaluator).evaluate(this, value)
    }

    /**
     * Elements are evaluated in index order, and the first ControlValue stops the loop and is
     * returned. Otherwise the last element's value is returned, or UNDEFINED for an empty list.
     */
    fun evaluateArray(list: ArrayValue): Value {
        var chosenStatement: Value = Value.UNDEFINED
        val iterator = list.indices()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            chosenStatement = (this.quaternary as Evaluator).evaluate(this, list.elementAt(index))

            if (chosenStatement is ControlValue) {
                break
            }
        }
        return chosenStatement
    }

    /**
     * Stores a copy, so later changes to the caller's bundle are not kept. An empty bundle removes
     * the key; otherwise each non-null value is written as one JSON entry, and unsupported types
     * are reported and skipped.
     */
    fun setBundle(bundle: Bundle?) {
        val owner = this.secondary as PreferenceStore
        val service = owner.core as MeasurementCore

        val bundleCopy = if (bundle == null) Bundle() else Bundle(bundle)
        val preferences = owner.sharedPreferences().edit()
        val size = bundleCopy.size()
        val storageKey = this.tertiary as String?

        if (size == 0) {
            preferences.remove(storageKey)
        } else {
            val keys = JSONArray()

            for (key in bundleCopy.keySet()) {
                val value = bundleCopy.get(key)

                if (value != null) {
                    try {
                        val preferenceObject = JSONObject()
                        preferenceObject.put("n", key)

                        FeatureFlags.load()
                        // With the flag on, int and long arrays are also written; without it they
                        // fall through to the type report.
                        if (service.config.isEnabled(null, ConfigFlags.ARRAY_VALUES)) {
                            if (value is String) {
                                preferenceObject.put("v", value.toString())
                                preferenceObject.put("t", "s")
                            } else if (value is Long) {
                                preferenceObject.put("v", value.toString())
                                preferenceObject.put("t", "l")
                            } else if (value is IntArray) {
                                preferenceObject.put("v", Arrays.toString(value))
                                preferenceObject.put("t", "ia")
                            } else if (value is LongArray) {
                                preferenceObject.put("v", Arrays.toString(value))
                                preferenceObject.put("t", "la")
                            } else {
                                // Double is checked last, so any other type is reported and
                                // skipped; an Int stored with putInt, for instance, is not a Long
                                // and is dropped.
                                if (value !is Double) {
                                    val logger = service.logger
                                    MeasurementCore.checkInitialized(logger)
                                    logger.errors.report("Cannot serialize bundle value to SharedPreferences. Type", value.javaClass)
                                    continue
                                }
                                preferenceObject.put("v", value.toString())
                                preferenceObject.put("t", "d")
                            }
                        } else {
                            preferenceObject.put("v", value.toString())

                            if (value is String) {
                                preferenceObject.put("t", "s")
                            } else if (value is Long) {
                                preferenceObject.put("t", "l")
                            } else {
                                if (value !is Double) {
                                    val logger = service.logger
                                    MeasurementCore.checkInitialized(logger)
                                    logger.errors.report("Cannot serialize bundle value to SharedPreferences. Type", value.javaClass)
                                    continue
                                }
                                preferenceObject.put("t", "d")
                            }
                        }

                        // Reached only after t has been set, because every unsupported type exits
                        // through continue.
                        keys.put(preferenceObject)
                    } catch (e: JSONException) {
                        val logger = service.logger
                        MeasurementCore.checkInitialized(logger)
                        logger.errors.report("Cannot serialize bundle value to SharedPreferences", e)
                    }
                }
            }

            // For a bundle holding a=5L the stored text holds one entry with n "a", v "5" and t
            // "l".
            preferences.putString(storageKey, keys.toString())
        }

        // apply writes asynchronously, and it covers both the remove and the putString branches.
        preferences.apply()
        // Caching the copy means the next getBundle returns it without rereading preferences.
        this.primary = bundleCopy
    }

    fun createChild(): ObjectHolder {
        // The child shares this scope's evaluator and has this scope as its parent.
        return ObjectHolder(this, this.quaternary as Evaluator)
    }

    /**
     * Searches this scope and then each ancestor up to the root.
     */
    fun isDefined(name: String?): Boolean {
        val map = this.primary as HashMap<String?, Value?>
        if (map.containsKey(name)) {
            return true
        }

        val parent = this.tertiary as ObjectHolder?
        return parent?.isDefined(name) ?: false
    }

    /**
     * A name that is not local but is defined in an ancestor is updated there. Otherwise it is
     * written locally, unless this scope's const set holds it; a null value removes the name.
     */
    fun assign(name: String?, value: Value?) {
        val map = this.primary as HashMap<String?, Value?>

        if (!map.containsKey(name)) {
            (this.tertiary as ObjectHolder?)?.let {
                if (it.isDefined(name)) {
                    it.assign(name, value)
                    return
                }
            }
        }

        val constSet = this.secondary as HashMap<String?, Any?>
        if (constSet.containsKey(name)) {
            return
        }

        if (value == null) {
            map.remove(name)
        } else {
            map[name] = value
        }
    }

    /**
     * Always writes to this scope, shadowing any ancestor binding of the same name, and is blocked
     * only by this scope's const set.
     */
    fun define(name: String?, value: Value?) {
        val constSet = this.secondary as HashMap<String?, Any?>
        if (constSet.containsKey(name)) {
            return
        }

        val map = this.primary as HashMap<String?, Value?>
        if (value == null) {
            map.remove(name)
        } else {
            map[name] = value
        }
    }

    /**
     * Returns the nearest binding walking outward; a miss at the root throws
     * IllegalArgumentException naming the variable.
     */
    fun lookup(name: String?): Value? {
        val map = this.primary as HashMap<String?, Value?>
        if (map.containsKey(name)) {
            return map[name]
        }

        val parent = this.tertiary as ObjectHolder? ?: throw IllegalArgumentException("$name is not defined")

        return parent.lookup(name)
    }

}
