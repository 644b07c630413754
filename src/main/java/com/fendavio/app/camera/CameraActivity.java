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
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityCameraBinding;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.BindingUtils;
import unnamed.ButtonClickListener;
import unnamed.CameraConfig;
import unnamed.CameraHelper;
import unnamed.CollectionUtils;
import unnamed.ContextHelper;
import unnamed.CoreUtils;
import unnamed.CrashLogger;
import unnamed.EdgeInsetsConfig;
import unnamed.Errors;
import unnamed.IconDrawable;
import unnamed.IconType;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import unnamed.IterableUtils;
import unnamed.ListenableResult;
import unnamed.Logger2;
import unnamed.MaterialIcon;
import unnamed.Objects2;
import unnamed.OrientationListener;
import unnamed.PermissionHelper;
import unnamed.QualityIssue;
import unnamed.QualityTracker;
import unnamed.ScanHelper;
import unnamed.SensorListener;
import unnamed.Sets;
import unnamed.ShelfErrorRunnable;
import unnamed.ViewRegistry;
import unnamed.WindowEdgeApi26;
import unnamed.WindowEdgeApi30;
import unnamed.WindowEdgeApi35;
import unnamed.WindowEdgeBase;
import unnamed.WindowEdgeLegacy;
import unnamed.WindowHelper;

public final class CameraActivity extends BaseActivity {

    public static final Set blockingIssues;
    public static final List issuesByPriority;
    public static final String[] requiredPermissions;
    public ActivityCameraBinding binding;
    public CameraHelper cameraHelper;
    public ScanHelper scanHelper;
    public OrientationListener orientationEventListener;
    public ExecutorService cameraExecutor;
    public int outputMode;
    public SensorManager sensorManager;
    public final float[] gravityValues;
    public boolean isCaptured;
    public float shelfAngle;
    public boolean motionDetected;
    public boolean shelfAngleDetected;
    public final LinkedHashSet pendingIssues;
    public final int[] issueCounts;
    public final int[] issueScores;
    public Set displayedIssues;
    public Set currentIssues;
    public boolean checkingQuality;
    public int retryCount;
    public final SensorListener sensorListener;
    public QualityTracker qualityTracker;

    static {
        blockingIssues =
                CollectionUtils.toSet(
                        new QualityIssue[]{
                                QualityIssue.TOO_DARK,
                                QualityIssue.OVEREXPOSED,
                                QualityIssue.BLUR,
                                QualityIssue.SHELF_ANGLE});
        issuesByPriority =
                CoreUtils.listOf(
                        new QualityIssue[]{
                                QualityIssue.MOTION,
                                QualityIssue.TOO_DARK,
                                QualityIssue.OVEREXPOSED,
                                QualityIssue.BLUR,
                                QualityIssue.SHELF_ANGLE});
        ArrayList permissions = CoreUtils.mutableListOf(new String[]{"android.permission.CAMERA"});
        if (Build.VERSION.SDK_INT <= 28) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        requiredPermissions = (String[]) permissions.toArray(new String[0]);
    }

    public CameraActivity() {
        gravityValues = new float[3];
        pendingIssues = new LinkedHashSet();
        issueCounts = new int[QualityIssue.values().length];
        issueScores = new int[QualityIssue.values().length];
        displayedIssues = Sets.EMPTY;
        currentIssues = displayedIssues;
        sensorListener = new SensorListener(this);
        qualityTracker = QualityTracker.DEFAULT;
    }

    /** Maps a quality issue to the string resource of its warning. */
    public static int getIssueMessageId(QualityIssue issue) {
        int msg;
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
                Errors.noWhenBranchMatched();
                msg = 0;
                break;
        }

