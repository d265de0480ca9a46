package app.image4;

import a4.G_2;

import androidx.lifecycle.e_2;
import androidx.lifecycle.u_2;

public final class LifecycleObserver implements e_2 {
	/**
	 * Held strongly; every call to k resumes this continuation.
	 */
	public final y4.k_2 owner;

	// Observador interno utilizado para conectar Lifecycle con una coroutine suspendida.
	public LifecycleObserver(y4.k_2 continuation) {
		this.owner = continuation;
	}

	// Reanuda la coroutine cuando el lifecycle invoca este callback.
	@Override
	public final void k(u_2 source) {
		owner.resumeWith(G_2.a);
	}
}
