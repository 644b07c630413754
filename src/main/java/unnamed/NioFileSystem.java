/*
 * File system operations on java.nio paths built from a FileLocator's string value: an atomic,
 * replacing move and a metadata read that does not follow symbolic links. Checked I/O exceptions
 * escape through sneakyThrow without a throws clause. metadataOrNull reports a missing or
 * unreadable file as null rather than as an error, and its timestamps pass through toMillisOrNull,
 * which turns zero into null.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystem {
   @Override
   public final void atomicMove(final FileLocator source, final FileLocator target) {
      try {
         final Path sourcePath = Paths.get(source.value.asString());
         final Path targetPath = Paths.get(target.value.asString());

         try {
            // The move is atomic and overwrites an existing target; a missing source becomes
            // FileNotFoundException, and an unsupported move becomes an IOException with a fixed
            // message.
            Files.move(sourcePath, targetPath, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
         } catch (NoSuchFileException e) {
            throw new FileNotFoundException(e.getMessage());
         } catch (UnsupportedOperationException e) {
            throw new IOException("atomic move not supported");
         }
      } catch (Throwable t) {
         // Any throwable, including the two thrown just above, leaves this method unchanged and
         // unwrapped.
         throw sneakyThrow(t);
      }
   }

   @Override
   public final String toString() {
      return "NioSystemFileSystem";
   }

   @Override
   public final ProxyState metadataOrNull(final FileLocator fileLocator) {
      try {
         final Path path = Paths.get(fileLocator.value.asString());
         BasicFileAttributes attributes;
         try {
            // NOFOLLOW_LINKS makes a symbolic link describe itself rather than its target; any
            // FileSystemException, such as a missing path, yields null.
            attributes = Files.readAttributes(path, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
         } catch (FileSystemException e) {
            return null;
         }

         final boolean symbolicLink = attributes.isSymbolicLink();
         Path linkTarget;
         if (symbolicLink) {
            // The link's stored target, which may be relative, is read only when the path is a
            // link.
            linkTarget = Files.readSymbolicLink(path);
         } else {
            linkTarget = null;
         }
         final boolean regularFile = attributes.isRegularFile();
         final boolean directory = attributes.isDirectory();
         FileLocator symlinkTarget;
         if (linkTarget != null) {
            final String separator = FileLocator.SEPARATOR;
            symlinkTarget = FileLocators.parse(linkTarget.toString());
         } else {
            symlinkTarget = null;
         }
         final Long size = attributes.size();
         final FileTime creationTime = attributes.creationTime();
         Long millisOrNull;
         if (creationTime != null) {
            millisOrNull = toMillisOrNull(creationTime);
         } else {
            millisOrNull = null;
         }
         final FileTime lastModifiedTime = attributes.lastModifiedTime();
         Long millisOrNull1;
         if (lastModifiedTime != null) {
            millisOrNull1 = toMillisOrNull(lastModifiedTime);
         } else {
            millisOrNull1 = null;
         }
         final FileTime lastAccessTime = attributes.lastAccessTime();
         Long millisOrNull2;
         if (lastAccessTime != null) {
            millisOrNull2 = toMillisOrNull(lastAccessTime);
         } else {
            millisOrNull2 = null;
         }
         // Argument order is regular file, directory, link target and size, then creation,
         // modification and access millis.
         return new ProxyState(regularFile, directory, symlinkTarget, size, millisOrNull, millisOrNull1, millisOrNull2);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public static Long toMillisOrNull(final FileTime time) {
      long millis = time.toMillis();
      Long result = millis;
      // A time of exactly zero millis counts as unknown: FileTime 0 gives null, and 1500 ms gives
      // 1500.
      if (millis == 0L) {
         result = null;
      }
      return result;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      // The cast is erased, so nothing is checked at run time and the original throwable is
      // thrown; callers write throw sneakyThrow(t) so the compiler sees that path end.
      throw (T) thrown;
   }
}
