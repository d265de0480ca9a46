/*
 * Serializes one value into a file opened in read-write mode, as a scope inherited from
 * FileReadScope.
 */
package app.file.writer

import fileio.FileRef
import fileio.RafHandle
import fileio.SinkContext
import serialization.SwitchMapHolder
import app.common.MediaSupport
import java.io.RandomAccessFile

class FileWriter(
    context: SinkContext,
    file: FileRef,
) : FileReadScope(context, file) {
    /**
     * Writes data to a file if the scope has not been closed.
     */
    suspend fun <T : Any?> writeToFile(
        data: T,
    ) {
        if (closed.delegate.get()) {
            throw IllegalStateException("This scope has already been closed.")
        }

        RafHandle(true, RandomAccessFile(file.toFile(), "rw")).use {
            val sink = MediaSupport.buffer(it.sink())
            sink.use { sink ->
                SwitchMapHolder.writeTo(data, sink)
                // Flushes the file handle inside the sink's use block, so it runs before the sink
                // and then the handle are closed.
                it.flush()
            }
        }
    }
}
