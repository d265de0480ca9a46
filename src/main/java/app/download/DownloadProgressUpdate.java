/*
 * Immutable holder of three long counters with value-based equals, hashCode and toString.
 */
package app.download;

public final class DownloadProgressUpdate {
    public final long downloadedBytes;
    public final long totalBytes;
    public final long speedBytesPerSecond;

    public DownloadProgressUpdate(
            long downloadedBytes, long totalBytes, long speedBytesPerSecond
    ) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.speedBytesPerSecond = speedBytesPerSecond;
    }

    @Override
    public boolean equals(Object other) {
        // Two updates are equal only when all three longs match, compared in declaration order.
        if (this == other) return true;
        if (!(other instanceof DownloadProgressUpdate)) return false;
        DownloadProgressUpdate that = (DownloadProgressUpdate) other;

        if (downloadedBytes != that.downloadedBytes) return false;
        if (totalBytes != that.totalBytes) return false;
        return speedBytesPerSecond == that.speedBytesPerSecond;
    }

    @Override
    public int hashCode() {
        // Folds the three Long.hashCode values with multiplier 31, letting int overflow wrap; for
        // small values 5, 10 and 2 this gives (5*31+10)*31+2 = 5117.
        int result = Long.hashCode(downloadedBytes);
        result = 31 * result + Long.hashCode(totalBytes);
        result = 31 * result + Long.hashCode(speedBytesPerSecond);
        return result;
    }

    @Override
    public String toString() {
        return "DownloadProgressUpdate(downloadedBytes=" + downloadedBytes
                + ", totalBytes=" + totalBytes
                + ", speedBytesPerSecond=" + speedBytesPerSecond + ")";
    }
}
