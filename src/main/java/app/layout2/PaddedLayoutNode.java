/*
 * Lays out a single child with padding taken from two values in a_2, converted to pixels, and
 * forwards reset and placement to a DelegatingNode built in the constructor around a
 * PointerInputHandler that receives this node. measure offsets the incoming constraints by twice
 * each pixel value, measures the child, and reports a size equal to the child's size minus those
 * doubled amounts. onStateChanged copies the enabled flag from the EpisodeClicked it receives,
 * while state keeps the Callback passed in at construction.
 */
package app.layout2;

import androidx.compose.foundation.text.handwriting.a_2;

import app.foundation.PaddingLayoutBlock;

import app.pointer.ResetDialogVisibility;
import app.pointer.DelegatingNode;
import app.pointer.ErrorCategory;
import app.pointer.PlaybackErrorInfo;

import app.measure.CheckForUpdatesRequest;
import app.measure.MeasureResult;
import app.measure.MeasureScope;
import app.measure.Placeable;

import app.layout.DownloadDaoImpl;
import app.layout.AppearanceContinuation;
import app.layout.IntrinsicMeasurePolicy;

import app.common.Callback;

import app.constraints.ConstraintsUtil;

import app.collections.EmptyMap;

import app.focus.DoubleTapState;
import app.focus.EpisodeClicked;

public final class PaddedLayoutNode extends DownloadDaoImpl implements IntrinsicMeasurePolicy, AppearanceContinuation, DoubleTapState {
    public boolean enabled;
    public Callback state;
    public final DelegatingNode delegateNode;

    public PaddedLayoutNode(Callback callback) {
        this.state = callback;
        PointerInputHandler handler = new PointerInputHandler(this, null);
        ErrorCategory emptyEvent = ResetDialogVisibility.EMPTY;
        DelegatingNode node = new DelegatingNode(null, null, null, handler);
        // The node is registered through delegate before it is stored, so the field and the
        // delegated child are the same instance, and reset and place forward to it.
        delegate(node);
        this.delegateNode = node;
    }

    @Override
    public final void reset() {
        this.delegateNode.reset();
    }

    @Override
    public final void onStateChanged(EpisodeClicked episodeClicked) {
        this.enabled = episodeClicked.isEnabled();
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, CheckForUpdatesRequest checkForUpdatesRequest, long constraints) {
        int verticalPx = measureScope.toPx(a_2.a);
        int horizontalPx = measureScope.toPx(a_2.b);
        // Each per-side pixel value is doubled to cover both opposite edges; for example, 4 px
        // horizontal and 6 px vertical give offsets of 8 and 12.
        int horizontalPadding = horizontalPx * 2;
        int verticalPadding = verticalPx * 2;
        // The child is measured with the doubled offsets passed in; the reported size leaves them out.
        Placeable placeable = checkForUpdatesRequest.measureBox(ConstraintsUtil.offset(horizontalPadding, constraints, verticalPadding));
        int height = placeable.height - verticalPadding;
        int width = placeable.width - horizontalPadding;
        // The block gets the undoubled per-side values rather than the doubled totals, together
        // with the measured child, and layout uses it as the placement step for the reported size.
        PaddingLayoutBlock block = new PaddingLayoutBlock(horizontalPx, verticalPx, 1, placeable);
        return measureScope.layout(width, height, EmptyMap.alignmentLines, block);
    }

    @Override
    public final void place(ErrorCategory errorCategory, PlaybackErrorInfo playbackErrorInfo, long bounds) {
        this.delegateNode.place(errorCategory, playbackErrorInfo, bounds);
    }
}
