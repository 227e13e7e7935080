/*
 * An okio Timeout whose throwIfReached check does nothing, so it never throws.
 */
package fileio;

public final class NoopTimeout extends okio.Timeout {
    @Override public final void throwIfReached() {
    }
}
