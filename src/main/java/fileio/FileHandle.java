/*
 * Wraps a RandomAccessFile and counts the sources and sinks opened on it, so closing the handle
 * closes the file only when none are counted. The ReentrantLock guards the closed flag and
 * openCount, while the calls on the file itself synchronize on the handle. Opening a source or
 * sink after close throws IllegalStateException, and both sinks and flush need a read-write
 * handle.
 */
package fileio;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandle implements Closeable {
    /**
     * newSource and open raise this under the lock, and close reads it to decide whether to close
     * the file.
     */
    public int openCount;
    public boolean closed;
    public final boolean readWrite;
    public final RandomAccessFile file;
    public final ReentrantLock lock = new ReentrantLock();

    public FileHandle(boolean readWrite, RandomAccessFile file) {
        this.readWrite = readWrite;
        this.file = file;
    }

    public long size() throws IOException {
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
        } finally {
            lock.unlock();
        }

        synchronized (this) {
            return file.length();
        }
    }

    public FileHandleSource newSource(long startAt) {
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
            openCount++;
        } finally {
            lock.unlock();
        }
        return new FileHandleSource(this, startAt);
    }

    public static FileHandleSink open(FileHandle handle) {
        if (!handle.readWrite) throw new IllegalStateException("file handle is read-only");
        handle.lock.lock();
        try {
            if (handle.closed) throw new IllegalStateException("closed");
            handle.openCount++;
        } finally {
            handle.lock.unlock();
        }
        return new FileHandleSink(handle);
    }

    @Override public void close() throws IOException {
        int count;
        lock.lock();
        try {
            // A second close returns at once, so this path closes the file at most once.
            if (closed) return;
            closed = true;
            count = openCount;
        } finally {
            lock.unlock();
        }
        // While a source or sink is still counted, the file is left open here.
        if (count == 0) {
            synchronized (this) {
                file.close();
            }
        }
    }

    public void flush() throws IOException {
        if (!readWrite) throw new IllegalStateException("file handle is read-only");
        lock.lock();
        try {
            if (closed) throw new IllegalStateException("closed");
        } finally {
            lock.unlock();
        }

        synchronized (this) {
            // Forces buffered writes down to the storage device through the file descriptor.
            file.getFD().sync();
        }
    }
}
