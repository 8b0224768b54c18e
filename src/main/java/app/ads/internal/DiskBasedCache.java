/*
 * Stores cache entries as one file per key under a root directory and keeps an in-memory index of
 * their headers, with totalSize summing the indexed file sizes. Each file holds an int marker, the
 * key, the etag, four longs, the header count and name/value pairs, then the raw data; integers
 * are little-endian and strings carry an 8-byte length prefix. initialize rebuilds the index by
 * parsing every file, put writes a file and then prunes least recently used entries, and get reads
 * the body back after checking the stored key. putEntry and removeEntry are the only methods that
 * change totalSize.
 */
package app.ads.internal;

import android.os.SystemClock;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import obfuse.NPStringFog;

public final class DiskBasedCache implements EntryCache {
    /**
     * The third argument makes the map access-ordered: get and put move a key to the end, so
     * iteration starts at the least recently used entry, which pruning relies on.
     */
    public final Map<String, EntryHeader> entries = new LinkedHashMap<>(16, 0.75F, true);
    public final int maxSize;
    public final DirectorySupplier rootSupplier;
    /**
     * Sum of EntryHeader.size, which is the whole file length including the header, not just the
     * data bytes.
     */
    public long totalSize;

    public DiskBasedCache(File rootDirectory, int maxSizeBytes) {
        this.totalSize = 0L;
        this.rootSupplier = new LazyDirectorySupplier(this, rootDirectory);
        this.maxSize = 20971520;
    }

    public DiskBasedCache(DirectorySupplier rootSupplier, int maxSizeBytes) {
        this.totalSize = 0L;
        this.rootSupplier = rootSupplier;
        this.maxSize = 5242880;
    }

    /**
     * Rejects a count that is negative, exceeds the remaining bytes or doesn't fit an int, and
     * does so before allocating; e.g. count 5000 with 120 bytes remaining throws IOException.
     */
    public static byte[] readBytes(SizedInputStream inputStream, long count) throws IOException {
        long available = inputStream.bytesRemaining();
        if (count < 0L || count > available || (int) count != count) {
            StringBuilder builder = new StringBuilder(73);
            builder.append(NPStringFog.decode(""));
            builder.append(count);
            builder.append(NPStringFog.decode(""));
            builder.append(available);
            throw new IOException(builder.toString());
        }
        byte[] bytes = new byte[(int) count];
        new DataInputStream(inputStream).readFully(bytes);
        return bytes;
    }

    // Little-endian encoding.
    public static void writeInt(OutputStream outputStream, int value) throws IOException {
        // Lowest byte first: 0x01020304 is written as 04 03 02 01.
        outputStream.write(value & 255);
        outputStream.write((value >> 8) & 255);
        outputStream.write((value >> 16) & 255);
        outputStream.write((value >> 24) & 255);
    }

    public static int readInt(InputStream inputStream) throws IOException {
        // Inverse of writeInt; the top byte shifted by 24 can set the sign bit, so negative values
        // read back unchanged.
        return readUnsignedByte(inputStream)
                | (readUnsignedByte(inputStream) << 8)
                | (readUnsignedByte(inputStream) << 16)
                | (readUnsignedByte(inputStream) << 24);
    }

    public static void writeLong(OutputStream outputStream, long value) throws IOException {
        outputStream.write((byte) value);
        outputStream.write((byte) (value >>> 8));
        outputStream.write((byte) (value >>> 16));
        outputStream.write((byte) (value >>> 24));
        outputStream.write((byte) (value >>> 32));
        outputStream.write((byte) (value >>> 40));
        outputStream.write((byte) (value >>> 48));
        outputStream.write((byte) (value >>> 56));
    }

    /**
     * Each byte is widened to long before shifting, because an int shift by 32 or more wraps
     * modulo 32.
     */
    public static long readLong(InputStream inputStream) throws IOException {
        return (readUnsignedByte(inputStream) & 255L)
                | ((readUnsignedByte(inputStream) & 255L) << 8)
                | ((readUnsignedByte(inputStream) & 255L) << 16)
                | ((readUnsignedByte(inputStream) & 255L) << 24)
                | ((readUnsignedByte(inputStream) & 255L) << 32)
                | ((readUnsignedByte(inputStream) & 255L) << 40)
                | ((readUnsignedByte(inputStream) & 255L) << 48)
                | ((255L & readUnsignedByte(inputStream)) << 56);
    }

    public static void writeString(OutputStream outputStream, String value) throws IOException {
        // The length goes first as an 8-byte long so that readString can check it against the
        // remaining file bytes through readBytes.
        byte[] bytes = value.getBytes(NPStringFog.decode(""));
        int length = bytes.length;
        writeLong(outputStream, (long) length);
        outputStream.write(bytes, 0, length);
    }

