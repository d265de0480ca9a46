/*
 * Composable lambda that captures every argument of PlayerControlsUi.PlayerControls and, when
 * invoked with a Composer, calls it again with those same values. It changes only the two changed
 * masks, passing each through updateChangedFlags. The defaults mask and all other fields go
 * through as stored, and each call returns Unit.
 */
package app.download2;

import app.common.PlayerControlsUi;
import app.modifier.ModifierChain;

import shape.Shape;

import shared.PaddingValues;

import functions.Callback;
import functions.Function2;
import functions.ValueCallback;

import runtime.Composer;
import runtime.ComposerHelper;

import core.Unit;

/**
 * Every field is final and set once in the constructor, so each invoke repeats the call with the
 * same arguments.
 */
public final class PlayerControlsContent implements Function2 {
    public final PagedMediaState playerState;
    public final ValueCallback onAction;
    public final Callback onBack;
    public final Callback onForward;
    public final ModifierChain modifier;
    public final Shape shape;
    public final PaddingValues contentPadding;
    public final int index;
    public final boolean visible;
    public final boolean enabled;
    public final boolean loading;
    public final Function2 content;
    public final String title;
    public final String subtitle;
    /**
     * The two changed masks and the defaults mask are stored as given and passed to PlayerControls
     * in that order, after the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public PlayerControlsContent(PagedMediaState playerState, ValueCallback onAction, Callback onBack, Callback onForward,
            ModifierChain modifier, Shape shape, PaddingValues contentPadding, int index, boolean visible, boolean enabled,
            boolean loading, Function2 content, String title, String subtitle, int changed, int changed1, int defaults) {
        this.playerState = playerState;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onForward = onForward;
        this.modifier = modifier;
        this.shape = shape;
        this.contentPadding = contentPadding;
        this.index = index;
        this.visible = visible;
        this.enabled = enabled;
        this.loading = loading;
        this.content = content;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updatedChanged = ComposerHelper.updateChangedFlags(this.changed | 1);
        // Only the first mask gets its lowest bit set, so changed 0 goes in as 1; changed1 is
        // updated exactly as stored.
        int updatedChanged1 = ComposerHelper.updateChangedFlags(this.changed1);
        PlayerControlsUi.PlayerControls(this.playerState, this.onAction, this.onBack, this.onForward, this.modifier,
                this.shape, this.contentPadding, this.index, this.visible, this.enabled, this.loading, this.content,
                this.title, this.subtitle, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
