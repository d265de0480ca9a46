/*
 * Zero-argument callback that sends a ShowLanguageSheet action to its AudioViewModel through
 * onAction. Each call builds a new action and returns Unit.INSTANCE.
 */
package app.audio;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ShowSheetAction implements Function0 {
    public final AudioViewModel owner;
    public final int index;

    public ShowSheetAction(AudioViewModel owner, int index) {
        this.index = index;
        this.owner = owner;
        return;
    }

    @Override
    public final Object invoke() {
        // Index 0 sends show=false. Every other index, such as 1 or -1, sends show=true.
        switch(this.index) {
            case 0:
                {
                    ShowLanguageSheet action = new ShowLanguageSheet(false);
                    this.owner.onAction(action);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ShowLanguageSheet action = new ShowLanguageSheet(true);
                    this.owner.onAction(action);
                    return Unit.INSTANCE;
                }
        }
    }
}
