package unnamed;


import com.fendavio.app.FendavioApplication;
import com.fendavio.app.tasks.TaskErrors;
import com.fendavio.app.tasks.TaskStatus;
import com.fendavio.domain.services.ClockService;
import com.fendavio.realm.dbmodel.Clock;
import com.fendavio.utils.DateUtils;
import com.fendavio.utils.DigestUtils;

import java.io.File;
import java.util.Objects;
import java.util.Optional;

/**
 * One holder type serves many roles. The constructor sets type, and type decides what primary and
 * secondary hold and which methods apply. A method meant for another type fails on its casts with
 * a ClassCastException. The library code that R8 merged into this class, and a view binding that
 * nothing constructs, stand in TaggedHolderLibraryCallbacks.
 */
public class TaggedHolder {

    public final int type;
    public Object primary;
    public Object secondary;

    /**
     * Type 20 pairs the task with the clock service; every other type gets the update service.
     */
    public TaggedHolder(SyncTask syncTask, int type) {
        this.type = type;
        switch (type) {
            case 20 -> {
                primary = syncTask;
                secondary = FendavioApplication.getSelf().getServices().getClockService();
            }
            default -> {
                primary = syncTask;
                secondary = FendavioApplication.getInstance().getAppServices().updateService;
            }
        }
    }

    public TaggedHolder(int type, Object primary, Object secondary, boolean unused) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Always returns the task: OK with the formatted NTP time, or ERROR with the cause. Nothing is
     * thrown.
     */
    public SyncTask loadClock() {
        SyncTask task = (SyncTask) primary;
        task.status = TaskStatus.RUNNING;
        try {
            // A new reading, kept as the app's time (the Realm Clock), as TimeReceiveTask takes it.
            Clock clock = ((ClockService) secondary).query().blockingFirst();
            task.status = TaskStatus.OK;
            long ntp = clock.getNtp();
            task.result = DateUtils.formatAsCompanyDayMonthYearHMS(Long.valueOf(ntp));
            return task;
        } catch (Throwable e) {
            e.printStackTrace();
            task.status = TaskStatus.ERROR;
            task.error = TaskErrors.getErrorCode(e);
            return task;
        }
    }

    /**
     * A checksum mismatch is reported as an ERROR status rather than thrown. With nothing pending,
     * the task ends OK with a null result. The newest release APK newer than the installed one is
     * downloaded; once its md5 matches the server's, it is stored as the pending update
     * (updateRepository, which the next start opens the update screen for) before the task ends OK
     * with it.
     */
    public void verifyUpdate() {
        UpdateService updates = (UpdateService) secondary;
        SyncTask task = (SyncTask) primary;
        task.status = TaskStatus.RUNNING;
        try {
            Optional optional = updates.findLatestRelease();
            Objects.requireNonNull(optional);
            ApkFile pending = (ApkFile) optional.orElse(null);
            if (pending != null) {
                updates.download(pending);
                String path = updates.targetPath(pending);
                // The digest is compared only after the package has been downloaded.
                if (!Objects.equals(DigestUtils.calcDigest(new File(path)).map(DigestUtils::digestToString).get(),
                        updates.fetchChecksum(pending))) {
                    throw new Exception("Checksum Error!!!");
                }
                updates.updateRepository.set(pending);
            } else {
                task.status = TaskStatus.OK;
            }
            task.result = pending;
            task.status = TaskStatus.OK;
        } catch (Exception e) {
            task.status = TaskStatus.ERROR;
            task.error = TaskErrors.getErrorCode(e);
        }
    }
}
