/*
 * Settings action holding one boolean for the animations preference, with value equality: two
 * instances are equal exactly when enabled matches.
 */
package app.settings3;

public final class SetAnimationsAction implements SettingsAction {
	public final boolean enabled;

	// Solicita activar o desactivar la preferencia correspondiente dentro de las configuraciones de apariencia.
	public SetAnimationsAction(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SetAnimationsAction)) {
			return false;
		}
		SetAnimationsAction setAnimationsAction = (SetAnimationsAction) obj;
		if (this.enabled != setAnimationsAction.enabled) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Boolean.hashCode yields 1231 for true and 1237 for false, consistent with equals.
		return Boolean.hashCode(this.enabled);
	}

	@Override
	public final String toString() {
		// Prints e.g. SetAnimations(enabled=true).
		return "SetAnimations(enabled=" + this.enabled + ")";
	}
}
