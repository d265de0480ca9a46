/*
 * Immutable settings action with one boolean for titles under posters. Equality and hashing depend
 * only on enabled, and toString prints e.g. SetShowTitles(enabled=false).
 */
package app.settings3;

public final class SetShowTitlesAction implements SettingsAction {
	public final boolean enabled;

	/**
	 * The constructor is the only place where enabled is set.
	 */
	public SetShowTitlesAction(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SetShowTitlesAction)) {
			return false;
		}
		SetShowTitlesAction setShowTitlesAction = (SetShowTitlesAction) obj;
		if (this.enabled != setShowTitlesAction.enabled) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(this.enabled);
	}

	@Override
	public final String toString() {
		return "SetShowTitles(enabled=" + this.enabled + ")";
	}
}
