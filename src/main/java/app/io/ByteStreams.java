/*
 * Reads an InputStream to its end into one byte array. readFully fills a run of growing chunks,
 * kept in order in a deque, and counts the bytes actually read. At end of stream it hands them to
 * joinChunks, which copies them into a single array of exactly that length. The total is capped at
 * 2147483639 bytes (Integer.MAX_VALUE minus 8), and a longer stream ends in OutOfMemoryError.
 */
package app.io;

import app.nav.ScreenComponents;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class ByteStreams {
    static {
        new ByteStreamsInit();
    }

    /**
     * Concatenates chunks front to back until totalLength bytes are copied, so the total must not
     * exceed what the chunks hold. Example: chunks of 128 and 512 with a total of 300 copy all 128
     * bytes, then 172 bytes from the second chunk at offset 128.
     */
    public static byte[] joinChunks(ArrayDeque chunks, int totalLength) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) chunks.remove();
        // A first chunk that is already full length is returned as is, without a copy.
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) chunks.remove();
            int count = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, count);
            remaining -= count;
        }
        return result;
    }

    public static byte[] readFully(InputStream inputStream) throws IOException {
        inputStream.getClass();
        ArrayDeque chunks = new ArrayDeque(20);
        // Integer.highestOneBit(0) is 0, so the first chunk is 128 bytes.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (true) {
            int left = 2147483639 - total;
            if (total < 2147483639) {
                // Chunk sizes run 128, 512, 2048, 8192, 16384 and then double. Near the cap a
                // chunk shrinks to the bytes still allowed.
                byte[] buffer = new byte[Math.min(bufferSize, left)];
                chunks.add(buffer);
                int offset = 0;
                while (offset < buffer.length) {
                    int toRead = buffer.length - offset;
                    int read = inputStream.read(buffer, offset, toRead);
                    // The last chunk may be only partly filled, but total counts real bytes only,
                    // so joinChunks leaves out the unused tail.
                    if (read == -1) {
                        return joinChunks(chunks, total);
                    }
                    offset += read;
                    total += read;
                }
                // grow the next chunk, saturating at Integer.MAX_VALUE
                bufferSize = ScreenComponents.clampToInt((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
            } else {
                // At the cap, one extra single-byte read decides whether the stream really ended
                // there.
                if (inputStream.read() == -1) {
                    return joinChunks(chunks, 2147483639);
                }
                throw new OutOfMemoryError("input is too large to fit in a byte array");
            }
        }
    }
}
