package app.profile;

/**
 * Sends one fixed event to the view model per variant. Any variant other than 0 or 1 sends
 * DismissDialog, so 2 and higher all behave alike.
 */
public final class EventDispatchLambda implements n4.a_2 {
    public final ProfileViewModel viewModel;
    public final int variant;

    public EventDispatchLambda(ProfileViewModel profileViewModel, int i) {
        this.variant = i;
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                EditProfile event = EditProfile.INSTANCE;
                this.viewModel.onEvent(event);
                return a4.G_2.a;
            case 1:
                ChangePin event2 = ChangePin.INSTANCE;
                this.viewModel.onEvent(event2);
                return a4.G_2.a;
            case 2:
                DismissDialog event3 = DismissDialog.INSTANCE;
                this.viewModel.onEvent(event3);
                return a4.G_2.a;
            default:
                DismissDialog event4 = DismissDialog.INSTANCE;
                this.viewModel.onEvent(event4);
                return a4.G_2.a;
        }
    }
}
