/*
 * Captures the arguments of a switch row when it is built. On each invoke it hands them to
 * EpisodesLoader.switchRow together with the composer it receives and a recomputed flags value,
 * and then returns Unit.
 */
package app.settings;

import core.Unit;
import functions.Callback;
import functions.Function2;
import functions.ValueCallback;
import runtime.Composer;
import runtime.ComposerHelper;
import screens.EpisodesLoader;

public final class DelegatedContent implements Function2 {
    public final String label;
    public final boolean flag;

    public final ValueCallback onValueChange;

    public final Callback primaryAction;

    public final Callback secondaryAction;

    /**
     * The flags stored at construction. invoke derives the flags it passes on from this field, not
     * from its second argument.
     */
    public final int changedFlags;

    public DelegatedContent(String label, boolean flag, ValueCallback onValueChange, Callback primaryAction, Callback secondaryAction, int changedFlags) {
        this.label = label;
        this.flag = flag;
        this.onValueChange = onValueChange;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 1 is ORed into the stored flags before ComposerHelper.updateChangedFlags; for
        // example, changedFlags 6 becomes 7.
        int updatedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
        EpisodesLoader.switchRow(this.label, this.flag, this.onValueChange, this.primaryAction, this.secondaryAction, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
