/*
 * Immutable settings action with one boolean for rating badges. equals compares enabled, hashCode
 * uses Boolean.hashCode, and toString prints e.g. SetShowRatings(enabled=true).
 */
package app.settings3;

public final class SetShowRatingsAction implements SettingsAction {
	public final boolean enabled;

	/**
	 * Stores the flag as given; the class holds no other state.
	 */
	public SetShowRatingsAction(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SetShowRatingsAction)) {
			return false;
		}
		SetShowRatingsAction setShowRatingsAction = (SetShowRatingsAction) obj;
		if (this.enabled != setShowRatingsAction.enabled) {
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
		return "SetShowRatings(enabled=" + this.enabled + ")";
	}
}
