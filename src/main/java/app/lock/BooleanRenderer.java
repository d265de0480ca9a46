/*
 * Captures a boolean, a callback, one untyped target and a flags word, and on invoke calls one of
 * four composables with them and the composer received as the first argument: kind 0 a confirm
 * dialog, 1 an episode row, 2 the player lock overlay, and any other kind an episode card. The
 * target is cast to a type that depends on kind, so each constructor must be paired with the kind
 * its target matches or invoke throws ClassCastException.
 */
package app.lock;

import com.fentenex.cinema.domain.model.Episode;

import compose.ComposerContext;
import compose.ComposerHelper;

import core.UnitValue;

import episodedetail.EpisodeDetailComposables;

import functions.BiCallback;
import functions.Callback;
import functions.ValueCallback;

import app.modifier.ModifierChain;

import app.nav.ScreenComponents;

import app.player.PlayerOverlayKt;
import app.player.PlayerSettingsUi;

public final class BooleanRenderer implements BiCallback {
    public final int kind;
    public final boolean flag;
    public final Callback callback;
    public final Object target;
    public final int changedFlags;

    /**
     * Always builds kind 2, so the target is the ModifierChain that LockOverlay receives.
     */
    public BooleanRenderer(int flags, ModifierChain target, Callback callback, boolean flag) {
        this.kind = 2;
        this.flag = flag;
        this.callback = callback;
        this.target = target;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int iUpdateChangedFlags;
        switch (this.kind) {
            case 0:
                // The lowest bit is forced on before the flags go through updateChangedFlags, e.g.
                // captured flags 4 are passed in as 5.
                iUpdateChangedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                ScreenComponents.ConfirmDialog(this.flag, (ValueCallback) this.target, this.callback, (ComposerContext) obj, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            case 1:
                iUpdateChangedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                EpisodeDetailComposables.EpisodeRowItem((String) this.target, this.flag, this.callback, (ComposerContext) obj, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
            case 2:
                ComposerContext composer = (ComposerContext) obj;
                iUpdateChangedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                // LockOverlay takes the flags and composer first and the boolean last, unlike the
                // other three branches.
                PlayerOverlayKt.LockOverlay(iUpdateChangedFlags, composer, (ModifierChain) this.target, this.callback, this.flag);
                return UnitValue.INSTANCE;
            default:
                iUpdateChangedFlags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                PlayerSettingsUi.EpisodeCard((Episode) this.target, this.flag, this.callback, (ComposerContext) obj, iUpdateChangedFlags);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * The caller chooses kind here, so target must be a String for kind 1 and an Episode for any
     * kind other than 0, 1 or 2.
     */
    public BooleanRenderer(Object target, boolean flag, Callback callback, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.callback = callback;
        this.changedFlags = flags;
    }

    /**
     * Always builds kind 0, so the target is the ValueCallback handed to ConfirmDialog.
     */
    public BooleanRenderer(boolean flag, ValueCallback target, Callback callback, int flags) {
        this.kind = 0;
        this.flag = flag;
        this.target = target;
        this.callback = callback;
        this.changedFlags = flags;
    }
}
