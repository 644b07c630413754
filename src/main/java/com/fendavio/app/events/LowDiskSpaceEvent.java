/*
 * Mutable snapshot for a low disk space notice: three space values as preformatted strings, a list
 * of files, a separate size string for those files, and a boolean dialog flag. The constructor
 * fills every field and setters can overwrite any of them afterwards. Two accessor pairs reach the
 * same field: getZombieFiles and getZombieFilesSize both read the File list, while getDialogStatus
 * and isDialogStatus both read the flag.
 */
package com.fendavio.app.events;

import java.io.File;
import java.util.List;

public class LowDiskSpaceEvent {

    private String totalDiskSpace;
    private String freeDiskSpace;
    private String fendavioDirSpace;
    /**
     * Kept by reference, so later changes the caller makes to the list show through both list
     * getters.
     */
    private List<File> zombieFiles;
    private String zombieFilesSIze;
    private boolean dialogStatus;

    /**
     * The List<File> parameter named zombieFilesSize is stored as zombieFiles, while the String
     * zombieFilesSIze holds the size text, so the argument order matters.
     */
    public LowDiskSpaceEvent(String totalDiskSpace, String freeDiskSpace, String fendavioDirSpace, List<File> zombieFilesSize, String zombieFilesSIze, boolean status) {
        this.totalDiskSpace = totalDiskSpace;
        this.freeDiskSpace = freeDiskSpace;
        this.fendavioDirSpace = fendavioDirSpace;
        this.zombieFiles = zombieFilesSize;
        this.zombieFilesSIze = zombieFilesSIze;
        this.dialogStatus = status;
    }

    public List<File> getZombieFiles() {
        return zombieFiles;
    }

    public String getZombieFilesSIze() {
        return zombieFilesSIze;
    }

    public void setZombieFilesSIze(String zombieFilesSIze) {
        this.zombieFilesSIze = zombieFilesSIze;
    }

    public String getTotalDiskSpace() {
        return totalDiskSpace;
    }

    public void setTotalDiskSpace(String totalDiskSpace) {
        this.totalDiskSpace = totalDiskSpace;
    }

    public String getFreeDiskSpace() {
        return freeDiskSpace;
    }

    public void setFreeDiskSpace(String freeDiskSpace) {
        this.freeDiskSpace = freeDiskSpace;
    }

    public String getFendavioDirSpace() {
        return fendavioDirSpace;
    }

    public void setFendavioDirSpace(String fendavioDirSpace) {
        this.fendavioDirSpace = fendavioDirSpace;
    }

    public boolean getDialogStatus() {
        return dialogStatus;
    }

    public void setDialogStatus(boolean dialogStatus) {
        this.dialogStatus = dialogStatus;
    }

    /**
     * Reads the same field as getZombieFiles: it returns the File list, not the size string.
     */
    public List<File> getZombieFilesSize() {
        return zombieFiles;
    }

    public void setZombieFilesSize(List<File> zombieFilesSize) {
        this.zombieFiles = zombieFilesSize;
    }

    public boolean isDialogStatus() {
        return dialogStatus;
    }
}
