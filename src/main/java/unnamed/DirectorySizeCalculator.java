/*
 * Adds up the sizes of all files under a path by recursing into subdirectories.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DirectorySizeCalculator {

  public final Context context;

  public DirectorySizeCalculator(Context context) {
    this.context = context;
  }

  public static long getDirectorySize(File file) {
    // A plain file gives its own length.
    if (!file.isDirectory()) {
      return file.length();
    }

    long size = 0;
    File[] files = file.listFiles();
    // listFiles returns null when a directory can't be listed, so it adds nothing.
    if (files != null) {
      for (File subFile : files) {
        size += getDirectorySize(subFile);
      }
    }
    return size;
  }
}
