/*
 * Settings action holding one boolean for hero auto-scroll, compared by value: two instances are
 * equal exactly when enabled matches.
 */
package app.settings3;

public final class SetHeroAutoScrollAction implements SettingsAction {
	public final boolean enabled;

	// Solicita activar o desactivar la preferencia correspondiente dentro de las configuraciones de apariencia.
	public SetHeroAutoScrollAction(boolean enabled) {
		this.enabled = enabled;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof SetHeroAutoScrollAction)) {
			return false;
		}
		SetHeroAutoScrollAction setHeroAutoScrollAction = (SetHeroAutoScrollAction) obj;
		if (this.enabled != setHeroAutoScrollAction.enabled) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Only two hash values exist: 1231 for true and 1237 for false.
		return Boolean.hashCode(this.enabled);
	}

	@Override
	public final String toString() {
		// Prints e.g. SetHeroAutoScroll(enabled=false).
		return "SetHeroAutoScroll(enabled=" + this.enabled + ")";
	}
}
