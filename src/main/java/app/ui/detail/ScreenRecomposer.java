/*
 * Captures the arguments of one composable call so that the runtime can call it again with the
 * same values. invoke takes a Composer and an Integer and forwards the stored values either to
 * EpisodePlaceholder.render (kind 0) or to b_2.f (kind 1). Which constructor runs fixes the kind.
 * Two fields change type by kind: onValueChange holds a ValueCallback or a Content, and extra
 * holds a String or a ModifierChain; invoke casts them back to match.
 */
package app.ui.detail;

import widgets.EpisodePlaceholder;
import runtime.Composer;
import runtime.ComposerHelper;
import core.Function;
import core.Unit;
import app.modifier.ModifierChain;
import functions.Callback;
import functions.Content;
import functions.Function2;
import functions.ValueCallback;

public final class ScreenRecomposer implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Function onValueChange;
    public final Callback onClick;
    public final Object extra;
    public final int changedFlags;
    public final int defaultFlags;
    public final String text;

    /**
     * Kind 1 stores the ModifierChain in extra and the Content in onValueChange.
     */
    public ScreenRecomposer(String str, Callback callback, ModifierChain modifierChain, boolean z, Content content, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.onClick = callback;
        this.extra = modifierChain;
        this.enabled = z;
        this.onValueChange = content;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored changed flags get their lowest bit set and then pass through
                // updateChangedFlags, while defaultFlags pass through unchanged. The Integer
                // argument is not otherwise used.
                int flags = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                String str = (String) this.extra;
                int i = this.defaultFlags;
                EpisodePlaceholder.render(this.text, this.enabled, (ValueCallback) this.onValueChange, this.onClick, str, composer, flags, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ComposerHelper.updateChangedFlags(this.changedFlags | 1);
                Content content = (Content) this.onValueChange;
                int i2 = this.defaultFlags;
                // The casts restore the ModifierChain and Content stored by the kind-1
                // constructor. A mismatch would throw ClassCastException.
                android.support.v4.media.session.b_2.f(this.text, this.onClick, (ModifierChain) this.extra, this.enabled, content, composer2, flags2, i2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 stores the String in extra and the ValueCallback in onValueChange, the types its
     * branch casts back.
     */
    public ScreenRecomposer(String str, boolean z, ValueCallback valueCallback, Callback callback, String str2, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.enabled = z;
        this.onValueChange = valueCallback;
        this.onClick = callback;
        this.extra = str2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
