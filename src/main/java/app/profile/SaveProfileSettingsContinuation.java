/*
 * Holds state for ProfileStateCollector.updateSettings between resumes. invokeSuspend stores the
 * resumed value in result, sets the top bit of label, and calls updateSettings again with this
 * object as its continuation.
 */
package app.profile;

import B4.n0_2;

import com.fentenex.cinema.domain.model.ProfileSettings;

public final class SaveProfileSettingsContinuation extends g4.c_2 {
    public n0_2 session;
    public ProfileViewModel step;
    public Object value;
    public ProfileUiState state;
    public ProfileSettings settings;
    public Object result;
    public int label;

    public final ProfileStateCollector owner;

    public SaveProfileSettingsContinuation(ProfileStateCollector owner, e4.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.updateSettings(null, this);
    }
}
