/*
 * Runs a CameraX capture screen that previews the camera, takes a picture and warns about picture
 * quality both while aiming and after capture. onCreate finds and binds the views, then either
 * starts the camera or requests permissions; in the second case onRequestPermissionsResult starts
 * it. startCamera resets all quality state and hands the provider future to bindCamera on the main
 * thread. With the default back camera, preview frames are analysed on the single camera executor
 * and reported to onImageIssues, which debounces blocking issues into pendingIssues;
 * updateWarningBanner merges them with the motion and shelf-angle flags and shows the
 * highest-priority one. onImageSaved stops the camera, switches to the review page and queues a
 * CaptureTask on the same executor, tagged with the current retryCount.
 */
package com.fendavio.app.camera;

import android.content.res.ColorStateList;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.fendavio.app.R;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Collection;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.resolutionselector.ResolutionSelector;
import androidx.camera.core.resolutionselector.ResolutionStrategy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikepenz.iconics.IconicsColor;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import android.util.Log;
import android.util.Size;
import android.view.MotionEvent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ActivityCameraBinding;
import unnamed.AnalysisResult;
import unnamed.ButtonClickListener;
import unnamed.CaptureTask;
import unnamed.InsetsListener;
import unnamed.OrientationListener;
import unnamed.QualityIssue;
import unnamed.SensorListener;
import unnamed.ShelfAngleDetector;

public final class CameraActivity extends AppCompatActivity {

    /**
     * Issues that must persist across three analysed frames before they enter pendingIssues;
     * MOTION is not among them, so in the preview it reaches the banner through the motionDetected
     * flag instead.
     */
    public static final Set blockingIssues;
    /**
     * Order in which updateWarningBanner searches for an issue to show: the first one present
     * wins, so MOTION outranks every other issue and SHELF_ANGLE ranks last.
     */
    public static final List issuesByPriority;
    /**
     * Permissions checked in onCreate and checked again in onRequestPermissionsResult; the array
     * is built once in the static block from the running SDK level.
     */
    public static final String[] requiredPermissions;
    /**
     * Views found in onCreate; every read goes through a guard that throws
     * UninitializedPropertyAccessException naming the field if it was never assigned.
     */
    public ActivityCameraBinding binding;
    /**
     * The capture use case, rebuilt on each bindCamera.
     */
    public ImageCapture cameraHelper;
    /**
     * The 320x240 analysis use case, rebuilt on each bindCamera but bound only when the default
     * back camera is selected.
     */
    public ImageAnalysis scanHelper;
    /**
     * Replaced on each bindCamera after the old one is disabled, and disabled again in
     * onImageSaved and onDestroy.
     */
    public OrientationListener orientationEventListener;
    /**
     * Single thread shared by the frame analyzer and the CaptureTask queued by onImageSaved, so
     * their work runs one task at a time, in submission order.
     */
    public ExecutorService cameraExecutor;
    /**
     * When -1, onDestroy keeps the intent's output file; any other value, including the default 0,
     * lets onDestroy delete it.
     */
    public int outputMode;
    public SensorManager sensorManager;
    public final float[] gravityValues;
    public boolean isCaptured;
    public float shelfAngle;
    /**
     * When true, updateWarningBanner adds MOTION to the preview page's issues, whatever
     * pendingIssues holds; startCamera clears it.
     */
    public boolean motionDetected;
    /**
     * When true, updateWarningBanner adds SHELF_ANGLE to the preview page's issues; startCamera
     * clears it.
     */
    public boolean shelfAngleDetected;
    /**
     * Blocking issues that have been seen in three frames in a row. Insertion order is kept, but
     * the banner chooses by issuesByPriority, not by this order.
     */
    public final LinkedHashSet pendingIssues;
    /**
     * Indexed by QualityIssue ordinal: the number of consecutive frames that contain the issue,
     * set back to zero by any frame that lacks it.
     */
    public final int[] issueCounts;
    /**
     * Indexed by ordinal: the number of consecutive frames without the issue, set back to zero by
     * any frame that has it.
     */
    public final int[] issueScores;
    /**
     * Starts as the same empty set as currentIssues and is pointed at currentIssues again in
     * onImageSaved.
     */
    public Set displayedIssues;
    /**
     * Issues shown on the review page once no check is running; its MOTION and SHELF_ANGLE members
     * are passed to CaptureTask.
     */
    public Set currentIssues;
    /**
     * Set by onImageSaved and cleared by startCamera; while it is true and the review page is
     * shown, the banner shows the checking message.
     */
    public boolean checkingQuality;
    /**
     * Incremented by each startCamera and each onImageSaved; the value current at capture travels
     * with its CaptureTask.
     */
    public int retryCount;
    /**
     * A single instance, so onPause unregisters exactly the listener that onResume registered.
     */
    public final SensorListener sensorListener;
    /**
     * Selects which camera bindCamera opens. It starts on the default back camera, and only that
     * selector gets frame analysis.
     */
    public CameraSelector qualityTracker;

