// A stand-in for the device's rename(2) behind android.system.Os.rename: under Robolectric the
// native libcore.io.Linux.rename does nothing, so a file or directory renamed into place (the SKU
// model install's version directory and active.json) never arrives. install() puts an Os in front
// of libcore's that renames on the host's file system, replacing the target as rename(2) does; every
// other call goes on to libcore's Os.
package stubs.os;

import android.system.ErrnoException;
import android.system.OsConstants;

import libcore.io.ForwardingOs;
import libcore.io.Libcore;
import libcore.io.Os;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public final class HostRename extends ForwardingOs {
    private HostRename(Os os) {
        super(os);
    }

    /** Puts the host's rename in front of libcore's Os, once. */
    public static void install() {
        Os os = Libcore.getOs();
        if (!(os instanceof HostRename)) {
            Libcore.compareAndSetOs(os, new HostRename(os));
        }
    }

    @Override
    public void rename(String oldPath, String newPath) throws ErrnoException {
        try {
            Files.move(Paths.get(oldPath), Paths.get(newPath), StandardCopyOption.ATOMIC_MOVE,
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException e) {
            throw new ErrnoException("rename", OsConstants.ENOENT);
        } catch (IOException e) {
            throw new ErrnoException("rename", OsConstants.EIO);
        }
    }
}
