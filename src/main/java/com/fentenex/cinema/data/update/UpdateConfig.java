/*
 * Singleton holding the update server's base URL and the origin that
 * UpdateMetadataValidator.originOf derives from it once, during class initialisation.
 */
package com.fentenex.cinema.data.update;

public final class UpdateConfig {
    public static final UpdateConfig INSTANCE = new UpdateConfig();
    private static final String baseUrl = "https://releases.example/";

    private static final String origin;
    public static final int $stable = 0;

    static {
        UpdateMetadataValidator validator = UpdateMetadataValidator.INSTANCE;
        String trustedOrigin = validator.originOf(baseUrl);
        // Throwing inside the static initialiser makes the first access to UpdateConfig raise
        // ExceptionInInitializerError, and every later access fails as well.
        if (trustedOrigin == null) {
            throw new IllegalStateException("Invalid update base URL");
        }
        origin = trustedOrigin;
    }

    private UpdateConfig() {
    }

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final String getOrigin() {
        return origin;
    }
}
