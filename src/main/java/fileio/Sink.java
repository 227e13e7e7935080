/*
 * Byte sink contract where write takes bytes from an okio Buffer and only flush declares
 * IOException.
 */
package fileio;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    void write(okio.Buffer source, long byteCount);
    void flush() throws IOException;
    void close();
}
