/*
 * Table of typed DataStore preference keys, grouped by the prefixes appearance, network, playback,
 * notify, storage, sub, audio, parental, lang and profile. Each key's stored name is its constant
 * name in lower case, and all 68 names are distinct, so no two keys share an entry. DataStore
 * identifies an entry by its name, so renaming a string leaves any value saved under the old name
 * unread through the new key.
 */
package app.settings2;

import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Holds only static fields, and every key is built once when the class is initialised.
 */
public abstract class SettingsKeys {
    /**
     * Appearance group: three String keys followed by six Boolean keys. A key built elsewhere with
     * stringKey and the same name string addresses the same entry as the key here.
     */
    public static final Preferences.Key<String> APPEARANCE_THEME = PreferencesKeys.stringKey("appearance_theme");
    public static final Preferences.Key<String> APPEARANCE_ACCENT = PreferencesKeys.stringKey("appearance_accent");
    public static final Preferences.Key<String> APPEARANCE_POSTER_DENSITY = PreferencesKeys.stringKey("appearance_poster_density");
    public static final Preferences.Key<Boolean> APPEARANCE_ANIMATIONS = PreferencesKeys.booleanKey("appearance_animations");
    public static final Preferences.Key<Boolean> APPEARANCE_HERO_AUTOSCROLL = PreferencesKeys.booleanKey("appearance_hero_autoscroll");
    public static final Preferences.Key<Boolean> APPEARANCE_SHOW_TITLES = PreferencesKeys.booleanKey("appearance_show_titles");
    public static final Preferences.Key<Boolean> APPEARANCE_SHOW_RATINGS = PreferencesKeys.booleanKey("appearance_show_ratings");
    public static final Preferences.Key<Boolean> APPEARANCE_SHOW_GENRES = PreferencesKeys.booleanKey("appearance_show_genres");
    public static final Preferences.Key<Boolean> APPEARANCE_SHOW_RUNTIME = PreferencesKeys.booleanKey("appearance_show_runtime");
    /**
     * Network group: four Boolean keys, one String key and one Integer key.
     */
    public static final Preferences.Key<Boolean> NETWORK_WIFI_ONLY_DOWNLOADS = PreferencesKeys.booleanKey("network_wifi_only_downloads");
    public static final Preferences.Key<Boolean> NETWORK_WIFI_ONLY_STREAMING = PreferencesKeys.booleanKey("network_wifi_only_streaming");
    public static final Preferences.Key<Boolean> NETWORK_DATA_SAVER = PreferencesKeys.booleanKey("network_data_saver");
    public static final Preferences.Key<String> NETWORK_IMAGE_QUALITY = PreferencesKeys.stringKey("network_image_quality");
    public static final Preferences.Key<Boolean> NETWORK_PRELOAD_IMAGES = PreferencesKeys.booleanKey("network_preload_images");
    /**
     * Reading an Integer key returns null when nothing has been stored under its name, so callers
     * must supply their own default.
     */
    public static final Preferences.Key<Integer> NETWORK_MAX_PARALLEL = PreferencesKeys.intKey("network_max_parallel");
    /**
     * Playback group of thirteen keys: ten Boolean, two Integer and one Float.
     */
    public static final Preferences.Key<Boolean> PLAYBACK_AUTOPLAY_NEXT = PreferencesKeys.booleanKey("playback_autoplay_next");
    public static final Preferences.Key<Boolean> PLAYBACK_AUTOPLAY_TRAILERS = PreferencesKeys.booleanKey("playback_autoplay_trailers");
    public static final Preferences.Key<Boolean> PLAYBACK_RESUME = PreferencesKeys.booleanKey("playback_resume");
    /**
     * Built with the Preferences.Key constructor instead of a PreferencesKeys factory, so its
     * Float type comes only from this declaration; the name alone still identifies the entry.
     */
    public static final Preferences.Key<Float> PLAYBACK_DEFAULT_SPEED = new Preferences.Key<>("playback_default_speed");
    public static final Preferences.Key<Integer> PLAYBACK_SEEK_INCREMENT = PreferencesKeys.intKey("playback_seek_increment");
    public static final Preferences.Key<Boolean> PLAYBACK_GESTURES = PreferencesKeys.booleanKey("playback_gestures");
    public static final Preferences.Key<Boolean> PLAYBACK_PIP = PreferencesKeys.booleanKey("playback_pip");
    public static final Preferences.Key<Boolean> PLAYBACK_FORCE_LANDSCAPE = PreferencesKeys.booleanKey("playback_force_landscape");
    public static final Preferences.Key<Boolean> PLAYBACK_BACKGROUND_AUDIO = PreferencesKeys.booleanKey("playback_background_audio");
    public static final Preferences.Key<Boolean> PLAYBACK_SKIP_INTRO = PreferencesKeys.booleanKey("playback_skip_intro");
    public static final Preferences.Key<Integer> PLAYBACK_NEXT_COUNTDOWN = PreferencesKeys.intKey("playback_next_countdown");
    public static final Preferences.Key<Boolean> PLAYBACK_HARDWARE_DECODING = PreferencesKeys.booleanKey("playback_hardware_decoding");
    public static final Preferences.Key<Boolean> PLAYBACK_TUNNELING = PreferencesKeys.booleanKey("playback_tunneling");
    /**
     * Notify group: six Boolean keys, then one Long key.
     */
    public static final Preferences.Key<Boolean> NOTIFY_PROGRESS = PreferencesKeys.booleanKey("notify_progress");
    public static final Preferences.Key<Boolean> NOTIFY_COMPLETE = PreferencesKeys.booleanKey("notify_complete");
    public static final Preferences.Key<Boolean> NOTIFY_FAILED = PreferencesKeys.booleanKey("notify_failed");
    public static final Preferences.Key<Boolean> NOTIFY_EPISODES = PreferencesKeys.booleanKey("notify_episodes");
    public static final Preferences.Key<Boolean> NOTIFY_RECOMMENDATIONS = PreferencesKeys.booleanKey("notify_recommendations");
    public static final Preferences.Key<Boolean> NOTIFY_VIBRATE = PreferencesKeys.booleanKey("notify_vibrate");
    /**
     * Like every key here, this Long key reads as null until a value has been stored under its
     * name.
     */
    public static final Preferences.Key<Long> NOTIFY_VACATION_UNTIL = PreferencesKeys.longKey("notify_vacation_until");
    /**
     * Storage group: one String key, one Long key and one Boolean key.
     */
    public static final Preferences.Key<String> STORAGE_LOCATION = PreferencesKeys.stringKey("storage_location");
    /**
     * Because this is a Long key rather than an Integer key, a byte count above 2147483647 can be
     * stored.
     */
    public static final Preferences.Key<Long> STORAGE_MAX_BYTES = PreferencesKeys.longKey("storage_max_bytes");
    public static final Preferences.Key<Boolean> STORAGE_AUTO_DELETE = PreferencesKeys.booleanKey("storage_auto_delete");
    /**
     * Sub group: a Boolean key, five String keys, another Boolean key and a Float key.
     */
    public static final Preferences.Key<Boolean> SUB_ENABLED = PreferencesKeys.booleanKey("sub_enabled");
    public static final Preferences.Key<String> SUB_LANGUAGE = PreferencesKeys.stringKey("sub_language");
    public static final Preferences.Key<String> SUB_SIZE = PreferencesKeys.stringKey("sub_size");
    public static final Preferences.Key<String> SUB_COLOR = PreferencesKeys.stringKey("sub_color");
    public static final Preferences.Key<String> SUB_BACKGROUND = PreferencesKeys.stringKey("sub_background");
    public static final Preferences.Key<String> SUB_EDGE = PreferencesKeys.stringKey("sub_edge");
    public static final Preferences.Key<Boolean> SUB_BOLD = PreferencesKeys.booleanKey("sub_bold");
    /**
     * Like PLAYBACK_DEFAULT_SPEED, this Float key comes from the Key constructor rather than from
     * a factory.
     */
    public static final Preferences.Key<Float> SUB_OFFSET = new Preferences.Key<>("sub_offset");
    /**
     * Audio group: two String keys and five Boolean keys.
     */
    public static final Preferences.Key<String> AUDIO_LANGUAGE = PreferencesKeys.stringKey("audio_language");
    public static final Preferences.Key<Boolean> AUDIO_PREFER_ORIGINAL = PreferencesKeys.booleanKey("audio_prefer_original");
    public static final Preferences.Key<String> AUDIO_CHANNELS = PreferencesKeys.stringKey("audio_channels");
    public static final Preferences.Key<Boolean> AUDIO_BOOST = PreferencesKeys.booleanKey("audio_boost");
    public static final Preferences.Key<Boolean> AUDIO_NORMALIZE = PreferencesKeys.booleanKey("audio_normalize");
    public static final Preferences.Key<Boolean> AUDIO_SKIP_SILENCE = PreferencesKeys.booleanKey("audio_skip_silence");
    public static final Preferences.Key<Boolean> AUDIO_FOCUS = PreferencesKeys.booleanKey("audio_focus");
    /**
     * Parental group: four Boolean keys and two String keys, PARENTAL_RATING and PARENTAL_PIN.
     */
    public static final Preferences.Key<Boolean> PARENTAL_ENABLED = PreferencesKeys.booleanKey("parental_enabled");
    public static final Preferences.Key<Boolean> PARENTAL_HIDE_ADULT = PreferencesKeys.booleanKey("parental_hide_adult");
    public static final Preferences.Key<String> PARENTAL_RATING = PreferencesKeys.stringKey("parental_rating");
    public static final Preferences.Key<String> PARENTAL_PIN = PreferencesKeys.stringKey("parental_pin");
    public static final Preferences.Key<Boolean> PARENTAL_KIDS = PreferencesKeys.booleanKey("parental_kids");
    public static final Preferences.Key<Boolean> PARENTAL_REQUIRE_PIN = PreferencesKeys.booleanKey("parental_require_pin");
    /**
     * Lang group: two String keys and a Boolean key.
     */
    public static final Preferences.Key<String> LANG_CONTENT = PreferencesKeys.stringKey("lang_content");
    public static final Preferences.Key<String> LANG_REGION = PreferencesKeys.stringKey("lang_region");
    public static final Preferences.Key<Boolean> LANG_FALLBACK = PreferencesKeys.booleanKey("lang_fallback");
    /**
     * Profile group, which mixes every non-Float type used here: String, Integer, Long and
     * Boolean.
     */
    public static final Preferences.Key<String> PROFILE_NAME = PreferencesKeys.stringKey("profile_name");
    public static final Preferences.Key<Integer> PROFILE_AVATAR = PreferencesKeys.intKey("profile_avatar");
    public static final Preferences.Key<String> PROFILE_GENRES = PreferencesKeys.stringKey("profile_genres");
    public static final Preferences.Key<Long> PROFILE_FIRST_LAUNCH = PreferencesKeys.longKey("profile_first_launch");
    public static final Preferences.Key<Boolean> PROFILE_ONBOARDED = PreferencesKeys.booleanKey("profile_onboarded");
    public static final Preferences.Key<Integer> PROFILE_LAST_VERSION = PreferencesKeys.intKey("profile_last_version");
}
