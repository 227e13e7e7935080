package fileio;

/**
 * Stand-in for okio's FileHandle source (a nested class in okio), holding only what
 * fileio.FileHandle.newSource passes in: the handle and the start position.
 */
final class FileHandleSource {
    final FileHandle fileHandle;
    long position;

    FileHandleSource(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }
}
