/*
 * A no-argument callback that sends one fixed profile event to the captured ProfileViewModel each
 * time it runs, with the event picked by the variant number given at construction.
 */
package app.profile;

public final class EventDispatchLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ProfileViewModel viewModel;
    public final int variant;

    public EventDispatchLambda(ProfileViewModel profileViewModel, int i) {
        this.variant = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        // Variant 0 sends StartEditProfile, 1 sends ChangePin, and 2 or any other value sends
        // CancelEditProfile, so variant 7 falls to the default and also cancels editing.
        switch (this.variant) {
            case 0:
                StartEditProfile event = StartEditProfile.INSTANCE;
                this.viewModel.onEvent(event);
                return kotlin.Unit.INSTANCE;
            case 1:
                ChangePin event2 = ChangePin.INSTANCE;
                this.viewModel.onEvent(event2);
                return kotlin.Unit.INSTANCE;
            case 2:
                CancelEditProfile event3 = CancelEditProfile.INSTANCE;
                this.viewModel.onEvent(event3);
                return kotlin.Unit.INSTANCE;
            default:
                CancelEditProfile event4 = CancelEditProfile.INSTANCE;
                this.viewModel.onEvent(event4);
                return kotlin.Unit.INSTANCE;
        }
    }
}
