/*
 * Closeable byte source whose read takes an okio Buffer and a byte count and returns a long.
 */
package fileio;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(okio.Buffer sink, long byteCount);
}
