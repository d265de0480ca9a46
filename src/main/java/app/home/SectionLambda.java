/*
 * A restart callback for showMediaRow. It keeps the UI state, the click, long-click and action
 * callbacks and the changed flags from one composition. When Compose invokes it with a Composer,
 * it calls showMediaRow again with those same values. The kind field selects a branch, but all
 * three branches make the identical call.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final HomeUiState state;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onAction;
    public final int changed;

    /**
     * Kind is the last constructor parameter but the first field assigned, so callers must pass
     * changed before kind.
     */
    public SectionLambda(HomeUiState homeUiState, Function1 onItemClick, Function1 onItemLongClick, Function1 onAction, int changed, int kind) {
        this.kind = kind;
        this.state = homeUiState;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0, kind 1 and any other value do the same work, so kind does not change what gets
        // rendered.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Forcing bit 0 stops the restarted group from being skipped. For example, changed
                // 0b110 becomes 0b111 before updateChangedFlags adjusts it.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The state is the one captured at construction, so a newer HomeUiState is not
                // picked up by this instance.
                HomeScreenKt.showMediaRow(this.state, this.onItemClick, this.onItemLongClick, this.onAction, composer, i);
                return Unit.INSTANCE;
            case 1:
                Composer secondComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int secondFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same call as the kind 0 branch, using its own local names.
                HomeScreenKt.showMediaRow(this.state, this.onItemClick, this.onItemLongClick, this.onAction, secondComposer, secondFlags);
                return Unit.INSTANCE;
            default:
                Composer defaultComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Any kind other than 0 or 1 also falls here and renders the same row.
                HomeScreenKt.showMediaRow(this.state, this.onItemClick, this.onItemLongClick, this.onAction, defaultComposer, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
