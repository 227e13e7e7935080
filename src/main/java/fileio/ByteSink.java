/*
 * Joins the Sink contract with a java.nio WritableByteChannel and declares nothing further.
 */
package fileio;

import java.nio.channels.WritableByteChannel;

public interface ByteSink extends Sink, WritableByteChannel {
}