    static {
        // Both collections are built once, when the class loads, and shared by every instance.
        blockingIssues =
                SetsKt.setOf(
                        new QualityIssue[]{
                                QualityIssue.TOO_DARK,
                                QualityIssue.OVEREXPOSED,
                                QualityIssue.BLUR,
                                QualityIssue.SHELF_ANGLE});
        issuesByPriority =
                CollectionsKt.listOf(
                        new QualityIssue[]{
                                QualityIssue.MOTION,
                                QualityIssue.TOO_DARK,
                                QualityIssue.OVEREXPOSED,
                                QualityIssue.BLUR,
                                QualityIssue.SHELF_ANGLE});
        // On API 28 and below, WRITE_EXTERNAL_STORAGE is added, so the array holds two entries
        // there and only CAMERA on API 29 and above.
        ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.CAMERA"});
        if (Build.VERSION.SDK_INT <= 28) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        requiredPermissions = (String[]) permissions.toArray(new String[0]);
    }

    public CameraActivity() {
        gravityValues = new float[3];
        pendingIssues = new LinkedHashSet();
        // Both arrays get one slot per QualityIssue constant, so any issue's ordinal can index
        // them.
        issueCounts = new int[QualityIssue.values().length];
        issueScores = new int[QualityIssue.values().length];
        displayedIssues = SetsKt.emptySet();
        currentIssues = displayedIssues;
        sensorListener = new SensorListener(this);
        // Field setup only; the views, sensor manager and executor are created in onCreate.
        qualityTracker = CameraSelector.DEFAULT_BACK_CAMERA;
    }

