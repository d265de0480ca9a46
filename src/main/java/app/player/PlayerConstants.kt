package app.player

/** Waits before each catalog resolve retry (PlayerViewModel.resolve makes at most three). */
internal val SOURCE_RETRY_DELAYS_MS = longArrayOf(1_000L, 2_000L, 4_000L)

/** Waits before the two silent web-player retries (PlayerViewModel.retryEmbed). */
internal val EMBED_RETRY_DELAYS_MS = longArrayOf(1_500L, 3_000L)

/** Waits before each of the three load retries StreamRetryPolicy allows. */
internal val reconnectDelaysMs = longArrayOf(1_000L, 2_000L, 4_000L)

/** media3 decoder error codes; PlayerListener files a failure with one of them under DECODE. */
internal val RETRYABLE_ERROR_CODES: Set<Int> = PLAYER_ERROR_CODES
