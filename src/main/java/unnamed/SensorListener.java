package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.fendavio.app.camera.CameraActivity;

/**
 * The camera screen's accelerometer: it keeps the gravity estimate in the activity's gravityValues
 * (a low-pass filter), flags motion when the rest of the acceleration is large, and measures how
 * far the phone leans forward or back from upright (shelfAngle, in degrees), which is flagged as a
 * shelf angle issue beyond MAX_TILT_DEGREES. The warning banner is updated when a flag changes.
 */
public final class SensorListener implements SensorEventListener {
    /** Weight of the previous gravity estimate in the low-pass filter. */
    public static final float GRAVITY_FILTER = 0.8f;
    /** Acceleration beyond gravity, in m/s², that counts as the phone moving. */
    public static final float MOTION_THRESHOLD = 1.0f;
    /** Lean from upright, in degrees, beyond which the shelf is photographed at an angle. */
    public static final float MAX_TILT_DEGREES = 15.0f;

    public final CameraActivity activity;
    public boolean initialized;

    public SensorListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        float[] gravity = activity.gravityValues;
        float[] values = event.values;
        if (!initialized) {
            System.arraycopy(values, 0, gravity, 0, 3);
            initialized = true;
        } else {
            for (int i = 0; i < 3; i++) {
                gravity[i] = GRAVITY_FILTER * gravity[i] + (1.0f - GRAVITY_FILTER) * values[i];
            }
        }
        float lx = values[0] - gravity[0];
        float ly = values[1] - gravity[1];
        float lz = values[2] - gravity[2];
        boolean moving = Math.sqrt(lx * lx + ly * ly + lz * lz) > MOTION_THRESHOLD;

        // Upright facing the shelf, gravity lies in the screen's plane; its part along the
        // screen's normal (z) gives the lean.
        double inPlane = Math.sqrt(gravity[0] * gravity[0] + gravity[1] * gravity[1]);
        activity.shelfAngle = (float) Math.toDegrees(Math.atan2(gravity[2], inPlane));
        boolean tilted = Math.abs(activity.shelfAngle) > MAX_TILT_DEGREES;

        if (moving != activity.motionDetected || tilted != activity.shelfAngleDetected) {
            activity.motionDetected = moving;
            activity.shelfAngleDetected = tilted;
            activity.updateWarningBanner();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
