package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.ui.LoginActivity;
import com.fendavio.infrastructure.persistence.UserRepository;
import com.fendavio.infrastructure.protocol.MobileModelDescriptor;
import com.fendavio.infrastructure.protocol.MobileModelManifest;
import com.fendavio.infrastructure.protocol.MobileModelManifestRequest;
import com.fendavio.infrastructure.protocol.ProtocolConnection;
import com.fendavio.realm.dbmodel.Report;
import com.google.android.material.navigation.NavigationView;

import io.realm.RealmQuery;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Holds one value whose type depends on kind. Each method casts value to the type it needs, so
 * calling a method on a holder of another kind throws ClassCastException. Kind is 4 for pq, 6 for
 * mf0, 13 for TextView and 20 for pj2; other constructors take it as passed.
 */
public final class TypedHolder
        implements ad3, oq, jg1, gx, i3, k5, dh, xl4, zx2,
        hx1, bd5 {

    public final int kind;
    public final Object value;

    public static volatile TypedHolder instance;
    public static final vi6 NO_OP_LOGGER = new vi6();

    private static final String SDF_TIMESTAMP = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /**
     * Kind 4. A null manager throws NullPointerException before any field is set.
     */
    public TypedHolder(pq manager) {
        this.kind = 4;
        Objects.requireNonNull(manager);
        this.value = manager;
    }

    public TypedHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static void printLogRecord(String message, ui6 record) {
        StringBuilder sb = new StringBuilder();
        // record.b is in nanoseconds; dividing by 1,000,000 gives milliseconds, e.g. 1,500,000,000
        // ns becomes 1,500 ms.
        Date timestamp = new Date(record.b / 1000000L);
        // A new SimpleDateFormat is made per call, since instances are not thread-safe. It uses
        // the default time zone, and Z prints the offset, e.g. "+0000".
        String formatted = new SimpleDateFormat(SDF_TIMESTAMP).format(timestamp);
        sb.append(formatted);
        sb.append(": logging error [");
        fj6 logSite = record.d;
        // Without a log site nothing is printed and Logger3.illegalState is called instead.
        if (logSite != null) {
            zg2.N(1, logSite, sb);
            StringBuilder result = sb.append("]: ").append(message);
            System.err.println(result);
            System.err.flush();
            return;
        }
        Logger3.illegalState("cannot request log site information prior to postProcess()");
    }

    public TypedHolder(pj2 builder) {
        this.kind = 20;
        this.value = new ArrayList<>(1);
    }

    public File getNativeLibraryFile(Context context, String abi) {
        String mappedName = System.mapLibraryName("realm-jni");

        if (abi == null || abi.length() == 0) {
            // getDir creates the app-private directory if needed. Without an ABI the plain mapped
            // name is used, e.g. "librealm-jni.so".
            File fallback = new File(context.getDir("lib", 0), mappedName);
            return fallback;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(mappedName);
        sb.append(".");
        // With an ABI the ABI is appended, e.g. "librealm-jni.so.arm64-v8a", so each ABI gets its
        // own file.
        sb.append(abi);

        String resolvedName = sb.toString();
        File result = new File(context.getDir("lib", 0), resolvedName);
        return result;
    }

    /**
     * Loads realm-jni once per holder; value must be the HashSet made by the kind 27 constructor.
     * When System.loadLibrary fails, the library is extracted through g81.l into the app's "lib"
     * dir and loaded by absolute path.
     */
    public void loadRealmLibrary(Context context, String abi) {
        try {
            HashSet loadedLibraries = (HashSet) this.value;

            boolean alreadyTracked = loadedLibraries.contains("realm-jni");

            if (alreadyTracked) {
                logFormat("%s already loaded previously!", "realm-jni");
                return;
            }

            try {
                System.loadLibrary("realm-jni");
                loadedLibraries.add("realm-jni");
                logFormat("%s (%s) was loaded normally!", "realm-jni", abi);
                return;
            } catch (UnsatisfiedLinkError linkError) {

                String stackTrace = Log.getStackTraceString(linkError);
                logFormat("Loading the library normally failed: %s", stackTrace);
                logFormat("%s (%s) was not loaded normally, re-linking...", "realm-jni", abi);

                File libraryFile = getNativeLibraryFile(context, abi);
                // A file extracted by an earlier run is loaded directly, without extracting again.
                boolean libraryExists = libraryFile.exists();

                if (!libraryExists) {

                    File libRootDir = context.getDir("lib", 0);
                    File targetFile = getNativeLibraryFile(context, abi);
                    String mappedName = System.mapLibraryName("realm-jni");

                    // Every file matched by the filter except the target path is deleted.
                    File[] existingFiles = libRootDir.listFiles(new wt3(mappedName, 0));

                    if (existingFiles != null) {
                        for (File junk : existingFiles) {
                            String junkPath = junk.getAbsolutePath();
                            String targetPath = targetFile.getAbsolutePath();
                            boolean isStale = !junkPath.equals(targetPath);
                            if (isStale) {
                                junk.delete();
                            }
                        }
                    }

                    // When SUPPORTED_ABIS is empty, the older CPU_ABI and, when set, CPU_ABI2
                    // fields stand in.
                    String[] localAbis = Build.SUPPORTED_ABIS;
                    if (localAbis.length <= 0) {

                        String secondaryAbi = Build.CPU_ABI2;
                        boolean hasSecondary = secondaryAbi != null
                                && secondaryAbi.length() != 0;

                        if (hasSecondary) {
                            localAbis = new String[] { Build.CPU_ABI, secondaryAbi };
                        } else {
                            localAbis = new String[] { Build.CPU_ABI };
                        }
                    }

                    String libraryName = System.mapLibraryName("realm-jni");

                    vd platform = null;
                    Throwable cleanupError = null;

                    try {
                        platform = g81.l(context, localAbis, libraryName);
                        if (platform != null) {

                            ZipFile zip = (ZipFile) platform.Y;

                            // Extraction is retried up to five times before loading whatever is on disk
                            for (int attempt = 0; attempt < 5; attempt++) {
                                logFormat("Found %s! Extracting...", libraryName);

                                try {
                                    // Failing to create the file skips this attempt without
                                    // copying. After five failed attempts the loop ends and
                                    // System.load below runs on whatever file is there.
                                    if (!libraryFile.exists() && !libraryFile.createNewFile()) {
                                        continue;
                                    }
                                } catch (IOException createError) {
                                    continue;
                                }

                                InputStream is = null;
                                FileOutputStream fos = null;
                                boolean copyResolved = false;

                                try {
                                    is = zip.getInputStream((ZipEntry) platform.Z);
                                    fos = new FileOutputStream(libraryFile);
                                    byte[] chunk = new byte[4096];
                                    long bytesWritten = 0L;

                                    while (true) {
                                        int read = is.read(chunk);
                                        if (read == -1) {
                                            break;
                                        }
                                        fos.write(
                                                chunk,
                                                0,
                                                read);

                                        bytesWritten += read;
                                    }

                                    fos.flush();
                                    // Data is synced to disk before the length is compared and
                                    // before the file is loaded.
                                    fos.getFD().sync();
                                    // The copy counts only when the bytes written equal the file's
                                    // length. FileOutputStream truncated the file first, so
                                    // leftovers from earlier attempts can't inflate it.
                                    copyResolved = bytesWritten == libraryFile.length();
                                } catch (IOException copyError) {
                                    // a failed copy is retried on the next attempt
                                } finally {
                                    g81.j(is);
                                    g81.j(fos);
                                }

                                if (copyResolved) {
                                    // Readable and executable by everyone, writable by the owner
                                    // only.
                                    libraryFile.setReadable(true, false);
                                    libraryFile.setExecutable(true, false);
                                    libraryFile.setWritable(true);
                                    break;
                                }
                            }
                        } else {

                            String[] resolutionFailureMessages;

                            try {
                                resolutionFailureMessages =
                                        g81.p(context, libraryName);
                            } catch (Exception analysisError) {
                                resolutionFailureMessages =
                                        new String[] { analysisError.toString() };
                            }

                            throw new uh0(libraryName, localAbis, resolutionFailureMessages);
                        }
                    } catch (Throwable t) {
                        cleanupError = t;
                    }

                    // On failure the zip is closed, if one was opened, and the original error is
                    // rethrown; a close error is ignored.
                    if (cleanupError != null) {
                        if (platform != null) {
                            try {
                                ((ZipFile) platform.Y).close();
                            } catch (IOException ignored) {
                            }
                        }
                        throw cleanupError;
                    }

                    // platform is non-null here, since the null branch always throws.
                    try {
                        ((ZipFile) platform.Y).close();
                    } catch (IOException ignored) {
                    }
                }

                String absPath = libraryFile.getAbsolutePath();
                System.load(absPath);

                loadedLibraries.add("realm-jni");
                logFormat("%s (%s) was re-linked!", "realm-jni", abi);
                return;
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public a23 n() {
        throw null;
    }

    @Override
    public fr2 apply(Object source) {
        qs1 transformer = (qs1) this.value;
        return b94.p(transformer.apply_2(source));
    }

    @Override
    public void a(ck0 event) {
        boolean resetRequired = event.Y == 0;
        pq self = (pq) this.value;
        if (resetRequired) {
            self.k(null, self.l());
            return;
        }
        nq observer = self.p;
        if (observer != null) {
            observer.c(event);
        }
    }

    @Override
    public boolean f(View view) {
        DrawerLayout drawer = (DrawerLayout) this.value;
        if (DrawerLayout.l(view) && drawer.h(view) != 2) {
            drawer.c(view, true);
            return true;
        }
        return false;
    }

    @Override
    public View G(int index) {
        return ((px3) this.value).v(index);
    }

    /**
     * Applies window insets. The margins of y0 follow the insets computed for E0, a status guard
     * view G0 covers the top inset, and the top inset passed on may be cleared.
     */
    @Override
    public pi5 F(View target, pi5 initial) {
        int rawTop = initial.d();
        jd self = (jd) this.value;
        Context ctx = self.o0;
        int adjustedTop = initial.d();
        View anchor = self.y0;
        boolean showGuard;
        if (anchor != null
                && anchor.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params =
                    (ViewGroup.MarginLayoutParams) self.y0.getLayoutParams();
            boolean changed;
            if (self.y0.isShown()) {
                if (self.g1 == null) {
                    self.g1 = new Rect();
                    self.h1 = new Rect();
                }
                Rect tempInsets = self.g1;
                Rect resultInsets = self.h1;
                tempInsets.set(initial.b(), initial.d(), initial.c(), initial.a());
                ViewGroup host = self.E0;
                // From API 29 the platform call is used. Before that, the hidden
                // computeFitSystemWindows is found by reflection once: rf5.a marks the lookup as
                // done so a missing method is not searched again, and rf5.b caches it.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean fallbackChecked = rf5.a;
                    nf5.a(host, tempInsets, resultInsets);
                } else {
                    if (!rf5.a) {
                        rf5.a = true;
                        try {
                            rf5.b = View.class.getDeclaredMethod(
                                    "computeFitSystemWindows",
                                    Rect.class,
                                    Rect.class);
                            if (!rf5.b.isAccessible()) {
                                rf5.b.setAccessible(true);
                            }
                        } catch (NoSuchMethodException ignored) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method fallbackMethod = rf5.b;
                    if (fallbackMethod != null) {
                        try {
                            fallbackMethod.invoke(
                                    host,
                                    tempInsets,
                                    resultInsets);
                        } catch (Exception error) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", error);
                        }
                    }
                }
                // The values are read back from tempInsets after the call above.
                int insetTop = tempInsets.top;
                int left = tempInsets.left;
                int right = tempInsets.right;
                ViewGroup hostGroup = self.E0;
                WeakHashMap viewRegistry = pd5.a;
                pi5 rootInsets = id5.a(hostGroup);
                int systemLeft;
                if (rootInsets == null) {
                    systemLeft = 0;
                } else {
                    systemLeft = rootInsets.b();
                }
                int systemRight;
                if (rootInsets == null) {
                    systemRight = 0;
                } else {
                    systemRight = rootInsets.c();
                }
                if (params.topMargin == insetTop
                        && params.leftMargin == left
                        && params.rightMargin == right) {
                    changed = false;
                } else {
                    params.topMargin = insetTop;
                    params.leftMargin = left;
                    params.rightMargin = right;
                    changed = true;
                }
                // The guard is created once, on the first pass with a positive top inset. It
                // starts GONE, as wide as the parent (-1), as tall as the top margin, at top-left
                // gravity (51), with the root's left and right system insets as margins. Later
                // passes only resize it.
                if (insetTop > 0 && self.G0 == null) {
                    self.G0 = new View(ctx);
                    self.G0.setVisibility(8);
                    FrameLayout.LayoutParams guardParams =
                            new FrameLayout.LayoutParams(
                            -1,
                            params.topMargin,
                            51);
                    guardParams.leftMargin = systemLeft;
                    guardParams.rightMargin = systemRight;
                    self.E0.addView(self.G0, -1, guardParams);
                } else {
                    View guard = self.G0;
                    if (guard != null) {
                        ViewGroup.MarginLayoutParams guardParams =
                                (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                        int topMargin = params.topMargin;
                        boolean heightMismatch =
                                guardParams.height != topMargin ||
                                        guardParams.leftMargin != systemLeft ||
                                        guardParams.rightMargin != systemRight;

                        if (heightMismatch) {
                            guardParams.height = topMargin;
                            guardParams.leftMargin = systemLeft;
                            guardParams.rightMargin = systemRight;
                            self.G0.setLayoutParams(guardParams);
                        }
                    }
                }
                View guardFinal = self.G0;
                boolean hasGuard = guardFinal != null;
                // Painted while not VISIBLE, which includes a freshly created GONE guard. Flag
                // 8192 is the light status bar bit and picks the light color.
                if (hasGuard && guardFinal.getVisibility() != 0) {
                    View guardToPaint = self.G0;
                    boolean lightBackground =
                            (guardToPaint.getWindowSystemUiVisibility() & 8192) != 0;

                    int resolvedColor;
                    if (lightBackground) {
                        resolvedColor = ctx.getColor(
                                R.color.abc_decor_view_status_guard_light);
                    } else {
                        resolvedColor = ctx.getColor(
                                R.color.abc_decor_view_status_guard);
                    }
                    guardToPaint.setBackgroundColor(resolvedColor);
                }

                // Unless L0 is set, a guard consumes the top inset, so the top passed on becomes
                // 0.
                if (!self.L0 && hasGuard) {
                    adjustedTop = 0;
                }
                showGuard = hasGuard;
            } else if (params.topMargin != 0) {
                params.topMargin = 0;
                showGuard = false;
                changed = true;
            } else {
                showGuard = false;
                changed = false;
            }
            // setLayoutParams requests a new layout, so it is called only when a margin actually
            // changed.
            if (changed) {
                self.y0.setLayoutParams(params);
            }
        } else {
            showGuard = false;
        }
        View guard = self.G0;
        if (guard != null) {
            int visibility;
            if (showGuard) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            guard.setVisibility(visibility);
        }
        pi5 fallback = initial;
        // New insets are built only when the top changed; otherwise the original object is passed
        // on.
        if (rawTop != adjustedTop) {
            fallback = initial.f(
                    initial.b(),
                    adjustedTop,
                    initial.c(),
                    initial.a());
        }
        return pd5.k(target, fallback);
    }

    @Override
    public int H(View child) {
        // Right edge including the decoration inset b and the right margin, e.g. right 300, inset
        // 8 and margin 16 give 324.
        qx3 lp = (qx3) child.getLayoutParams();
        int right = child.getRight();
        int extraRight = ((qx3) child.getLayoutParams()).b.right;
        int margin = lp.rightMargin;
        right += extraRight + margin;
        return right;
    }

    @Override
    public int k(View child) {
        // Left edge minus the decoration inset and left margin, e.g. 100 - 8 - 16 = 76.
        qx3 lp = (qx3) child.getLayoutParams();
        int left = child.getLeft();
        int extraLeft = ((qx3) child.getLayoutParams()).b.left;
        int start = left - extraLeft - lp.leftMargin;
        return start;
    }

    @Override
    public int o() {
        return ((px3) this.value).F();
    }

    @Override
    public int z() {
        px3 source = (px3) this.value;
        return source.n - source.G();
    }

    @Override
    public Object m(xc3 types) {
        mh0 mapper = new mh0(types);
        types.k(new mr5(8, mapper));
        return mapper;
    }

    @Override
    public Type l() {
        return (Type) this.value;
    }

    @Override
    public void e(Object result) {
        j5 activityResult = (j5) result;
        vq1 manager = (vq1) this.value;
        // Results are matched to requests in launch order by taking the oldest pending one. With
        // none pending, or when no fragment with that id exists, the result is dropped with a
        // warning.
        qq1 request = (qq1) manager.E.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
            return;
        }
        String who = request.X;
        int requestCode = request.Y;
        cq1 fragment = manager.c.k(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            return;
        }
        fragment.B(requestCode, activityResult.X, activityResult.Y);
    }

    /**
     * Lays the item out at its end position (its current position when postInfo is null) before
     * handing the move to animator.g, so the animation runs from the start offset to the final
     * place. Items that don't move, or for which holder.i() is true, are queued in animator.h
     * instead.
     */
    public void animateAppearance(ey3 holder, ms3 preInfo, ms3 postInfo) {
        RecyclerView host = (RecyclerView) this.value;
        host.j0.o(holder);
        host.h(holder);
        holder.o(false);
        hw0 animator = (hw0) host.T0;
        int startLeft = preInfo.b;
        int startTop = preInfo.c;
        View itemView = holder.a;
        int endLeft =
                postInfo == null
                        ? itemView.getLeft()
                        : postInfo.b;
        int endTop =
                postInfo == null
                        ? itemView.getTop()
                        : postInfo.c;
        boolean shouldAnimate = !holder.i()
                && (startLeft != endLeft || startTop != endTop);
        boolean skipped;
        if (shouldAnimate) {
            itemView.layout(
                    endLeft,
                    endTop,
                    itemView.getWidth() + endLeft,
                    itemView.getHeight() + endTop);
            skipped = animator.g(holder, startLeft, startTop, endLeft, endTop);
        } else {
            animator.l(holder);
            animator.h.add(holder);
            skipped = true;
        }

        if (skipped) {
            host.W();
        }
    }

    /**
     * Nested classes are looked up in the registry of their declaring class, recursing outward
     * until a class has no declaring class. Only such top-level classes use the classifier. A
     * nested class whose outer lookup fails yields null, with no fallback.
     */
    public s03 findAdapter(az3 key) {
        tp1 javaClass = key.c();
        Class<?> owner = key.a.getDeclaringClass();
        az3 ownerKey =
                owner != null ? new az3(owner) : null;
        if (ownerKey != null) {
            s03 declaringAdapter = findAdapter(ownerKey);
            tx2 declaringRegistry = declaringAdapter != null
                    ? declaringAdapter.m0()
                    : null;
            ae0 declaringEntry = declaringRegistry != null
                    ? declaringRegistry.d(
                            key.e(),
                            y63.FROM_JAVA_LOADER)
                    : null;
            if (declaringEntry instanceof s03) {
                return (s03) declaringEntry;
            }
        } else if (javaClass != null) {
            in2 classifier = (in2) this.value;
            hn2 firstDescriptor = (hn2) uf0.m0(ya6.E(classifier.c(javaClass.b())));
            if (firstDescriptor != null) {
                nn2 provider = firstDescriptor.n0.d;
                return provider.v(key.e(), key);
            }
        }
        return null;
    }

    public void flushPendingValue() {
        g32 retained = (g32) this.value;
        synchronized (retained.s) {
            // The pending value is read and cleared in one step under the lock on s, so it is
            // consumed once. L() runs only when the value differs from I().
            Integer snapshot = (Integer) retained.s.getAndSet(null);
            if (snapshot != null) {
                if (snapshot.intValue() != retained.I()) {
                    retained.L();
                }
                return;
            }
        }
    }

    @Override
    public Iterator E0() {
        uj1 source = (uj1) this.value;
        return new tj1(source);
    }

    public void scaleImage(float factor, float focusX, float focusY) {
        jj3 holder = (jj3) this.value;
        // Scaling is applied while holder.d() is below i0, or for any zoom-out factor below 1.
        // With i0 at 3 and d() at 3, a factor of 1.2 is ignored and 0.8 is applied.
        boolean belowMinimum = holder.d() < holder.i0;
        boolean allowZoomOut = factor < 1.0f;
        boolean canScale = belowMinimum || allowZoomOut;
        if (!canScale) {
            return;
        }
        holder.q0.postScale(factor, factor, focusX, focusY);
        holder.a();
    }

    /**
     * Kind 27 gives the HashSet used by loadRealmLibrary; kinds without a case get a
     * CopyOnWriteArrayList.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.value = a23.k();
                return;
            case 10:
                this.value = zg2.l(Looper.getMainLooper());
                return;
            case 11:
                this.value = new ConcurrentHashMap<>(16);
                return;
            case 27:
                this.value = new HashSet<>();
                return;
            default:
                this.value = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * preInfo may be null; postInfo must not be null when preInfo is set. Without a position
     * change the item starts at alpha 0 and is queued in animator.i.
     */
    public void animateChange(ey3 holder, ms3 preInfo, ms3 postInfo) {
        RecyclerView host = (RecyclerView) this.value;
        holder.o(false);
        hw0 animator = (hw0) host.T0;
        boolean negotiated;
        if (preInfo != null
                && (preInfo.b != postInfo.b || preInfo.c != postInfo.c)) {
            int startLeft = preInfo.b;
            int startTop = preInfo.c;
            int endLeft = postInfo.b;
            int endTop = postInfo.c;
            negotiated = animator.g(
                    holder,
                    startLeft,
                    startTop,
                    endLeft,
                    endTop);
        } else {
            animator.l(holder);
            View itemView = holder.a;
            itemView.setAlpha(0.0f);
            animator.i.add(holder);
            negotiated = true;
        }
        if (negotiated) {
            host.W();
        }
    }

    /**
     * Synchronized on the handler, so concurrent crashes are handled one at a time. mb5.a is given
     * the outcome of the submitted sp0 task; a timeout or other error is logged, not rethrown. Log
     * level 3 is DEBUG.
     */
    public void handleUncaughtException(
            n50 signal,
            Thread faultThread,
            Throwable fault) {

        up0 handler = (up0) this.value;
        synchronized (handler) {

            String report = "Handling uncaught exception \""
                    + fault
                    + "\" from thread "
                    + faultThread.getName();

            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", report, null);
            }

            gb3.y();

            long capturedAt = System.currentTimeMillis();

            bi6 outcome = ((ir0) handler.e.Y).b(
                    new sp0(handler, capturedAt, fault, faultThread, signal));

            try {
                mb5.a(outcome);
            } catch (TimeoutException timeout) {
                Log.e(
                        "FirebaseCrashlytics",
                        "Cannot send reports. Timed out while fetching settings.",
                        null);
            } catch (Exception unexpected) {
                Log.e(
                        "FirebaseCrashlytics",
                        "Error handling uncaught exception",
                        unexpected);
            }
        }
    }

    @Override
    public void A(by2 menu) {
    }

    /**
     * Handles drawer item selection, returning false only when no listener is set.
     */
    @Override
    public boolean g(by2 menu, MenuItem item) {
        r53 listener = ((NavigationView) this.value).q0;

        if (listener == null) {
            return false;
        }

        MainActivity parent = ((MainNavigationListener) listener).activity;

        int mainFlag = MainActivity.MAIN_FLAG_NONE;

        SessionManager sessionManager = parent.sessionManager;
        c43 controller = ya6.x(parent);
        n33 backStack = controller.b;
        int itemId = item.getItemId();

        UpdateService updateService = parent.localDbChecker;
        // A pending update overrides every item: the update screen is shown and the drawer closed.
        if (updateService.updateRepository.exists()) {
            String bundlePath = updateService.targetPath(updateService.updateRepository.get());
            if (updateService.storageRepository.exists(bundlePath)) {
                controller.c(R.id.updatePendingFragment, null, null);
                ((DrawerLayout) parent.binding.drawerLayout).d();
                return true;
            }
        }

        // Selecting the current destination only closes the drawer.
        if (backStack.f() != null && backStack.f().Y.a == itemId) {
            ((DrawerLayout) parent.binding.drawerLayout).d();
        } else {
            boolean syncSelected = itemId == R.id.syncFragment;
            boolean courseSelected =
                    itemId == R.id.courseSelectFragment;
            boolean debugSelected =
                    itemId == R.id.offlineSkuDebug;
            boolean maxSelected =
                    itemId == R.string.subscribe_to_max;
            boolean logoutSelected =
                    itemId == R.string.title_logout;

            if (syncSelected) {
                StoreRepository2 storeRepository =
                        parent.storeRepository;
                Long userId =
                        sessionManager.userRepository.getCurrentUserID();
                // Sync is refused with a short toast (duration 0) while the user has a locked
                // store.
                if (storeRepository.repository.getLockedStoreInfo(userId).isPresent()) {
                    Toast.makeText(parent, R.string.text_sync_active_check_in, 0).show();
                } else {
                    controller.c(itemId, null, null);
                }
            } else if (courseSelected) {
                Bundle navigationArgs = new Bundle();
                navigationArgs.putLong("userId", sessionManager.userRepository.getCurrentUserID());
                controller.c(itemId, navigationArgs, null);
            } else if (debugSelected) {
                Intent intent = new Intent();
                intent.setClassName(
                        parent,
                        "com.fendavio.app.debug.OfflineSkuDebugActivity");
                parent.startActivity(intent);
            } else if (maxSelected) {
                parent.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://max.ru/example_bot").buildUpon()
                                .appendQueryParameter("start",
                                        "merch_login_" + sessionManager.userRepository.getCurrentUser().getLogin())
                                .build()));
            } else if (logoutSelected) {
                Log.d("bb5", "Logout");
                UserRepository userRepository =
                        sessionManager.userRepository;
                // Logout order: UserSessionAction runs for the current user if there is one,
                // LogoutAction is scheduled on uc4.b, and the login state is cleared. Then the
                // login screen starts and this activity finishes.
                Optional.ofNullable(userRepository.getCurrentUser())
                        .ifPresent(new UserSessionAction(1, sessionManager));
                LogoutAction operation = new LogoutAction(sessionManager);
                lh0 deferred = new lh0(
                        0,
                        operation);
                lc4 completionScheduler = uc4.b;
                e80.w(
                        "scheduler is null",
                        completionScheduler);
                new ih0(deferred, 2, completionScheduler)
                        .b(new Logger2(20), new NoSuchElement(24));
                userRepository.setLoginState(Boolean.FALSE);
                parent.startActivity(new Intent(parent, LoginActivity.class));
                parent.finish();
            } else {
                // A destination the controller rejects is only printed; the drawer still closes.
                try {
                    controller.c(itemId, null, null);
                } catch (IllegalArgumentException illegalArgument) {
                    illegalArgument.printStackTrace();
                }
            }
            ((DrawerLayout) parent.binding.drawerLayout).d();
        }
        return true;
    }

    public static void logFormat(String fmt, Object... args) {
        String.format(Locale.US, fmt, args);
    }

    public void writeField(int fieldNumber, Object message, xc4 writer) throws IOException {
        mf0 model = (mf0) this.value;
        i1 tree = (i1) message;
        model.B(fieldNumber, 3);
        writer.g(tree, model.a);
        model.B(fieldNumber, 4);
    }

    /**
     * Kind 6. The output refers back to this holder through output.a.
     */
    public TypedHolder(mf0 output) {
        this.kind = 6;
        Charset charset = o72.a;
        this.value = output;
        output.a = this;
    }

    public TypedHolder(TextView view) {
        this.kind = 13;
        this.value = new r91(view);
    }

    @Override
    public Long c(Object payload) {
        sc3 source = (sc3) payload;
        return source.i0;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 21: {
                hn2 descriptor = (hn2) this.value;
                // Only kind 21 has a custom form: the descriptor followed by the key set of the
                // map from pt0.y.
                return descriptor + ": " + ((Map) pt0.y(descriptor.m0, hn2.q0[0])).keySet();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Throws the given Throwable unchanged, checked or not, without wrapping or declaring it. The
     * type parameter lets the compiler treat it as unchecked. It never returns; the return type
     * only lets callers write "throw rethrow$(e)".
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