    public static String readString(SizedInputStream inputStream) throws IOException {
        long length = readLong(inputStream);
        byte[] bytes = readBytes(inputStream, length);
        return new String(bytes, NPStringFog.decode(""));
    }

    /**
     * Turns end of stream into EOFException, so a truncated file fails instead of feeding -1 into
     * the decoded numbers.
     */
    public static int readUnsignedByte(InputStream inputStream) throws IOException {
        int result = inputStream.read();
        if (result == -1) {
            throw new EOFException();
        }
        return result;
    }

    /**
     * Concatenates the decimal hash codes of the key's two halves; for key "ab" the halves hash to
     * 97 and 98, giving "9798". Distinct keys can collide, which is why get compares the key
     * stored in the file.
     */
    public static final String getFilenameForKey(String key) {
        int firstHalfLength = key.length() / 2;
        String firstHash = String.valueOf(String.valueOf(key.substring(0, firstHalfLength).hashCode()));
        String secondHash = String.valueOf(String.valueOf(key.substring(firstHalfLength).hashCode()));
        return secondHash.length() != 0 ? firstHash.concat(secondHash) : new String(firstHash);
    }

    @Override
    public final synchronized void invalidate(String key, boolean fullExpire) {
        CacheEntry entry = get(key);
        if (entry != null) {
            entry.softTtl = 0L;
            entry.ttl = 0L;
            put(key, entry);
        }
    }

