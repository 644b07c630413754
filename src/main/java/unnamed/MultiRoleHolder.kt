/*
 * Holds a kind code and one untyped value, and most methods cast value to the type they expect and
 * delegate to it, so a holder only serves the methods matching how it was constructed. The
 * constructors pick the kind and seed value with shared preferences, a database helper, an atomic
 * flag, a crash task, a stack for rope balancing, a map of view model initializers, a composite
 * info factory and other payloads. onNext and onFailure branch on kind: kind 15 completes or fails
 * a result completer, and onFailure runs a camera provider shutdown for other kinds. A
 * synchronized companion getInstance lazily creates one shared holder.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MultiRoleHolder : ClassDataSource, InsetsListener, FlingTarget, ChildBoundsCallback, ScopedContextOwner,
    ConnectionDriver, ValueFunction, SettingsContinuation, ResultCallback, MetadataArgumentVisitor,
    BitmapMemoryCache, MetadataAnnotationVisitor {
    /**
     * Selects the role; onNext and onFailure branch on it, and each constructor sets it once.
     */
    val kind: Int
    /**
     * Role-specific payload; methods cast it without checks, so a method only works on a holder
     * built for the matching role.
     */
    var value: Any?

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsData): WindowInsetsData {
        val dialog = value as SheetDialog
        val previous = dialog.edgeCallback
        // Any previous edge callback is removed from the behavior first, so only the newly created
        // one stays registered.
        if (previous != null) {
            dialog.behavior.callbacks.remove(previous)
        }
        val created = EdgeCallback(dialog.sheet, insets)
        dialog.edgeCallback = created
        created.attachWindow(dialog.window)
        val behavior: BottomSheetBehavior<*> = dialog.behavior
        val current = dialog.edgeCallback
        val callbacks = behavior.callbacks
        // The contains check keeps the callback from being added twice.
        if (!callbacks.contains(current)) {
            callbacks.add(current)
        }
        return insets
    }

    override fun abortScroll() {
        (value as NestedScrollView).mScroller.abortAnimation()
    }

    /**
     * Registers one initializer per model class; the first registration stays, and a second call
     * for the same class is rejected with the class's canonical name in the message.
     */
    fun addInitializer(modelClass: ModelClass, init: InitBlock) {
        val map = value as LinkedHashMap<ModelClass, ViewModelInit>
        if (!map.containsKey(modelClass)) {
            map[modelClass] = ViewModelInit(modelClass, init)
            return
        }
        Failures.rejectArgument(Strings.concat("A `initializer` with the same `clazz` has already been added: ", modelClass.canonicalName(), "."))
    }

    /**
     * Stores the preferences as value, then checks for a marker file in the no-backup directory;
     * Android's automatic backup leaves that directory out, so a missing marker next to non-empty
     * preferences is treated as a restored app.
     */
    constructor(context: Context) {
        this.kind = 27
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        this.value = sharedPreferences
        val noBackupFilesDir = context.noBackupFilesDir
        val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    val empty = synchronized(this) {
                        sharedPreferences.all.isEmpty()
                    }
                    // Clearing happens only when the marker was just created; commit writes
                    // synchronously, so the old state is gone before construction returns.
                    if (!empty) {
                        Log.i(TAG, "App restored, clearing state")
                        synchronized(this) {
                            sharedPreferences.edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker is only logged at debug level, and the
                // preferences are left as they are.
                if (Log.isLoggable(TAG, 3)) {
                    Log.d(TAG, "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    override fun findMatchingHandler(classRef: ClassRef): ClassDataEntry? {
        var classData: ClassDataEntry?
        val provider = value as FragmentProvider
        val packageName = classRef.packageName
        val list = ArrayList<PackageFragment>()
        provider.collectFragments(packageName, list)
        // Asks every fragment of the class's package in collection order and returns the first
        // non-null entry; fragments that are not deserialized fragments are skipped, and null
        // results when none matches.
        for (fragment in list) {
            if (fragment is DeserializedFragment) {
                classData = fragment.classDataSource.findMatchingHandler(classRef)
            } else {
                classData = null
            }
            if (classData != null) {
                return classData
            }
        }
        return null
    }

    override fun fling(f: Float): Boolean {
        // A zero velocity is refused without touching the current scroll; otherwise the running
        // animation is stopped before the new fling starts.
        if (f == 0.0f) {
            return false
        }
        abortScroll()
        (value as NestedScrollView).j(f.toInt())
        return true
    }

    override val delegate: ScopeContext
        get() = value as ScopeContext

    override fun getPositionOf(view: View): Int {
        val layoutParams: ListLayoutParams = view.getLayoutParams() as ListLayoutParams
        // Measures the view's top edge including its decoration inset and top margin; for example
        // top 100, inset 8 and margin 4 give 88.
        return view.getTop() - (view.getLayoutParams() as ListLayoutParams).decorInsets.top - layoutParams.topMargin
    }

    override fun getVerticalScrollFactor(): Float {
        return -(value as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun indexOfView(view: View): Int {
        val layoutParams: ListLayoutParams = view.getLayoutParams() as ListLayoutParams
        // Mirrors getPositionOf at the bottom edge: bottom 200, inset 8 and margin 4 give 212.
        return view.getBottom() + (view.getLayoutParams() as ListLayoutParams).decorInsets.bottom + layoutParams.bottomMargin
    }

    override fun getViewAt(i: Int): View? {
        return (value as ListLayoutManager).childAt(i)
    }

    override fun getChildCount(): Int {
        return (value as ListLayoutManager).topPadding()
    }

    suspend fun awaitCreated() {
        throw NullPointerException()
    }

    fun markCreated() {
        val state = value as AtomicState
        val created = CreationState.CREATED
        if (AtomicState.UPDATER.getAndSet(state, created) == CreationState.CREATING) {
            throw NullPointerException()
        }
    }

    override fun onNext(o: Any?) {
        // Only kind 15 reacts; other kinds ignore the value.
        when (kind) {
            15 -> {
                val completer = value as ResultCompleter
                try {
                    // An exception thrown while completing turns into a failure of the same
                    // completer with that exception.
                    completer.complete(o)
                } catch (e: Throwable) {
                    completer.fail(e)
                }
            }
            else -> {}
        }
    }

    override fun apply(o: Any?): Any? {
        val fragment: BaseFragment = value as HostedFragment
        val host = fragment.host
        // Uses the host's activity registry when a host is attached, and falls back to
        // requireHostActivity otherwise.
        if (host != null) {
            return host.activity.resultRegistry
        }
        return fragment.requireHostActivity().resultRegistry
    }

    override fun onFailure(e: Throwable) {
        when (kind) {
            15 -> {
                (value as ResultCompleter).fail(e)
            }
            else -> {
                // Every kind other than 15 treats value as a camera provider and shuts it down: a
                // task on the main thread first, then the core's shutdown, then clearing the
                // provider's cached state.
                val provider = value as CameraProviderState
                val task = TargetTask(22, provider)
                // Runs inline on the main thread; from any other thread it posts the task and
                // blocks up to 30 seconds on a latch, throwing if the post fails, the wait times
                // out or the thread is interrupted.
                if (Threads.isMainThread()) {
                    task.run()
                } else {
                    val latch = CountDownLatch(1)
                    val postSuccess = Handler(Looper.getMainLooper()).post(LatchedRunnable(task, 0, latch))
                    StateGuard.check("Unable to post to main thread", postSuccess)
                    try {
                        if (!latch.await(30000L, TimeUnit.MILLISECONDS)) {
                            throw IllegalStateException("Timeout to wait main thread execution")
                        }
                    } catch (e1: InterruptedException) {
                        throw WrappedException(e1, 7)
                    }
                }
                val cameraX = provider.cameraX as CameraCore?
                val future: ResultFuture
                if (cameraX != null) {
                    val repository = cameraX.cameraRepository
                    // A provider task is queued on the repository's executor before the core
                    // itself is shut down.
                    TaskRunner.execute(repository.executor, ProviderTask(2, provider))
                    val core = provider.cameraX as CameraCore
                    synchronized(core.lock) {
                        // Callbacks tagged retry_token are removed under the core lock before the
                        // state is read.
                        core.handler.removeCallbacksAndMessages("retry_token")
                        val ordinal = StateOrdinals.ordinalOf(core.state)
                        // Ordinal 0 moves straight to state 5 with an already completed null
                        // future; ordinal 1 throws; ordinals 2 and 3 move to state 5, release the
                        // scheduler and create a new shutdown future; any other ordinal returns
                        // the shutdown future already stored.
                        if (ordinal != 0) {
                            if (ordinal == 1) {
                                throw IllegalStateException("CameraX could not be shutdown when it is initializing.")
                            }
                            if (ordinal == 2 || ordinal == 3) {
                                core.state = 5
                                CameraCore.release(core.scheduler)
                                core.shutdownFuture = FutureAdapter.getFuture(CameraTask(6, core))
                            }
                            future = core.shutdownFuture
                        } else {
                            core.state = 5
                            future = ImmediateFuture.NULL
                        }
                    }
                } else {
                    future = ImmediateFuture.NULL
                }
                // The provider's futures and caches are reset under its own lock, so the stored
                // shutdown future is the one just computed.
                synchronized(provider.lock) {
                    provider.initFuture = null
                    provider.shutdownFuture = future
                    (provider.cameraInfoMap as HashMap<*, *>).clear()
                    (provider.configs as HashSet<*>).clear()
                }
                provider.setInstances(null, null)
            }
        }
    }

    /**
     * Stores the bitmap together with its byte count computed from the bitmap.
     */
    override fun onBitmapLoaded(key: CacheKey, bitmap: Bitmap, map: Map<*, *>) {
        (value as WeakBitmapCache).store(key, bitmap, map, BitmapSizes.byteCountOf(bitmap))
    }

    override fun getCached(key: CacheKey): CacheValue? {
        return null
    }

    override fun trimMemory(level: Int) {
    }

    override fun getFirstVisiblePosition(): Int {
        val manager = value as ListLayoutManager
        return manager.height - manager.bottomPadding()
    }

    override fun visitEnum(name: SymbolName, enumClass: ClassRef, entryName: SymbolName) {
    }

    override fun visitAnnotation(classRef: ClassRef, source: SymbolName): MetadataArgumentVisitor? {
        return null
    }

    override fun visitClassLiteral(name: SymbolName, literal: ClassLiteral) {
    }

    override fun visitEnd() {
    }

    override fun setAttribute(name: SymbolName, o: Any?) {
        val reader = value as MetadataHeaderReader
        val s = name.asString()
        // Each recognised key is applied only when the value has the expected type; values of any
        // other type are ignored, and pn is accepted but discarded.
        if ("k" == s) {
            if (o is Int) {
                // An id missing from BY_ID yields null, which is replaced by HeaderKind.UNKNOWN.
                val headerKind = HeaderKind.BY_ID[o] as HeaderKind?
                reader.headerKind = headerKind ?: HeaderKind.UNKNOWN
            }
        } else if ("mv" == s) {
            if (o is IntArray) {
                reader.metadataVersion = o
            }
        } else if ("xs" == s) {
            if (o is String) {
                // An empty string leaves any earlier extraString unchanged.
                if (o.length > 0) {
                    reader.extraString = o
                }
            }
        } else if ("xi" == s) {
            if (o is Int) {
                reader.extraInt = o
            }
        } else if ("pn" == s) {
        }
    }

    override fun hasConnectionPool(): Boolean {
        return true
    }

    override fun openDatabase(s: String): SqlConnection? {
        val database = value as DatabaseOpenHelper
        val databaseName = database.databaseName
        // A null name means the helper is in-memory, so only the :memory: name is accepted.
        if (databaseName == null) {
            if (s != ":memory:") {
                Failures.rejectArgument(Strings.concat("This driver is configured to open an in-memory database but a file-based named '", s, "' was requested."))
                return null
            }
        } else if (databaseName != s && StringOps.substringAfterLast('/', databaseName, databaseName) != StringOps.substringAfterLast('/', s, s)) {
            DriverErrors.nameMismatch(database.databaseName, "' but '", s, "' was requested.", "This driver is configured to open a database named '")
            return null
        }
        // Every successful open wraps the helper's writable database.
        return WrappedSqlConnection(database.writableDatabase())
    }

    fun toArray(): InitializerFactory {
        // LinkedHashMap keeps registration order, so initializers come out in the order they were
        // added, and the copy gives the factory its own array.
        val collection = (value as LinkedHashMap<*, ViewModelInit>).values
        val initializers = collection.toTypedArray()
        return InitializerFactory(2, Arrays.copyOf(initializers, initializers.size))
    }

    fun balance(piece: ByteSeq) {
        // Balanced pieces go onto the stack, merging with shorter pieces on top; an unbalanced
        // rope is split and its halves fed in left then right; any other unbalanced type is
        // rejected.
        if (piece.isBalanced()) {
            val size = piece.size()
            val minLengths = RopeSeq.MIN_LENGTH_BY_DEPTH
            var depth = Arrays.binarySearch(minLengths, size)
            // binarySearch returns minus the insertion point minus one when size is absent, and
            // these two steps turn that into insertion point minus one; a size between entries 3
            // and 4 gives -5, then -4, then depth 3, the index of the largest minimum length below
            // size.
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // limit is the minimum length one depth above the piece.
            val limit = minLengths[depth + 1]
            val stack = value as Stack<ByteSeq>
            // When the top of the stack is shorter than that limit, the short pieces are first
            // joined together and then joined with the new piece.
            if (!stack.isEmpty() && stack.peek().size() < limit) {
                val lowerLimit = minLengths[depth]
                var merged: ByteSeq = stack.pop()
                // Pops and prepends further pieces while they are shorter than the piece's own
                // depth minimum, so the merged prefix keeps left-to-right order.
                while (!stack.isEmpty() && stack.peek().size() < lowerLimit) {
                    val next = stack.pop()
                    merged = RopeSeq(next, merged)
                }
                var rope = RopeSeq(merged, piece)
                // The new rope keeps absorbing stack entries until the top is at least the minimum
                // length one depth above the rope, and is then pushed.
                while (!stack.isEmpty()) {
                    val lengths = RopeSeq.MIN_LENGTH_BY_DEPTH
                    var ropeDepth = Arrays.binarySearch(lengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val nextLimit = lengths[ropeDepth]
                    if (stack.peek().size() >= nextLimit) {
                        break
                    }
                    val next = stack.pop()
                    rope = RopeSeq(next, rope)
                }
                stack.push(rope)
                return
            }
            // An empty stack or a long enough top means the piece is pushed as it is.
            stack.push(piece)
            return
        }
        if (piece is RopeSeq) {
            balance(piece.left)
            balance(piece.right)
            return
        }
        val s = piece.javaClass.toString()
        Failures.rejectType(Strings.append(StringBuilder(s.length + 49), "Has a new type of ByteString been created? Found ", s))
    }

    override fun onAppSettings(o: Any?): PendingTask {
        val settings = o as AppSettings?
        val controller = (value as FatalEventTask).controller
        // Null settings log a warning and return a task already completed with null, so nothing is
        // sent.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return CommonUtils.forResult(null)
        }
        val filter = CrashController.MARKER_FILTER
        val eventsTask = controller.logAppExceptionEvents()
        val coordinator = controller.reportingCoordinator
        val reportsTask = coordinator.sendReports(null, controller.backgroundWorker.value as TaskExecutor)
        // Exception events and report sending run side by side, and the result completes when both
        // tasks do.
        val result = CommonUtils.whenAll(Arrays.asList(eventsTask, reportsTask))
        return result
    }

    constructor(helper: DatabaseOpenHelper) {
        this.kind = 28
        this.value = helper
    }

    constructor(flag: Boolean) {
        this.kind = 4
        this.value = AtomicBoolean(flag)
    }

    /**
     * value starts as an atomic holding CreationState.PENDING.
     */
    constructor(guard: StateGuard) {
        this.kind = 26
        this.value = CommonUtils.atomicOf(CreationState.PENDING)
    }

    /**
     * Leaves value null; only the kind is stored.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
        this.value = null
    }

    constructor(task: FatalEventTask, str: String?) {
        this.kind = 10
        this.value = task
    }

    override fun createFactory(name: SymbolName): ArrayArgumentVisitor? {
        val s = name.asString()
        // d1 and d2 get array visitors bound to this holder with indexes 0 and 1; other names
        // return null.
        if ("d1" == s) {
            return MetadataArrayVisitor(this, 0)
        } else if ("d2" == s) {
            return MetadataArrayVisitor(this, 1)
        }
        return null
    }

    companion object {
        private const val TAG = "FirebaseMessaging"
        @JvmField
        var instance: MultiRoleHolder? = null
        @JvmField
        val EMPTY_HOLDER: BuiltInInfoFactory = BuiltInInfoFactory(1)
        @JvmField
        val DEFAULT_SETTINGS: Settings = Settings(0, false, false, 0, 0)

        /**
         * Synchronized on the companion, so concurrent first calls share one holder of kind 0 with
         * a null value.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MultiRoleHolder {
            var instance = this.instance
            if (instance == null) {
                instance = MultiRoleHolder(0, false)
                this.instance = instance
            }
            return instance
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kinds 6, 16, 19, 25 and 29 get fixed initial values; every other kind builds a composite
        // info factory.
        when (kind) {
            6 -> this.value = EmptyValue.INSTANCE
            16 -> this.value = LinkedHashMap<Any, Any>()
            19 -> {
                val registry = QuirkRegistry.getInstance()
                val quirk = registry.get(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
                this.value = quirk
            }
            25 -> this.value = Stack<Any>()
            29 -> {
                // The task is given this holder and wrapped, and the wrapper becomes value.
                val task = OwnerTask(2, this)
                this.value = TaskWrapper(task)
            }
            else -> {
                val runtime = SchemaRuntime.INSTANCE
                // Falls back to the empty factory when the descriptor-based one is not on the classpath
                val factory: InfoFactory = try {
                    val clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                    val method = clazz.getDeclaredMethod("getInstance", *arrayOfNulls(0))
                    val instance = method.invoke(null, *arrayOfNulls(0))
                    instance as InfoFactory
                } catch (e: Exception) {
                    EMPTY_HOLDER
                }
                // The built-in default factory comes first, and the descriptor-based or empty
                // factory second.
                val factories = arrayOf<InfoFactory>(BuiltInInfoFactory.DEFAULT, factory)
                val composite = CompositeInfoFactory()
                composite.factories = factories
                val charset: Charset = ProtoInternal.CHARSET
                this.value = composite
            }
        }
    }
}
