package fileio;

/**
 * Stand-in for okio's FileHandle sink (a nested class in okio), holding only what
 * fileio.FileHandle.open passes in: the handle.
 */
final class FileHandleSink {
    final FileHandle fileHandle;

    FileHandleSink(FileHandle fileHandle) {
        this.fileHandle = fileHandle;
    }
}
