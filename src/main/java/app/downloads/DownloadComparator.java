/*
 * Orders download items for sorting, with the key fixed at construction picking the field. Every
 * branch passes b before a to compareValues, which reverses the natural ascending order.
 */
package app.downloads;

import com.fentenex.cinema.domain.model.DownloadItem;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Descending orderings: newest update, newest completion, largest size.
public final class DownloadComparator implements Comparator {
    public final int sortKey;

    public DownloadComparator(int i) {
        this.sortKey = i;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Key 0 compares updatedAt, key 1 compares the completion time, and any other key compares
        // totalBytes.
        switch (this.sortKey) {
            case 0:
                return ComparisonsKt.compareValues(((DownloadItem) b).getUpdatedAt(), ((DownloadItem) a).getUpdatedAt());
            case 1: {
                DownloadItem downloadItem = (DownloadItem) b;
                Long completedAt = downloadItem.getCompletedAt();
                // An item whose completedAt is null falls back to its update time. For example, an
                // unfinished item a updated at 500 and a b completed at 400 give
                // compareValues(400, 500), which is negative, so a sorts first.
                Long completedOrUpdated = completedAt != null ? completedAt.longValue() : downloadItem.getUpdatedAt();
                DownloadItem otherItem = (DownloadItem) a;
                Long otherCompletedAt = otherItem.getCompletedAt();
                return ComparisonsKt.compareValues(completedOrUpdated, otherCompletedAt != null ? otherCompletedAt.longValue() : otherItem.getUpdatedAt());
            }
            default:
                return ComparisonsKt.compareValues(((DownloadItem) b).getTotalBytes(), ((DownloadItem) a).getTotalBytes());
        }
    }
}
