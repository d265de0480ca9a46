/*
 * Composable lambda that renders one DownloadItem with its dismiss callback in one of four layouts
 * chosen by variant: poster card, list item, row or grid item. Invoked with a Composer and an
 * Integer, it passes the stored item, the callback and an adjusted changed mask to the chosen
 * composable, then returns Unit.
 */
package app.download2;

import app.common.DownloadCards;
import app.episodedetail.DownloadUiHelpers;
import app.episodedetail.MediaScreens;

import com.fentenex.cinema.domain.model.DownloadItem;

import functions.Callback;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerHelper;

import core.Unit;

public final class DownloadItemContent implements Function2 {
    public final int variant;
    public final int changed;
    public final Callback onDismiss;
    public final DownloadItem item;

    public DownloadItemContent(DownloadItem item, Callback onDismiss, int changed, int variant) {
        this.variant = variant;
        this.item = item;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit;
        // Variant 0 picks DownloadPosterCard, 1 DownloadListItem and 2 DownloadItemRow; every
        // other value falls through to DownloadGridItem.
        switch (this.variant) {
            // In every branch the second argument is only cast to Integer and its value is unused,
            // but an argument that is not an Integer still fails the cast.
            case 0:
                ((Integer) obj2).intValue();
                // The stored mask gets its lowest bit set before updateChangedFlags, so changed 4
                // goes in as 5; every branch applies this same transform.
                int posterFlags = ComposerHelper.updateChangedFlags(this.changed | 1);
                DownloadCards.DownloadPosterCard(this.item, this.onDismiss, (Composer) obj, posterFlags);
                unit = Unit.INSTANCE;
                break;
            case 1:
                ((Integer) obj2).intValue();
                int listFlags = ComposerHelper.updateChangedFlags(this.changed | 1);
                DownloadUiHelpers.DownloadListItem(this.item, this.onDismiss, (Composer) obj, listFlags);
                unit = Unit.INSTANCE;
                break;
            case 2:
                ((Integer) obj2).intValue();
                int rowFlags = ComposerHelper.updateChangedFlags(this.changed | 1);
                MediaScreens.DownloadItemRow(this.item, this.onDismiss, (Composer) obj, rowFlags);
                unit = Unit.INSTANCE;
                break;
            default:
                ((Integer) obj2).intValue();
                int gridFlags = ComposerHelper.updateChangedFlags(this.changed | 1);
                MediaScreens.DownloadGridItem(this.item, this.onDismiss, (Composer) obj, gridFlags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
