// A stand-in for the device's rename(2) behind android.system.Os.rename: under Robolectric the
// native libcore.io.Linux.rename does nothing, so a file or directory renamed into place (the SKU
// model install's version directory and active.json) never arrives. This Robolectric shadow of
// libcore.io.Linux, listed in src/test/resources/robolectric.properties, renames on the host's file
// system, replacing the target as rename(2) does; Linux's other calls keep Robolectric's own
// shadow, which it extends.
package stubs.os;

import android.system.ErrnoException;
import android.system.OsConstants;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

@Implements(className = "libcore.io.Linux", isInAndroidSdk = false)
public class ShadowHostRename extends ShadowLinux {

    @Implementation
    protected void rename(String oldPath, String newPath) throws ErrnoException {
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