    /** Maps a quality issue to the string resource of its warning. */
    public static int getIssueMessageId(QualityIssue issue) {
        int msg;
        // Switches on the ordinal, so the mapping follows the declaration order of QualityIssue;
        // any ordinal above 4 throws NoWhenBranchMatchedException.
        switch (issue.ordinal()) {
            case 0:
                msg = R.string.camera_quality_motion;
                break;
            case 1:
                msg = R.string.camera_quality_too_dark;
                break;
            case 2:
                msg = R.string.camera_quality_overexposed;
                break;
            case 3:
                msg = R.string.camera_quality_blur;
                break;
            case 4:
                msg = R.string.camera_angle_warning;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return msg;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars, which updateSystemBars then hides.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        if (Build.VERSION.SDK_INT >= 28) {
            // Value 1 is the short-edges cutout mode, so the preview may also extend into a cutout
            // on the short edges of the screen.
            getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        }

        // Inflated without a parent; it becomes the content view only after every required child
        // has been found.
        View root = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        // missingId always holds the id being looked up next, so the exception at the end names
        // the first view that is missing; a layout without retry, for example, reports R.id.retry.
        int missingId = R.id.angle_warning_banner;
        LinearLayout banner = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.angle_warning_banner);
        if (banner != null) {
            missingId = R.id.angle_warning_icon;
            ImageView warningIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.angle_warning_icon);
            if (warningIcon != null) {
                missingId = R.id.angle_warning_text;
                TextView warningText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.angle_warning_text);
                if (warningText != null) {
                    missingId = R.id.bottom_controls_scrim;
                    // The scrim, and later the guideline, are checked for presence only and are
                    // not kept in the binding.
                    if (androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.bottom_controls_scrim) != null) {
                        missingId = R.id.image_capture_button;
                        ImageButton captureButton =
                                (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.image_capture_button);
                        if (captureButton != null) {
                            missingId = R.id.retry;
                            MaterialButton retryButton =
                                    (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.retry);
                            if (retryButton != null) {
                                missingId = R.id.save_iamge;
                                MaterialButton saveButton =
                                        (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.save_iamge);
                                if (saveButton != null) {
                                    missingId = R.id.switch_camera;
                                    MaterialButton switchCameraButton =
                                            (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.switch_camera);
                                    if (switchCameraButton != null) {
                                        missingId = R.id.vertical_centerline;
                                        if ((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.vertical_centerline)
                                                != null) {
                                            missingId = R.id.viewFinder;
                                            PreviewView viewFinder =
                                                    (PreviewView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.viewFinder);
                                            if (viewFinder != null) {
                                                missingId = R.id.viewFlipper;
                                                ViewFlipper viewFlipper =
                                                        (ViewFlipper) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.viewFlipper);
                                                if (viewFlipper != null) {
                                                    // The root is cast to ConstraintLayout because the
                                                    // binding stores it as that type.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                    ActivityCameraBinding newBinding = new ActivityCameraBinding();
                                                    newBinding.root = rootLayout;
                                                    newBinding.banner = banner;
                                                    newBinding.warningIcon = warningIcon;
                                                    newBinding.warningText = warningText;
                                                    newBinding.captureButton = captureButton;
                                                    newBinding.retryButton = retryButton;
                                                    newBinding.saveButton = saveButton;
                                                    newBinding.switchCameraButton = switchCameraButton;
                                                    newBinding.viewFinder = viewFinder;
                                                    newBinding.viewFlipper = viewFlipper;
                                                    binding = newBinding;
                                                    setContentView(rootLayout);
                                                    // "sensor" is the sensor service name; onResume and
                                                    // onPause depend on this field being set here.
                                                    sensorManager = (SensorManager) getSystemService("sensor");
                                                    // Created once per activity and shut down in
                                                    // onDestroy; bindCamera and onImageSaved both submit
                                                    // work to it.
                                                    cameraExecutor = Executors.newSingleThreadExecutor();
                                                    updateSystemBars();
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Both top margins are read from the inflated layout
                                                    // before the insets listener is attached, and
                                                    // InsetsListener receives them as its starting
                                                    // values.
                                                    int switchTopMargin =
                                                            ((ViewGroup.MarginLayoutParams)
                                                                    binding.switchCameraButton
                                                                            .getLayoutParams()).topMargin;
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    int bannerTopMargin =
                                                            ((ViewGroup.MarginLayoutParams)
                                                                    binding.banner
                                                                            .getLayoutParams()).topMargin;
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ConstraintLayout bindingRoot = binding.root;
                                                    InsetsListener insetsListener =
                                                            new InsetsListener(this, switchTopMargin, bannerTopMargin);
                                                    ViewCompat.setOnApplyWindowInsetsListener(bindingRoot, insetsListener);

                                                    // Starts the camera right away only if every permission is granted.
                                                    String[] permissions = requiredPermissions;
                                                    int index = 0;
                                                    while (true) {
                                                        if (index >= permissions.length) {
                                                            startCamera();
                                                            break;
                                                        }
                                                        String permission = permissions[index];
                                                        // 0 is PERMISSION_GRANTED. The first permission not
                                                        // yet granted triggers one request for the whole
                                                        // array with code 10, which
                                                        // onRequestPermissionsResult matches; the camera
                                                        // then starts from that callback instead of from
                                                        // here.
                                                        if (ContextCompat.checkSelfPermission(getBaseContext(), permission)
                                                                != 0) {
                                                            ActivityCompat.requestPermissions(this, permissions, 10);
                                                            break;
                                                        }
                                                        index++;
                                                    }

                                                    EdgeToEdge.enable(this);
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // Each button gets its own ButtonClickListener, told
                                                    // apart by the second argument: 0 for capture, 1 for
                                                    // switch camera, 2 for save and 3 for retry.
                                                    binding.captureButton
                                                            .setOnClickListener(new ButtonClickListener(this, 0));

                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    MaterialButton saveIconButton = binding.saveButton;
                                                    IconicsDrawable checkIcon = new IconicsDrawable(this, FontAwesome.Icon.faw_check);
                                                    // As a color int, -1 is opaque white, so the check,
                                                    // sync and switch-camera icons are drawn white.
                                                    checkIcon.color(IconicsColor.colorList(ColorStateList.valueOf(-1)));
                                                    saveIconButton.setIcon(checkIcon);

                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    MaterialButton retryIconButton = binding.retryButton;
                                                    IconicsDrawable syncIcon = new IconicsDrawable(this, FontAwesome.Icon.faw_sync);
                                                    syncIcon.color(IconicsColor.colorList(ColorStateList.valueOf(-1)));
                                                    retryIconButton.setIcon(syncIcon);

                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    MaterialButton switchIconButton =
                                                            binding.switchCameraButton;
                                                    IconicsDrawable switchIcon = new IconicsDrawable(this, GoogleMaterial.Icon.gmd_switch_camera);
                                                    switchIcon.color(IconicsColor.colorList(ColorStateList.valueOf(-1)));
                                                    switchIconButton.setIcon(switchIcon);

                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ImageView warningIconView = binding.warningIcon;
                                                    IconicsDrawable warningDrawable = new IconicsDrawable(this, GoogleMaterial.Icon.gmd_warning);
                                                    // The warning icon uses the brand warning color, not
                                                    // white.
                                                    int color = getColor(R.color.brand_warning);
                                                    warningDrawable.color(IconicsColor.colorList(ColorStateList.valueOf(color)));
                                                    warningIconView.setImageDrawable(warningDrawable);

                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding.switchCameraButton
                                                            .setOnClickListener(new ButtonClickListener(this, 1));
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding.saveButton
                                                            .setOnClickListener(new ButtonClickListener(this, 2));
                                                    if (binding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    binding.retryButton
                                                            .setOnClickListener(new ButtonClickListener(this, 3));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The "output" extra is used only if it is a Uri. A missing extra, a value of another type
        // or a Uri without a path skips the delete, and the delete's result is ignored.
        if (this.outputMode != -1) {
            Parcelable output = getIntent().getParcelableExtra("output");

            Uri outputUri;
            if (output instanceof Uri) {
                outputUri = (Uri) output;
            } else {
                outputUri = null;
            }

            String path;
            if (outputUri != null) {
                path = outputUri.getPath();
            } else {
                path = null;
            }
            if (path != null) {
                new File(path).delete();
            }
        }

        // Both teardown steps share one try. If bindCamera never ran, orientationEventListener is
        // still null, so its guard throws; the catch reports that to Crashlytics and prints it
        // rather than failing onDestroy.
        try {
            ExecutorService executor = this.cameraExecutor;
            if (executor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                throw null;
            }
            // shutdown() accepts no new tasks but lets an already queued CaptureTask or analysis
            // finish.
            executor.shutdown();
            OrientationEventListener listener = this.orientationEventListener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("orientationEventListener");
                throw null;
            }
            listener.disable();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SensorManager manager = this.sensorManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
            throw null;
        }
        // Stops accelerometer delivery while the activity is paused; onResume registers it again.
        manager.unregisterListener(this.sensorListener);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 10, the code used in onCreate, is handled. Permissions are checked
        // again through checkSelfPermission rather than read from grantResults, so one missing
        // permission shows a toast and finishes the activity.
        if (requestCode == 10) {
            for (String permission : requiredPermissions) {
                if (ContextCompat.checkSelfPermission(this.getBaseContext(), permission) != 0) {
                    Toast.makeText(this, "Permissions not granted by the user.", Toast.LENGTH_SHORT).show();
                    this.finish();
                    return;
                }
            }

            this.startCamera();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SensorManager manager = this.sensorManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
            throw null;
        }
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // A device without an accelerometer registers nothing, so sensorListener receives no
        // readings.
        if (accelerometer != null) {
            manager = this.sensorManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sensorManager");
                throw null;
            }
            // Rate 2 is SensorManager.SENSOR_DELAY_UI.
            manager.registerListener(this.sensorListener, accelerometer, 2);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus hides the system bars again if they were shown transiently.
        if (hasFocus) {
            this.updateSystemBars();
        }
    }

    public final void updateSystemBars() {
        Window win = this.getWindow();
        ActivityCameraBinding bind = this.binding;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root = bind.root;
        WindowInsetsControllerCompat windowEdge = new WindowInsetsControllerCompat(win, root);
        windowEdge.hide(WindowInsetsCompat.Type.systemBars());
        // The bars stay hidden, and a swipe from a screen edge shows them only briefly.
        windowEdge.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public final void startCamera() {
        // getInstance returns a future; the actual binding happens later, in bindCamera.
        ListenableFuture<ProcessCameraProvider> providerResult = ProcessCameraProvider.getInstance(this);
        // Incrementing here means a CaptureTask queued before this restart carries an older number
        // than the current one.
        this.retryCount++;
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Child 0 is the preview page; updateWarningBanner builds its issues from pendingIssues
        // and the two flags only while this page is shown.
        this.binding.viewFlipper.setDisplayedChild(0);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.captureButton.setEnabled(true);
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.saveButton.setEnabled(true);
        // All debounce counters and issue sets are cleared so that a retry starts fresh. With
        // everything empty, the updateWarningBanner call below finds no issue and hides the
        // banner.
        java.util.Arrays.fill(this.issueCounts, 0);
        java.util.Arrays.fill(this.issueScores, 0);
        this.pendingIssues.clear();
        this.displayedIssues = SetsKt.emptySet();
        this.currentIssues = this.displayedIssues;
        this.checkingQuality = false;
        this.isCaptured = false;
        this.shelfAngle = 0.0F;
        this.motionDetected = false;
        this.shelfAngleDetected = false;
        this.updateWarningBanner();
        // The listener runs on the main executor, so bindCamera may touch views; by then the
        // future has completed and get() returns without waiting.
        providerResult.addListener(
                () -> bindCamera(providerResult), ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds the camera once its provider is ready: the preview into the view finder, the capture,
     * and (on the back camera) a small 320x240 analysis whose frames ShelfAngleDetector checks;
     * its findings come back on the main thread (onImageIssues). A tap on the preview focuses
     * there.
     */
    public final void bindCamera(ListenableFuture<ProcessCameraProvider> future) {
        ProcessCameraProvider provider;
        try {
            // Any failure to obtain the provider is rethrown as an unchecked IllegalStateException
            // from the listener.
            provider = future.get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Preview preview = new Preview.Builder().build();
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        preview.setSurfaceProvider(this.binding.viewFinder.getSurfaceProvider());
        this.cameraHelper = new ImageCapture.Builder().build();
        // The 320x240 target, with the closest-higher-then-lower fallback, picks the nearest
        // supported size, trying larger sizes first. Keep-only-latest drops frames that arrive
        // while the analyzer is busy.
        ImageAnalysis imageAnalyzer = new ImageAnalysis.Builder()
                .setResolutionSelector(new ResolutionSelector.Builder()
                        .setResolutionStrategy(new ResolutionStrategy(new Size(320, 240),
                                ResolutionStrategy.FALLBACK_RULE_CLOSEST_HIGHER_THEN_LOWER))
                        .build())
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        ExecutorService service = this.cameraExecutor;
        if (service == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }
        imageAnalyzer.setAnalyzer(service,
                new ShelfAngleDetector(result -> runOnUiThread(() -> onImageIssues(result))));
        this.scanHelper = imageAnalyzer;
        // The previous listener is disabled before it is replaced, so restarts do not leave
        // earlier OrientationListeners enabled.
        OrientationEventListener listener = this.orientationEventListener;
        if (listener != null) {
            listener.disable();
        }
        this.orientationEventListener = new OrientationListener(this);
        this.orientationEventListener.enable();
        try {
            // Unbinding first removes the use cases of an earlier bind, for example after
            // switching cameras, before the new set is bound.
            provider.unbindAll();
            // Analysis is bound only for the default back camera. Any other selector gets preview
            // and capture only, so onImageIssues is never called and pendingIssues stays as
            // startCamera left it.
            boolean isDefaultBack = Objects.equals(this.qualityTracker, CameraSelector.DEFAULT_BACK_CAMERA);
            CameraSelector selector = this.qualityTracker;
            ImageCapture helper = this.cameraHelper;
            Camera camera = isDefaultBack
                    ? provider.bindToLifecycle(this, selector, preview, helper, this.scanHelper)
                    : provider.bindToLifecycle(this, selector, preview, helper);
            PreviewView previewView = this.binding.viewFinder;
            previewView.setOnTouchListener((view, event) -> {
                // Only ACTION_UP starts focusing, but every event returns true, so the view keeps
                // receiving the rest of the gesture.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                // The view's metering point factory turns touch coordinates into a camera metering
                // point, taking into account how the preview is displayed.
                MeteringPoint point = previewView.getMeteringPointFactory().createPoint(event.getX(), event.getY());
                camera.getCameraControl().startFocusAndMetering(new FocusMeteringAction.Builder(point).build());
                // performClick keeps the standard click handling, including accessibility, working
                // alongside the custom touch listener.
                view.performClick();
                return true;
            });
        } catch (Exception e) {
            // If binding fails, capture is disabled so no picture can be requested; the other
            // buttons stay enabled.
            Log.e("CameraXApp", "Use case binding failed", e);
            this.binding.captureButton.setEnabled(false);
            Toast.makeText(this, R.string.camera_start_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A preview frame's issues: a blocking issue shows after three frames in a row with it and
     * goes after three frames in a row without it.
     */
    public final void onImageIssues(AnalysisResult snapshot) {
        Collection pending = this.pendingIssues;
        int[] scores = this.issueScores;
        int[] counts = this.issueCounts;
        // Example: BLUR reported in three frames in a row raises its count to 1, 2, then 3 and
        // enters pendingIssues on the third. One clean frame then zeroes the count and sets the
        // score to 1, and two more clean frames remove it. Another frame with BLUR in between
        // resets the score, so removal again needs three clean frames.
        for (QualityIssue issue : (Set<QualityIssue>) blockingIssues) {
            int ordinal = issue.ordinal();
            if (snapshot.issues.contains(issue)) {
                counts[ordinal]++;
                scores[ordinal] = 0;
                if (counts[ordinal] >= 3) {
                    pending.add(issue);
                }
            } else {
                scores[ordinal]++;
                counts[ordinal] = 0;
                if (scores[ordinal] >= 3) {
                    pending.remove(issue);
                }
            }
        }
        // Only members of blockingIssues are tracked above; any other issue in snapshot.issues is
        // ignored by this method.
        updateWarningBanner();
    }

    /**
     * The picture is written: the camera stops, the retry and save buttons show, and the picture's
     * quality check starts on the camera executor with the motion and shelf-angle issues seen at
     * capture.
     */
    public final void onImageSaved(Uri uri) {
        try {
            // Waits on the provider future; a failure becomes an IllegalStateException. unbindAll
            // stops preview, capture and analysis, so no new frames reach the analyzer.
            ProcessCameraProvider.getInstance(this).get().unbindAll();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        OrientationEventListener orientationListener = this.orientationEventListener;
        if (orientationListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("orientationEventListener");
            throw null;
        }
        orientationListener.disable();
        ActivityCameraBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Child 1 is the review page; together with checkingQuality, it makes updateWarningBanner
        // show the checking message.
        binding.viewFlipper.setDisplayedChild(1);
        // Assigns the same collection, not a copy, so displayedIssues and currentIssues
        // stay one object.
        this.displayedIssues = this.currentIssues;
        this.checkingQuality = true;
        // Capture stays disabled until startCamera enables it again.
        binding.captureButton.setEnabled(false);
        updateWarningBanner();
        // Incremented before the check is queued, so a later restart makes its result stale.
        int retryCount = ++this.retryCount;
        Iterable issues = this.currentIssues;
        // LinkedHashSet keeps the issues in their original order and drops duplicates.
        LinkedHashSet retryIssues = new LinkedHashSet<>();
        // Only motion and shelf-angle issues are passed on to the check.
        for (Object next : issues) {
            // Example: a currentIssues of {TOO_DARK, SHELF_ANGLE, MOTION} gives the task
            // {SHELF_ANGLE, MOTION}, in that order.
            QualityIssue curIssue = (QualityIssue) next;
            if (curIssue != QualityIssue.MOTION && curIssue != QualityIssue.SHELF_ANGLE) {
                continue;
            }
            retryIssues.add(next);
        }
        ExecutorService cameraExecutor = this.cameraExecutor;
        if (cameraExecutor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
            throw null;
        }
        // The task receives the filtered issues, this activity, the saved picture's Uri and the
        // retryCount taken above.
        cameraExecutor.execute(new CaptureTask(retryIssues, this, uri, retryCount));
        Log.e("CameraXApp", "OK!");
    }

    /**
     * Chooses what the banner shows from the page on display: the checking message, the top issue
     * in the preview, or the top issue of the captured picture; it hides the banner when there is
     * none.
     */
    public final void updateWarningBanner() {
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The checking state takes precedence over any issue: while the review page is shown and a
        // check runs, the banner shows the checking text and the issue search is skipped.
        if (this.binding.viewFlipper.getDisplayedChild() == 1 && this.checkingQuality) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.warningText.setText(R.string.camera_quality_checking);
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.banner.setVisibility(View.VISIBLE);
            return;
        }

        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Set checkSet;
        if (this.binding.viewFlipper.getDisplayedChild() == 0) {
            // On the preview page, a copy of pendingIssues receives MOTION and SHELF_ANGLE from
            // the two flags, so pendingIssues itself is left unchanged; if SHELF_ANGLE comes from
            // both sources, the set keeps it once.
            checkSet = new LinkedHashSet(this.pendingIssues);
            if (this.motionDetected) {
                checkSet.add(QualityIssue.MOTION);
            }

            if (this.shelfAngleDetected) {
                checkSet.add(QualityIssue.SHELF_ANGLE);
            }
        } else {
            // On the review page with no check running, currentIssues is used as it is.
            checkSet = this.currentIssues;
        }

        // Picks the first issue present, in priority order.
        Iterator iterator = issuesByPriority.iterator();
        // Example: a checkSet of {BLUR, MOTION} yields MOTION, which comes first in
        // issuesByPriority, so the banner shows camera_quality_motion; an empty set leaves
        // topIssue null.
        QualityIssue topIssue;
        while (true) {
            if (iterator.hasNext()) {
                topIssue = (QualityIssue) iterator.next();
                if (!checkSet.contains(topIssue)) {
                    continue;
                }
            } else {
                topIssue = null;
            }
            break;
        }

        // With no issue, the banner is set to GONE, which also frees its space in the layout.
        if (topIssue == null) {
            if (this.binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            this.binding.banner.setVisibility(View.GONE);
            return;
        }
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.warningText.setText(getIssueMessageId(topIssue));
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        this.binding.banner.setVisibility(View.VISIBLE);
    }
}
