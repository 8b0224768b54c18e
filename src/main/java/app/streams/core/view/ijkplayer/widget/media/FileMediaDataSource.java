package app.streams.core.view.ijkplayer.widget.media;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

// A local media file, read by position.
public class FileMediaDataSource implements IMediaDataSource {
    private final RandomAccessFile file;

    public FileMediaDataSource(File file) throws IOException {
        this.file = new RandomAccessFile(file, "r");
    }

    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        if (position >= file.length()) return -1;
        file.seek(position);
        return file.read(buffer, offset, size);
    }

    public long getSize() throws IOException {
        return file.length();
    }

    public void close() throws IOException {
        file.close();
    }
}
