/*
 * Renders one of five fixed screen sections as a composable body that takes a Composer and an
 * integer of changed flags. The shared instances below differ only in the id that selects the
 * section. Ids 0, 3 and any id of 4 or more draw an app bar with an icon, an accessibility label
 * from string resources and the content color read from the current color scheme; ids 1 and 2 each
 * draw one line of text. The ComposableLambda holders in this package wrap these instances.
 */
package app.cinema.state;

import app.common.ResultKt;
import app.input2.ResourceStrings;
import callbacks.PairCallback;
import com.fentenex.cinema.R;
import composition.Composer;
import core.Unit;
import episodes.EpisodesLoader;
import widgets.AppBar;
import widgets.AppText;
import widgets.ColorScheme;
import widgets.LocalColorScheme;

public final class SectionComposable implements PairCallback {
    public static final SectionComposable dialog = new SectionComposable(3);
    public static final SectionComposable emptyState = new SectionComposable(1);
    public static final SectionComposable list = new SectionComposable(2);
    public static final SectionComposable tabs = new SectionComposable(4);
    public static final SectionComposable topBar = new SectionComposable(0);
    public final int $r8$classId;

    public SectionComposable(int i9) {
        this.$r8$classId = i9;
    }

    @Override // callbacks.PairCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer reports that it can skip,
        // nothing is drawn and the group is skipped; flags of 6, binary 110, have low bits 2, so a
        // composer that can skip skips.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i9 = this.$r8$classId;
            if (i9 == 0) {
                AppBar.show(EpisodesLoader.defaultIcon(), ResourceStrings.stringResource(R.string.a11y_back, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).contentColor, composer, 0, 4);
            } else if (i9 == 1) {
                AppText.show(ResourceStrings.stringResource(R.string.library_empty_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else if (i9 == 2) {
                AppText.show(ResourceStrings.stringResource(R.string.library_empty_subtitle, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            } else if (i9 == 3) {
                AppBar.show(ResultKt.logo(), ResourceStrings.stringResource(R.string.a11y_home, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).contentColor, composer, 0, 4);
            } else {
                AppBar.show(ResourceStrings.appName(), ResourceStrings.stringResource(R.string.relock, composer), null, ((ColorScheme) composer.consume(LocalColorScheme.local)).contentColor, composer, 0, 4);
            }
        }
        return Unit.INSTANCE;
    }
}
