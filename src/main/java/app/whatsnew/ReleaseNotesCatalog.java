/*
 * Builds a fixed table of release notes keyed by version code once, in the static initializer, and
 * picks the notes to show for the running version from it. current looks up 10020 directly and
 * otherwise falls back to the highest earlier code present, so a build without its own entry still
 * shows the latest earlier notes. Each entry's map key repeats the version code held inside its
 * ReleaseNotes, and the two must be kept equal.
 */
package app.whatsnew;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;
import java.util.ArrayList;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import androidx.compose.material.icons.filled.BackupKt;
import androidx.compose.material.icons.filled.BeachAccessKt;
import androidx.compose.material.icons.filled.BugReportKt;
import androidx.compose.material.icons.filled.ChildCareKt;
import androidx.compose.material.icons.filled.DownloadKt;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.filled.LanguageKt;
import androidx.compose.material.icons.filled.LockKt;
import androidx.compose.material.icons.filled.NewReleasesKt;
import androidx.compose.material.icons.filled.NotificationsKt;
import androidx.compose.material.icons.filled.PaletteKt;
import androidx.compose.material.icons.filled.SpeedKt;
import androidx.compose.material.icons.filled.WifiKt;
import com.fentenex.cinema.R;

public abstract class ReleaseNotesCatalog {
    /**
     * Filled once during class initialization; Kotlin's mapOf gives a read-only map that keeps
     * insertion order, so iteration runs 10016 to 10019.
     */
    public static final Map<Integer, ReleaseNotes> releases;

    static {
        // Highlights show in list order; a release may list several highlights with the same icon,
        // as here with NewReleases twice.
        Pair v10016 = new Pair(10016, new ReleaseNotes("1.0.16", 10016, CollectionsKt.listOf(new ReleaseHighlight[]{new ReleaseHighlight(NewReleasesKt.getNewReleases(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_106), new ReleaseHighlight(NewReleasesKt.getNewReleases(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_105), new ReleaseHighlight(DownloadKt.getDownload(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_103), new ReleaseHighlight(BugReportKt.getBugReport(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_111), new ReleaseHighlight(SpeedKt.getSpeed(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_108)})));
        Pair v10017 = new Pair(10017, new ReleaseNotes("1.0.17", 10017, CollectionsKt.listOf(new ReleaseHighlight(BugReportKt.getBugReport(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_113))));
        Pair v10018 = new Pair(10018, new ReleaseNotes("1.0.18", 10018, CollectionsKt.listOf(new ReleaseHighlight(BugReportKt.getBugReport(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_112))));

        ImageVector beachAccess = BeachAccessKt.getBeachAccess(Icons.Filled.INSTANCE);

        // Largest release, with twelve highlights; beachAccess is fetched once above and used only
        // for the 114 highlight.
        Pair v10019 = new Pair(10019, new ReleaseNotes("1.0.19", 10019, CollectionsKt.listOf(new ReleaseHighlight[]{new ReleaseHighlight(LockKt.getLock(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_107), new ReleaseHighlight(SpeedKt.getSpeed(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_115), new ReleaseHighlight(PaletteKt.getPalette(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_102), new ReleaseHighlight(NewReleasesKt.getNewReleases(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_100), new ReleaseHighlight(LanguageKt.getLanguage(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_110), new ReleaseHighlight(BackupKt.getBackup(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_99), new ReleaseHighlight(beachAccess, R.string.whatsnew_highlight_114), new ReleaseHighlight(NotificationsKt.getNotifications(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_109), new ReleaseHighlight(ChildCareKt.getChildCare(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_104), new ReleaseHighlight(DownloadKt.getDownload(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_101), new ReleaseHighlight(InfoKt.getInfo(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_97), new ReleaseHighlight(WifiKt.getWifi(Icons.Filled.INSTANCE), R.string.whatsnew_highlight_98)})));
        // With mapOf a repeated key keeps only the last pair's value, so each version code must
        // appear once.
        releases = MapsKt.mapOf(new Pair[]{v10016, v10017, v10018, v10019});
    }

    // Notes for version code 10020, else for the version picked from the earlier ones.
    public static ReleaseNotes current() {
        // 10020 is autoboxed to Integer, matching the Integer keys; with the current table this
        // lookup misses.
        ReleaseNotes notes = (ReleaseNotes) ((Map) releases).get(10020);
        if (notes != null) {
            return notes;
        }
        Iterable keys = ((Map) releases).keySet();
        ArrayList eligible = new ArrayList();
        // Keeps only codes below 10020, so entries for later versions are never chosen as a
        // fallback.
        for (Object key : keys) {
            Integer codeObj = (Integer) key;
            if (codeObj.intValue() < 10020) {
                eligible.add(key);
            }
        }
        // Example: keys 10016 to 10019 are all below 10020, so eligible holds four codes and
        // maxOrNull picks 10019, returning the 1.0.19 notes.
        Integer lowerBound = (Integer) CollectionsKt.maxOrNull((Iterable<Integer>) eligible);
        if (lowerBound != null) {
            return (ReleaseNotes) ((Map) releases).get(Integer.valueOf(lowerBound.intValue()));
        }
        // Null when the table has no code below 10020, so callers must handle a missing entry.
        return null;
    }
}
