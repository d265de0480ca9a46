/*
 * Captures every argument of IndexClamp.renderScreen, including the view model and the flags, so
 * the call can be replayed later. The replay runs as a two-argument function that takes a composer
 * and an Integer.
 */
package app.tvdetail;

import lang.Unit;

import runtime.ComposeSession;
import runtime.ComposerHelper;

public final class ScreenRenderer implements functions.Function2 {
    public final functions.ValueCallback actionBar;
    public final functions.EventCallback bottomBar;
    /**
     * Flags from the original call, reused on every replay.
     */
    public final int changed;
    public final functions.ValueCallback content;
    public final functions.EventCallback footer;
    public final functions.Callback header;
    public final functions.ValueCallback listState;
    public final functions.ActionCallback onBack;
    public final functions.ValueCallback overlay;
    public final functions.Function2 snackbar;
    public final TvDetailViewModel viewModel;

    public ScreenRenderer(functions.Callback callback, functions.ValueCallback valueCallback, functions.EventCallback eventCallback, functions.ValueCallback valueCallback2, functions.ValueCallback valueCallback3, functions.ActionCallback actionCallback, functions.EventCallback eventCallback2, functions.Function2 function2, functions.ValueCallback valueCallback4, TvDetailViewModel tvDetailViewModel, int changed) {
        this.header = callback;
        this.content = valueCallback;
        this.footer = eventCallback;
        this.actionBar = valueCallback2;
        this.overlay = valueCallback3;
        this.onBack = actionCallback;
        this.bottomBar = eventCallback2;
        this.snackbar = function2;
        this.listState = valueCallback4;
        this.viewModel = tvDetailViewModel;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeSession composer = (ComposeSession) obj;
        ((Integer) obj2).getClass();
        // ORs in bit 1 before updateChangedFlags. For example, stored flags 6 become 7, and 7
        // stays 7.
        screens.IndexClamp.renderScreen(this.header, this.content, this.footer, this.actionBar, this.overlay, this.onBack, this.bottomBar, this.snackbar, this.listState, this.viewModel, composer, ComposerHelper.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
