/*
 * Receives emitted values for a PlayerViewModel and applies them according to $r8$classId. Id 0
 * forwards a Boolean to handleEvent as a PipChangedEvent. Id 1 writes new SubtitleSettings into
 * the view model's state. Any other id writes the negation of a Boolean into one state field. emit
 * never suspends and always returns Unit.INSTANCE.
 */
package app.player;

import base.Unit;
import com.fentenex.cinema.domain.model.SubtitleSettings;
import coroutines.Continuation;
import flow.EffectSink;
import flow.MutableStateFlow;

public final class PlayerStateCollector implements EffectSink {
    public final int $r8$classId;
    public final PlayerViewModel this$0;

    public PlayerStateCollector(PlayerViewModel playerViewModel, int i) {
        this.$r8$classId = i;
        this.this$0 = playerViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MutableStateFlow mutableStateFlow;
        PlayerUiState copy$default;
        int i = this.$r8$classId;
        PlayerViewModel playerViewModel = this.this$0;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                playerViewModel.handleEvent(new PipChangedEvent(booleanValue));
                break;
            case 1:
                SubtitleSettings subtitleSettings = (SubtitleSettings) obj;
                mutableStateFlow = playerViewModel._state;
                Object value;
                // If another writer changes the state between getValue and compareAndSet, the loop
                // builds the copy again from the newer value instead of overwriting it.
                do {
                    value = mutableStateFlow.getValue();
                    PlayerUiState playerUiState = (PlayerUiState) value;
                    // In the two trailing masks, a set bit keeps that field's current value.
                    // -67108865 has every bit set except bit 26, so only the 27th field,
                    // subtitleSettings, is replaced, and 4194303 keeps all the remaining fields.
                    copy$default = PlayerUiState.copy$default(playerUiState, null, null, null, null, null, false, false, false, 0, false, false, 0L, 0L, 0L, 0.0f, false, false, null, null, null, null, 0, 0, null, null, false, subtitleSettings, null, null, null, false, 0L, 0.0f, 0.0f, false, 0L, null, false, null, null, false, false, false, false, false, 0L, false, null, 0, false, 0, 0, -67108865, 4194303);
                } while (!mutableStateFlow.compareAndSet(value, copy$default));
                break;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                MutableStateFlow mutableStateFlow2 = playerViewModel._state;
                Object value2;
                do {
                    value2 = mutableStateFlow2.getValue();
                    PlayerUiState playerUiState2 = (PlayerUiState) value2;
                    // Mask -1 keeps all of the first 32 fields; 4063231 is 4194303 with bit 17
                    // cleared, which selects field 32+17 = 49, the one that receives the negated
                    // Boolean.
                    copy$default = PlayerUiState.copy$default(playerUiState2, null, null, null, null, null, false, false, false, 0, false, false, 0L, 0L, 0L, 0.0f, false, false, null, null, null, null, 0, 0, null, null, false, null, null, null, null, false, 0L, 0.0f, 0.0f, false, 0L, null, false, null, null, false, false, false, false, false, 0L, false, null, 0, !booleanValue2, 0, 0, -1, 4063231);
                } while (!mutableStateFlow2.compareAndSet(value2, copy$default));
                break;
        }
        return Unit.INSTANCE;
    }
}
