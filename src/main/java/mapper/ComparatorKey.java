/*
 * Orders domain objects for lists, with kind choosing both the expected element type and the sort
 * key. Most kinds pass one key from each side to ColumnIndexUtil.compareValues, left first for the
 * natural order and right first to reverse it. The date kinds substitute a fixed string for a
 * missing date, kind 10 parses strings as numbers, and kind 16 compares several fields directly.
 * Elements of the wrong type fail with ClassCastException.
 */
package mapper;

import app.common.ColumnIndexUtil;

import sorting.SortableEntry;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

import com.fentenex.cinema.domain.model.CastMember;
import com.fentenex.cinema.domain.model.Episode;
import com.fentenex.cinema.domain.model.ImageAsset;
import com.fentenex.cinema.domain.model.LanguageOption;
import com.fentenex.cinema.domain.model.Media;
import com.fentenex.cinema.domain.model.PersonCredit;
import com.fentenex.cinema.domain.model.RegionOption;
import com.fentenex.cinema.domain.model.SearchResult;
import com.fentenex.cinema.domain.model.SeasonSummary;
import com.fentenex.cinema.domain.model.Video;

import java.util.Comparator;
import java.util.Map;

import v4.StringPrefixUtils;

public final class ComparatorKey implements Comparator {
    public final int kind;

    public ComparatorKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Kinds 3, 4, 17 and every kind above 18 share one release-date rule; kinds 2, 5, 7 and 9
        // share one cast-order rule.
        switch (this.kind) {
            case 0:
                // Right first: reverse order of vote average.
                return ColumnIndexUtil.compareValues(((ImageAsset) right).getVoteAverage(), ((ImageAsset) left).getVoteAverage());
            case 1:
                // Right first: reverse order of the official value.
                return ColumnIndexUtil.compareValues(((Video) right).getOfficial(), ((Video) left).getOfficial());
            case 2:
                return ColumnIndexUtil.compareValues(((CastMember) left).getOrder(), ((CastMember) right).getOrder());
            case 3:
                {
                    // Right first, so later date strings come first. A missing date becomes the
                    // empty string, which precedes any non-empty string and so ends up last here.
                    // Example: a left credit dated "2019-03-01" against an undated right one
                    // compares "" with "2019-03-01", which places the left credit first.
                    String rightDate = ((PersonCredit) right).getMedia().getReleaseDate();
                    String rightKey = rightDate == null ? "" : rightDate;
                    String leftDate = ((PersonCredit) left).getMedia().getReleaseDate();
                    return ColumnIndexUtil.compareValues(rightKey, leftDate != null ? leftDate : "");
                }
            case 4:
                {
                    String rightDate = ((PersonCredit) right).getMedia().getReleaseDate();
                    String rightKey = rightDate == null ? "" : rightDate;
                    String leftDate = ((PersonCredit) left).getMedia().getReleaseDate();
                    return ColumnIndexUtil.compareValues(rightKey, leftDate != null ? leftDate : "");
                }
            case 5:
                return ColumnIndexUtil.compareValues(((CastMember) left).getOrder(), ((CastMember) right).getOrder());
            case 6:
                // Left first: episode numbers in their natural order.
                return ColumnIndexUtil.compareValues(((Episode) left).getEpisodeNumber(), ((Episode) right).getEpisodeNumber());
            case 7:
                return ColumnIndexUtil.compareValues(((CastMember) left).getOrder(), ((CastMember) right).getOrder());
            case 8:
                return ColumnIndexUtil.compareValues(((SeasonSummary) left).getSeasonNumber(), ((SeasonSummary) right).getSeasonNumber());
            case 9:
                return ColumnIndexUtil.compareValues(((CastMember) left).getOrder(), ((CastMember) right).getOrder());
            case 10:
                {
                    // Entries whose value is not a number sort as zero
                    Long rightParsed = StringPrefixUtils.toLongOrNull((String) ((Map.Entry) right).getValue());
                    // Parsed values are boxed again as Long. A value that fails to parse counts as
                    // 0, so "12" ranks ahead of "abc" in this reversed order.
                    Long rightValue = rightParsed != null ? rightParsed.longValue() : 0L;
                    Long leftParsed = StringPrefixUtils.toLongOrNull((String) ((Map.Entry) left).getValue());
                    return ColumnIndexUtil.compareValues(rightValue, leftParsed != null ? leftParsed.longValue() : 0L);
                }
            case 11:
                return ColumnIndexUtil.compareValues(((SortableEntry) left).key, ((SortableEntry) right).key);
            case 12:
                return ColumnIndexUtil.compareValues(((LanguageOption) left).getEnglishName(), ((LanguageOption) right).getEnglishName());
            case 13:
                return ColumnIndexUtil.compareValues(((RegionOption) left).getName(), ((RegionOption) right).getName());
            case 14:
                {
                    // Media without a release date go last
                    String leftDate = ((Media) left).getReleaseDate();
                    // Date strings compare as text, so "9999" follows ordinary dates such as
                    // "2021-06-01", whose first digit is lower.
                    String leftKey = leftDate == null ? "9999" : leftDate;
                    String rightDate = ((Media) right).getReleaseDate();
                    return ColumnIndexUtil.compareValues(leftKey, rightDate != null ? rightDate : "9999");
                }
            case 15:
                // Right first: reverse order of search popularity.
                return ColumnIndexUtil.compareValues(((SearchResult) right).getPopularity(), ((SearchResult) left).getPopularity());
            case 16:
                {
                    o_2 leftTask = (o_2) left;
                    o_2 rightTask = (o_2) right;
                    RecyclerView leftView = leftTask.d;
                    // Entries whose d is null go after those with d set, whatever their other
                    // fields hold.
                    if ((leftView == null) != (rightTask.d == null)) {
                        return leftView == null ? 1 : -1;
                    }
                    boolean leftFlag = leftTask.a;
                    // When a matches, the larger b comes first and then the smaller c; when a
                    // differs, the entry with a true comes first.
                    if (leftFlag == rightTask.a) {
                        // Example: b of 5 on the left and 3 on the right gives -2, so the left
                        // entry sorts first.
                        int firstDelta = rightTask.b - leftTask.b;
                        if (firstDelta != 0) {
                            return firstDelta;
                        }
                        return leftTask.c - rightTask.c;
                    }
                    return leftFlag ? -1 : 1;
                }
            case 17:
                {
                    String rightDate = ((PersonCredit) right).getMedia().getReleaseDate();
                    String rightKey = rightDate == null ? "" : rightDate;
                    String leftDate = ((PersonCredit) left).getMedia().getReleaseDate();
                    return ColumnIndexUtil.compareValues(rightKey, leftDate != null ? leftDate : "");
                }
            case 18:
                // Right first: reverse order of media popularity.
                return ColumnIndexUtil.compareValues(((Media) right).getPopularity(), ((Media) left).getPopularity());
            default:
                {
                    String rightDate = ((PersonCredit) right).getMedia().getReleaseDate();
                    String rightKey = rightDate == null ? "" : rightDate;
                    String leftDate = ((PersonCredit) left).getMedia().getReleaseDate();
                    return ColumnIndexUtil.compareValues(rightKey, leftDate != null ? leftDate : "");
                }
        }
    }
}