        return msg;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreUtils.setDecorFitsSystemWindows(getWindow(), false);
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
        }

        View root = getLayoutInflater().inflate(R.layout.activity_camera, null, false);
        int missingId = R.id.angle_warning_banner;
        LinearLayout banner = (LinearLayout) BindingUtils.findChildViewById(root, R.id.angle_warning_banner);
        if (banner != null) {
            missingId = R.id.angle_warning_icon;
            ImageView warningIcon = (ImageView) BindingUtils.findChildViewById(root, R.id.angle_warning_icon);
            if (warningIcon != null) {
                missingId = R.id.angle_warning_text;
                TextView warningText = (TextView) BindingUtils.findChildViewById(root, R.id.angle_warning_text);
                if (warningText != null) {
                    missingId = R.id.bottom_controls_scrim;
                    if (BindingUtils.findChildViewById(root, R.id.bottom_controls_scrim) != null) {
                        missingId = R.id.image_capture_button;
                        ImageButton captureButton =
                                (ImageButton) BindingUtils.findChildViewById(root, R.id.image_capture_button);
                        if (captureButton != null) {
                            missingId = R.id.retry;
                            MaterialButton retryButton =
                                    (MaterialButton) BindingUtils.findChildViewById(root, R.id.retry);
                            if (retryButton != null) {
                                missingId = R.id.save_iamge;
                                MaterialButton saveButton =
                                        (MaterialButton) BindingUtils.findChildViewById(root, R.id.save_iamge);
                                if (saveButton != null) {
                                    missingId = R.id.switch_camera;
                                    MaterialButton switchCameraButton =
                                            (MaterialButton) BindingUtils.findChildViewById(root, R.id.switch_camera);
                                    if (switchCameraButton != null) {
                                        missingId = R.id.vertical_centerline;
                                        if ((Guideline) BindingUtils.findChildViewById(root, R.id.vertical_centerline)
                                                != null) {
                                            missingId = R.id.viewFinder;
                                            PreviewView viewFinder =
                                                    (PreviewView) BindingUtils.findChildViewById(root, R.id.viewFinder);
                                            if (viewFinder != null) {
                                                missingId = R.id.viewFlipper;
                                                ViewFlipper viewFlipper =
                                                        (ViewFlipper) BindingUtils.findChildViewById(root, R.id.viewFlipper);
                                                if (viewFlipper != null) {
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
                                                    sensorManager = (SensorManager) getSystemService("sensor");
                                                    cameraExecutor = Executors.newSingleThreadExecutor();
                                                    updateSystemBars();
                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    int switchTopMargin =
                                                            ((ViewGroup.MarginLayoutParams)
                                                                    ((MaterialButton) binding.switchCameraButton)
                                                                            .getLayoutParams()).topMargin;
                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    int bannerTopMargin =
                                                            ((ViewGroup.MarginLayoutParams)
                                                                    ((LinearLayout) binding.banner)
                                                                            .getLayoutParams()).topMargin;
                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ConstraintLayout bindingRoot = (ConstraintLayout) binding.root;
                                                    InsetsListener insetsListener =
                                                            new InsetsListener(this, switchTopMargin, bannerTopMargin);
                                                    // Touches the view registry so it is initialized.
                                                    WeakHashMap viewMap = ViewRegistry.views;
                                                    InsetsHelper.setListener(bindingRoot, insetsListener);

                                                    // Starts the camera right away only if every permission is granted.
                                                    String[] permissions = requiredPermissions;
                                                    int index = 0;
                                                    while (true) {
                                                        if (index >= permissions.length) {
                                                            startCamera();
                                                            break;
                                                        }
                                                        String permission = permissions[index];
                                                        if (ContextHelper.checkPermission(getBaseContext(), permission)
                                                                != 0) {
                                                            PermissionHelper.request(this, permissions, 10);
                                                            break;
                                                        }
                                                        index++;
                                                    }

                                                    WindowHelper.enableEdgeToEdge(this);
                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((ImageButton) binding.captureButton)
                                                            .setOnClickListener(new ButtonClickListener(this, 0));

                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    MaterialButton saveIconButton = (MaterialButton) binding.saveButton;
                                                    IconDrawable checkIcon = new IconDrawable(this, IconType.faw_check);
                                                    checkIcon.setInvalidationEnabled(false);
                                                    checkIcon.prepareColorUpdate();
                                                    checkIcon.setColorList(ColorStateList.valueOf(-1));
                                                    checkIcon.setInvalidationEnabled(true);
                                                    checkIcon.invalidateSelf();
                                                    saveIconButton.setIcon(checkIcon);

                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    MaterialButton retryIconButton = (MaterialButton) binding.retryButton;
                                                    IconDrawable syncIcon = new IconDrawable(this, IconType.faw_sync);
                                                    syncIcon.setInvalidationEnabled(false);
                                                    syncIcon.prepareColorUpdate();
                                                    syncIcon.setColorList(ColorStateList.valueOf(-1));
                                                    syncIcon.setInvalidationEnabled(true);
                                                    syncIcon.invalidateSelf();
                                                    retryIconButton.setIcon(syncIcon);

                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    MaterialButton switchIconButton =
                                                            (MaterialButton) binding.switchCameraButton;
                                                    IconDrawable switchIcon =
                                                            new IconDrawable(this, MaterialIcon.gmd_switch_camera);
                                                    switchIcon.setInvalidationEnabled(false);
                                                    switchIcon.prepareColorUpdate();
                                                    switchIcon.setColorList(ColorStateList.valueOf(-1));
                                                    switchIcon.setInvalidationEnabled(true);
                                                    switchIcon.invalidateSelf();
                                                    switchIconButton.setIcon(switchIcon);

                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ImageView warningIconView = (ImageView) binding.warningIcon;
                                                    IconDrawable warningDrawable =
                                                            new IconDrawable(this, MaterialIcon.gmd_warning);
                                                    warningDrawable.setInvalidationEnabled(false);
                                                    int color = getColor(R.color.brand_warning);
                                                    warningDrawable.prepareColorUpdate();
                                                    warningDrawable.setColorList(ColorStateList.valueOf(color));
                                                    warningDrawable.setInvalidationEnabled(true);
                                                    warningDrawable.invalidateSelf();
                                                    warningIconView.setImageDrawable(warningDrawable);

                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialButton) binding.switchCameraButton)
                                                            .setOnClickListener(new ButtonClickListener(this, 1));
                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialButton) binding.saveButton)
                                                            .setOnClickListener(new ButtonClickListener(this, 2));
                                                    if (binding == null) {
                                                        Objects2.throwUninitialized("binding");
                                                        throw null;
                                                    }
                                                    ((MaterialButton) binding.retryButton)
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

        Logger2.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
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

        try {
            ExecutorService executor = this.cameraExecutor;
            if (executor == null) {
                Objects2.throwUninitialized("cameraExecutor");
                throw null;
            }
            executor.shutdown();
            OrientationEventListener listener = this.orientationEventListener;
            if (listener == null) {
                Objects2.throwUninitialized("orientationEventListener");
                throw null;
            }
            listener.disable();
        } catch (Exception e) {
            CrashLogger.report(e);
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SensorManager manager = this.sensorManager;
        if (manager == null) {
            Objects2.throwUninitialized("sensorManager");
            throw null;
        }
        manager.unregisterListener(this.sensorListener);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            for (String permission : requiredPermissions) {
                if (ContextHelper.checkPermission(this.getBaseContext(), permission) != 0) {
                    Toast.makeText(this, "Permissions not granted by the user.", 0).show();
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
            Objects2.throwUninitialized("sensorManager");
            throw null;
        }
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            manager = this.sensorManager;
            if (manager == null) {
                Objects2.throwUninitialized("sensorManager");
                throw null;
            }
            manager.registerListener(this.sensorListener, accelerometer, 2);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.updateSystemBars();
        }
    }

    public final void updateSystemBars() {
        Window win = this.getWindow();
        ActivityCameraBinding bind = this.binding;
        if (bind == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ConstraintLayout root = (ConstraintLayout) bind.root;
        EdgeInsetsConfig config = new EdgeInsetsConfig(root);
        int sdk = Build.VERSION.SDK_INT;
        WindowEdgeBase windowEdge;
        if (sdk >= 35) {
            windowEdge = new WindowEdgeApi35(win, config);
        } else if (sdk >= 30) {
            windowEdge = new WindowEdgeApi30(win, config);
        } else if (sdk >= 26) {
            windowEdge = new WindowEdgeApi26(win, config);
        } else {
            windowEdge = new WindowEdgeLegacy(win, config);
        }
        windowEdge.detach();
        windowEdge.reset();
    }

    public final void startCamera() {
        CameraConfig cameraConfig = CameraConfig.DEFAULT;
        ListenableResult providerResult = AppContainer.getInstance(this);
        this.retryCount++;
        if (this.binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ((ViewFlipper) this.binding.viewFlipper).setDisplayedChild(0);
        if (this.binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ((ImageButton) this.binding.captureButton).setEnabled(true);
        if (this.binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ((MaterialButton) this.binding.saveButton).setEnabled(true);
        CollectionUtils.fill(this.issueCounts);
        CollectionUtils.fill(this.issueScores);
        this.pendingIssues.clear();
        this.displayedIssues = Sets.EMPTY;
        this.currentIssues = this.displayedIssues;
        this.checkingQuality = false;
        this.isCaptured = false;
        this.shelfAngle = 0.0F;
        this.motionDetected = false;
        this.shelfAngleDetected = false;
        this.updateWarningBanner();
        providerResult.addListener(
                new ShelfErrorRunnable(providerResult, 6, this), ContextHelper.getMainExecutor(this));
    }

    public final void updateWarningBanner() {
        if (this.binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        if (((ViewFlipper) this.binding.viewFlipper).getDisplayedChild() == 1 && this.checkingQuality) {
            if (this.binding == null) {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            ((TextView) this.binding.warningText).setText(R.string.camera_quality_checking);
            if (this.binding == null) {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            ((LinearLayout) this.binding.banner).setVisibility(0);
            return;
        }

        if (this.binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        Set checkSet;
        if (((ViewFlipper) this.binding.viewFlipper).getDisplayedChild() == 0) {
            checkSet = IterableUtils.toMutableSet(this.pendingIssues);
            if (this.motionDetected) {
                checkSet.add(QualityIssue.MOTION);
            }

            if (this.shelfAngleDetected) {
                checkSet.add(QualityIssue.SHELF_ANGLE);
            }
        } else {
            checkSet = this.currentIssues;
        }

        // Picks the first issue present, in priority order.
        Iterator iterator = issuesByPriority.iterator();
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

        if (topIssue == null) {
            if (this.binding == null) {
                Objects2.throwUninitialized("binding");
                throw null;
            }
            ((LinearLayout) this.binding.banner).setVisibility(8);
            return;
        }
        if (this.binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ((TextView) this.binding.warningText).setText(getIssueMessageId(topIssue));
        if (this.binding == null) {
            Objects2.throwUninitialized("binding");
            throw null;
        }
        ((LinearLayout) this.binding.banner).setVisibility(0);
    }
}
