package app.whatsnew

// Records the release notes as seen in the profile, then clears the first-view flag.
suspend fun WhatsNewViewModel.markSeen() {
    // The profile is written before the state changes, so isFirstView stays true until that write
    // finishes.
    updateProfile { it.copy(lastSeenVersionCode = 10020) }
    // Retries the compare-and-set until no concurrent update lands in between, keeping current and
    // previous from that same snapshot.
    while (true) {
        val state = _uiState
        val old = state.value
        val newVal =
            WhatsNewUiState(current = old.current, previous = old.previous, isFirstView = false)
        if (state.compareAndSet(old, newVal)
        ) break
    }
}