    @Override
    public final synchronized void put(String key, CacheEntry entry) {
        BufferedOutputStream fos;
        // Writes when the whole cache still fits or when the entry alone is at most 90% of
        // maxSize. With maxSize 5242880 the threshold is 4718592, so a 1,000,000-byte entry is
        // accepted even into a full cache and pruning follows. A 5,000,000-byte entry that would
        // overflow the limit is not written.
        if (this.totalSize + entry.data.length <= this.maxSize
                || ((float) entry.data.length) <= ((float) this.maxSize) * 0.9F) {
            File file = getFileForKey(key);
            try {
                fos = new BufferedOutputStream(new FileOutputStream(file));
                EntryHeader cacheHeader = new EntryHeader(key, entry);
                try {
                    // Header magic.
                    writeInt(fos, 538247942);
                    writeString(fos, cacheHeader.key);
                    String etag = cacheHeader.etag;
                    writeString(fos, etag == null ? NPStringFog.decode("") : etag);
                    writeLong(fos, cacheHeader.serverDate);
                    writeLong(fos, cacheHeader.lastModified);
                    writeLong(fos, cacheHeader.ttl);
                    writeLong(fos, cacheHeader.softTtl);
                    List<HttpHeader> list = cacheHeader.headers;
                    if (list != null) {
                        writeInt(fos, list.size());
                        for (HttpHeader header : list) {
                            writeString(fos, header.getName());
                            writeString(fos, header.getValue());
                        }
                    } else {
                        writeInt(fos, 0);
                    }
                    fos.flush();
                } catch (IOException e) {
                    Logger2.debug(NPStringFog.decode(""), e.toString());
                    fos.close();
                    Logger2.debug(NPStringFog.decode(""), file.getAbsolutePath());
                    // Rethrows so that the outer handler deletes the partial file.
                    throw new IOException();
                }
                fos.write(entry.data);
                fos.close();
                // The size is read from the finished file, so totalSize matches disk usage
                // including the header.
                cacheHeader.size = file.length();
                putEntry(key, cacheHeader);
                // Pruning starts only once the limit is reached and stops as soon as totalSize
                // drops below 90% of maxSize.
                if (this.totalSize >= this.maxSize) {
                    if (Logger2.isLoggable) {
                        Logger2.verbose(NPStringFog.decode(""));
                    }
                    long currTotalSize = this.totalSize;
                    long startTime = SystemClock.elapsedRealtime();
                    int pruneCount = 0;
                    // Evict least recently used entries until below 90% of the limit.
                    Iterator<Map.Entry<String, EntryHeader>> iterator = this.entries.entrySet().iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            break;
                        }
                        EntryHeader entryToDelete = iterator.next().getValue();
                        if (getFileForKey(entryToDelete.key).delete()) {
                            // totalSize shrinks only for files that were actually deleted; the
                            // index entry is removed either way.
                            this.totalSize -= entryToDelete.size;
                        } else {
                            String filenameForKey = getFilenameForKey(entryToDelete.key);
                            Logger2.debug(NPStringFog.decode(""), entryToDelete.key, filenameForKey);
                        }
                        iterator.remove();
                        pruneCount++;
                        if (((float) this.totalSize) < ((float) this.maxSize) * 0.9F) {
                            break;
                        }
                    }
                    if (Logger2.isLoggable) {
                        Logger2.verbose(NPStringFog.decode(""), pruneCount, this.totalSize - currTotalSize,
                                SystemClock.elapsedRealtime() - startTime);
                    }
                } else {
                    return;
                }
            } catch (IOException e) {
                if (!file.delete()) {
                    Logger2.debug(NPStringFog.decode(""),
                            file.getAbsolutePath());
                }
                // A vanished root directory makes the whole index stale, so it is cleared and
                // initialize recreates the directory.
                if (!this.rootSupplier.get().exists()) {
                    Logger2.debug(NPStringFog.decode(""));
                    this.entries.clear();
                    this.totalSize = 0L;
                    initialize();
                }
            }
        }
    }

    public final synchronized void remove(String key) {
        // The index entry is dropped even when the file could not be deleted.
        boolean deleted = getFileForKey(key).delete();
        removeEntry(key);
        if (!deleted) {
            String filenameForKey = getFilenameForKey(key);
            Logger2.debug(NPStringFog.decode(""), key, filenameForKey);
        }
    }

    public final File getFileForKey(String key) {
        return new File(this.rootSupplier.get(), getFilenameForKey(key));
    }

    @Override
    public final synchronized CacheEntry get(String key) {
        // This lookup in the access-ordered map also marks the key as most recently used.
        EntryHeader entry = this.entries.get(key);
        if (entry == null) {
            return null;
        }
        File file = getFileForKey(key);
        try {
            SizedInputStream cacheHeaderBufferedInputStream = new SizedInputStream(new BufferedInputStream(new FileInputStream(file)), file.length());
            try {
                EntryHeader fileHeader = EntryHeader.readHeader(cacheHeaderBufferedInputStream);
                // A mismatch means another key's file shares this filename; only the index entry
                // is dropped, and null is returned.
                if (TextUtils.equals(key, fileHeader.key)) {
                    // Everything left in the file after the header is the entry's data.
                    byte[] bytes = readBytes(cacheHeaderBufferedInputStream, cacheHeaderBufferedInputStream.bytesRemaining());
                    CacheEntry cacheEntry = new CacheEntry();
                    cacheEntry.data = bytes;
                    // Metadata comes from the in-memory header; the header just parsed serves only
                    // the key check.
                    cacheEntry.etag = entry.etag;
                    cacheEntry.serverDate = entry.serverDate;
                    cacheEntry.lastModified = entry.lastModified;
                    cacheEntry.ttl = entry.ttl;
                    cacheEntry.softTtl = entry.softTtl;
                    List<HttpHeader> list = entry.headers;
                    // If a header name repeats, the last value wins in this map, while
                    // allResponseHeaders keeps every pair in order.
                    Map<String, String> treeMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    for (HttpHeader header : list) {
                        treeMap.put(header.getName(), header.getValue());
                    }
                    cacheEntry.responseHeaders = treeMap;
                    cacheEntry.allResponseHeaders = Collections.unmodifiableList(entry.headers);
                    return cacheEntry;
                }
                Logger2.debug(NPStringFog.decode(""), file.getAbsolutePath(), key, fileHeader.key);
                removeEntry(key);
                return null;
            } finally {
                cacheHeaderBufferedInputStream.close();
            }
        } catch (IOException e) {
            Logger2.debug(NPStringFog.decode(""), file.getAbsolutePath(), e.toString());
            remove(key);
            return null;
        }
    }

    /**
     * Adds the new size, or the difference when replacing; replacing a 100-byte entry with a
     * 150-byte one raises totalSize by 50.
     */
    public final void putEntry(String key, EntryHeader entry) {
        if (!this.entries.containsKey(key)) {
            this.totalSize += entry.size;
        } else {
            EntryHeader oldEntry = this.entries.get(key);
            this.totalSize += entry.size - oldEntry.size;
        }
        this.entries.put(key, entry);
    }

    public final void removeEntry(String key) {
        EntryHeader entry = this.entries.remove(key);
        if (entry != null) {
            this.totalSize -= entry.size;
        }
    }

    @Override
    public final synchronized void initialize() {
        File rootDirectory = this.rootSupplier.get();
        // A missing root is created and left empty; a failed mkdirs is only logged.
        if (!rootDirectory.exists()) {
            if (!rootDirectory.mkdirs()) {
                Logger2.error(NPStringFog.decode(""), rootDirectory.getAbsolutePath());
            }
        } else {
            File[] files = rootDirectory.listFiles();
            if (files != null) {
                for (File file : files) {
                    try {
                        long entrySize = file.length();
                        SizedInputStream stream = new SizedInputStream(new BufferedInputStream(new FileInputStream(file)), entrySize);
                        try {
                            EntryHeader entry = EntryHeader.readHeader(stream);
                            entry.size = entrySize;
                            putEntry(entry.key, entry);
                        } finally {
                            stream.close();
                        }
                    } catch (IOException e) {
                        file.delete();
                    }
                }
            }
        }
    }
}
