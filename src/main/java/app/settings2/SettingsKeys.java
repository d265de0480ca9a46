package app.settings2;

import app.nav.ScreenComponents;

import app.switchmap.SwitchKey;

/**
 * All preference keys in one place; each stored name must stay unchanged or values saved earlier
 * stop being found.
 */
public abstract class SettingsKeys {
    /**
     * Chip keys are used for free-form choices such as theme, accent and density.
     */
    public static final SwitchKey APPEARANCE_THEME = ScreenComponents.newNamedChip("appearance_theme");
    public static final SwitchKey APPEARANCE_ACCENT = ScreenComponents.newNamedChip("appearance_accent");
    public static final SwitchKey APPEARANCE_POSTER_DENSITY = ScreenComponents.newNamedChip("appearance_poster_density");
    /**
     * Tag keys are used for the on/off switches in this file.
     */
    public static final SwitchKey APPEARANCE_ANIMATIONS = ScreenComponents.newNamedTag("appearance_animations");
    public static final SwitchKey APPEARANCE_HERO_AUTOSCROLL = ScreenComponents.newNamedTag("appearance_hero_autoscroll");
    public static final SwitchKey APPEARANCE_SHOW_TITLES = ScreenComponents.newNamedTag("appearance_show_titles");
    public static final SwitchKey APPEARANCE_SHOW_RATINGS = ScreenComponents.newNamedTag("appearance_show_ratings");
    public static final SwitchKey NETWORK_WIFI_ONLY_DOWNLOADS = ScreenComponents.newNamedTag("network_wifi_only_downloads");
    public static final SwitchKey NETWORK_WIFI_ONLY_STREAMING = ScreenComponents.newNamedTag("network_wifi_only_streaming");
    public static final SwitchKey NETWORK_DATA_SAVER = ScreenComponents.newNamedTag("network_data_saver");
    public static final SwitchKey NETWORK_IMAGE_QUALITY = ScreenComponents.newNamedChip("network_image_quality");
    public static final SwitchKey NETWORK_PRELOAD_IMAGES = ScreenComponents.newNamedTag("network_preload_images");
    /**
     * Label keys are used for counts and numeric choices such as parallelism.
     */
    public static final SwitchKey NETWORK_MAX_PARALLEL = ScreenComponents.newNamedLabel("network_max_parallel");
    public static final SwitchKey PLAYBACK_AUTOPLAY_NEXT = ScreenComponents.newNamedTag("playback_autoplay_next");
    public static final SwitchKey PLAYBACK_AUTOPLAY_TRAILERS = ScreenComponents.newNamedTag("playback_autoplay_trailers");
    public static final SwitchKey PLAYBACK_RESUME = ScreenComponents.newNamedTag("playback_resume");
    /**
     * Built with the plain constructor, unlike its neighbours; its kind is whatever that
     * constructor gives.
     */
    public static final SwitchKey PLAYBACK_DEFAULT_SPEED = new SwitchKey("playback_default_speed");
    /**
     * Same label kind as the other numeric playback settings.
     */
    public static final SwitchKey PLAYBACK_SEEK_INCREMENT = ScreenComponents.newNamedLabel("playback_seek_increment");
    public static final SwitchKey PLAYBACK_GESTURES = ScreenComponents.newNamedTag("playback_gestures");
    public static final SwitchKey PLAYBACK_PIP = ScreenComponents.newNamedTag("playback_pip");
    public static final SwitchKey PLAYBACK_FORCE_LANDSCAPE = ScreenComponents.newNamedTag("playback_force_landscape");
    public static final SwitchKey PLAYBACK_BACKGROUND_AUDIO = ScreenComponents.newNamedTag("playback_background_audio");
    public static final SwitchKey PLAYBACK_SKIP_INTRO = ScreenComponents.newNamedTag("playback_skip_intro");
    public static final SwitchKey PLAYBACK_NEXT_COUNTDOWN = ScreenComponents.newNamedLabel("playback_next_countdown");
    public static final SwitchKey PLAYBACK_HARDWARE_DECODING = ScreenComponents.newNamedTag("playback_hardware_decoding");
    public static final SwitchKey PLAYBACK_TUNNELING = ScreenComponents.newNamedTag("playback_tunneling");
    public static final SwitchKey NOTIFY_PROGRESS = ScreenComponents.newNamedTag("notify_progress");
    public static final SwitchKey NOTIFY_COMPLETE = ScreenComponents.newNamedTag("notify_complete");
    public static final SwitchKey NOTIFY_FAILED = ScreenComponents.newNamedTag("notify_failed");
    public static final SwitchKey NOTIFY_EPISODES = ScreenComponents.newNamedTag("notify_episodes");
    public static final SwitchKey NOTIFY_RECOMMENDATIONS = ScreenComponents.newNamedTag("notify_recommendations");
    public static final SwitchKey NOTIFY_VIBRATE = ScreenComponents.newNamedTag("notify_vibrate");
    /**
     * Badge kind is used for this date-like value and for the byte limit and first-launch entry.
     */
    public static final SwitchKey NOTIFY_VACATION_UNTIL = ScreenComponents.newNamedBadge("notify_vacation_until");
    public static final SwitchKey STORAGE_LOCATION = ScreenComponents.newNamedChip("storage_location");
    /**
     * Uses the same badge kind as the vacation date above.
     */
    public static final SwitchKey STORAGE_MAX_BYTES = ScreenComponents.newNamedBadge("storage_max_bytes");
    public static final SwitchKey STORAGE_AUTO_DELETE = ScreenComponents.newNamedTag("storage_auto_delete");
    public static final SwitchKey SUB_ENABLED = ScreenComponents.newNamedTag("sub_enabled");
    public static final SwitchKey SUB_LANGUAGE = ScreenComponents.newNamedChip("sub_language");
    public static final SwitchKey SUB_SIZE = ScreenComponents.newNamedChip("sub_size");
    public static final SwitchKey SUB_COLOR = ScreenComponents.newNamedChip("sub_color");
    public static final SwitchKey SUB_BACKGROUND = ScreenComponents.newNamedChip("sub_background");
    public static final SwitchKey SUB_EDGE = ScreenComponents.newNamedChip("sub_edge");
    public static final SwitchKey SUB_BOLD = ScreenComponents.newNamedTag("sub_bold");
    /**
     * Like the default speed, created with the plain constructor.
     */
    public static final SwitchKey SUB_OFFSET = new SwitchKey("sub_offset");
    public static final SwitchKey AUDIO_LANGUAGE = ScreenComponents.newNamedChip("audio_language");
    public static final SwitchKey AUDIO_PREFER_ORIGINAL = ScreenComponents.newNamedTag("audio_prefer_original");
    public static final SwitchKey AUDIO_CHANNELS = ScreenComponents.newNamedChip("audio_channels");
    public static final SwitchKey AUDIO_BOOST = ScreenComponents.newNamedTag("audio_boost");
    public static final SwitchKey AUDIO_NORMALIZE = ScreenComponents.newNamedTag("audio_normalize");
    public static final SwitchKey AUDIO_SKIP_SILENCE = ScreenComponents.newNamedTag("audio_skip_silence");
    public static final SwitchKey AUDIO_FOCUS = ScreenComponents.newNamedTag("audio_focus");
    public static final SwitchKey PARENTAL_ENABLED = ScreenComponents.newNamedTag("parental_enabled");
    public static final SwitchKey PARENTAL_HIDE_ADULT = ScreenComponents.newNamedTag("parental_hide_adult");
    public static final SwitchKey PARENTAL_RATING = ScreenComponents.newNamedChip("parental_rating");
    /**
     * Stored as a chip like other text values; SetPreferenceCoroutine removes it when set blank.
     */
    public static final SwitchKey PARENTAL_PIN = ScreenComponents.newNamedChip("parental_pin");
    public static final SwitchKey PARENTAL_KIDS = ScreenComponents.newNamedTag("parental_kids");
    public static final SwitchKey PARENTAL_REQUIRE_PIN = ScreenComponents.newNamedTag("parental_require_pin");
    public static final SwitchKey LANG_CONTENT = ScreenComponents.newNamedChip("lang_content");
    public static final SwitchKey LANG_REGION = ScreenComponents.newNamedChip("lang_region");
    public static final SwitchKey LANG_FALLBACK = ScreenComponents.newNamedTag("lang_fallback");
    public static final SwitchKey PROFILE_NAME = ScreenComponents.newNamedChip("profile_name");
    public static final SwitchKey PROFILE_AVATAR = ScreenComponents.newNamedLabel("profile_avatar");
    public static final SwitchKey PROFILE_GENRES = ScreenComponents.newNamedChip("profile_genres");
    /**
     * Shares the badge kind with the other large values.
     */
    public static final SwitchKey PROFILE_FIRST_LAUNCH = ScreenComponents.newNamedBadge("profile_first_launch");
    public static final SwitchKey PROFILE_ONBOARDED = ScreenComponents.newNamedTag("profile_onboarded");
    /**
     * Label kind, like the other numeric settings.
     */
    public static final SwitchKey PROFILE_LAST_VERSION = ScreenComponents.newNamedLabel("profile_last_version");
}
