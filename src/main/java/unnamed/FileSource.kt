/*
 * Pairs a file with a ze4 source and a closed flag. readSource opens the file and passes the
 * stream to source.l, and falls back to source.g if the file cannot be found. close only sets the
 * flag, after which readSource logs through Logger3.fail and returns null.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

open class FileSource(
    val file: File,
    val source: ze4
) : we0 {

    /**
     * Atomic, so a close on one thread is seen by readSource on another.
     */
    val closed = AtomicBoolean(false)

    override fun close() {
        closed.set(true)
    }

    companion object {
        // A missing file yields the default value unless it has appeared in the meantime.
        @JvmStatic
        suspend fun readSource(fileSource: FileSource): Any? {
            if (fileSource.closed.get()) {
                Logger3.fail("This scope has already been closed.")
                return null
            }
            return try {
                // use closes the stream whether l returns or throws.
                FileInputStream(fileSource.file).use {
                    fileSource.source.l(it)
                }
            } catch (ex: FileNotFoundException) {
                // This second attempt is unguarded, so a FileNotFoundException from it propagates.
                if (fileSource.file.exists()) {
                    return FileInputStream(fileSource.file).use {
                        fileSource.source.l(it)
                    }
                } else {
                    return fileSource.source.g()
                }
            }
        }
    }
}
