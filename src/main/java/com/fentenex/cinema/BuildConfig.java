package com.fentenex.cinema;

/**
 * Build constants. No API key is built in: TMDB_API_KEY is empty unless the build or the run is
 * given one as the system property {@code tmdb.api.key}.
 */
public final class BuildConfig {
    public static final String TMDB_API_KEY = System.getProperty("tmdb.api.key", "");

    private BuildConfig() {
    }
}
