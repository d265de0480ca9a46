/*
 * Each call to invoke turns a fixed kind code into one storage intent, hands it to the view
 * model's onIntent and returns Unit. This lets the class serve as a no-argument callback.
 */
package app.storage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsActionSender implements Function0 {
    public final int kind;
    public final StorageViewModel target;

    public SettingsActionSender(StorageViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override
    public final Object invoke() {
        StorageIntent action;
        // Kinds 0 to 4 map to fixed intents. Kind 1 sends ShowDeleteAll(false), while any value
        // outside 0 to 4, for example 5 or -1, falls to the default and sends ShowDeleteAll(true).
        switch (this.kind) {
            case 0:
                action = StorageIntent.ConfirmDeleteAll.INSTANCE;
                break;
            case 1:
                action = new ShowDeleteAll(false);
                break;
            case 2:
                action = new ShowLimitSheet(false);
                break;
            case 3:
                action = new ShowLimitSheet(true);
                break;
            case 4:
                action = StorageIntent.ClearCache.INSTANCE;
                break;
            default:
                action = new ShowDeleteAll(true);
                break;
        }
        this.target.onIntent(action);
        return Unit.INSTANCE;
    }
}
