/*
 * Calls PlayerSettingsUi.OptionList again with a stored option list, selected session id, title
 * and selection callback when invoked with a Composer. Every $r8$classId value, whether 0, 1 or
 * any other, makes the same call with the same arguments, and the result is always Unit.INSTANCE.
 */
package app.player;

import base.Unit;
import functions.Function2;
import functions.ValueCallback;
import java.util.ArrayList;
import runtime.Composer;
import runtime.ComposerHelper;

public final class SessionContentLambda implements Function2 {
    public final int $r8$classId;
    /**
     * A raw ArrayList handed to OptionList as it is; this class neither copies nor reads it.
     */
    public final ArrayList $options;
    public final String $selectedSessionId;
    public final String $title;
    public final ValueCallback $onSelected;
    public final int $$changed;

    /**
     * The last int becomes $r8$classId and the one before it becomes $$changed; that order matters
     * even though all ids lead to the same call.
     */
    public SessionContentLambda(ArrayList arrayList, String str, String str2, ValueCallback valueCallback, int i, int i2) {
        this.$r8$classId = i2;
        this.$options = arrayList;
        this.$selectedSessionId = str;
        this.$title = str2;
        this.$onSelected = valueCallback;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$r8$classId) {
            case 0:
                String str = this.$title;
                ValueCallback valueCallback = this.$onSelected;
                // The flags are the stored $$changed with bit 0 set; the Integer passed to invoke
                // is cast but not read.
                PlayerSettingsUi.OptionList(this.$options, this.$selectedSessionId, str, valueCallback, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            case 1:
                String str2 = this.$title;
                ValueCallback valueCallback2 = this.$onSelected;
                PlayerSettingsUi.OptionList(this.$options, this.$selectedSessionId, str2, valueCallback2, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
            default:
                String str3 = this.$title;
                ValueCallback valueCallback3 = this.$onSelected;
                PlayerSettingsUi.OptionList(this.$options, this.$selectedSessionId, str3, valueCallback3, composer, ComposerHelper.updateChangedFlags(this.$$changed | 1));
                obj3 = Unit.INSTANCE;
                break;
        }
        return obj3;
    }
}
