package unnamed

import java.io.File
import java.io.FileOutputStream

class AtomicFileWriter(
    file: File,
    source: FileWriterAction
) : FileSource(file, source) {

    suspend fun writeTo(o: Any?) {
        // A closed writer logs the error and writes nothing.
        if (closed.get()) {
            Logger3.error("This scope has already been closed.")
        } else FileOutputStream(file).use {
            source.write(o, FileSink(it))
            // Forces the written bytes to the device before the stream closes.
            it.fd.sync()
        }
    }
}
