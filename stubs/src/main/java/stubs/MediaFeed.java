package stubs;

import java.nio.charset.StandardCharsets;

/**
 * The stream host's media: a static DASH manifest per title (media/{movie/id|tv/id/s/e}/manifest.mpd
 * with every rendition, {height}.mpd with one) lasting the title's running time, and English WebVTT
 * subtitles (subs-en.vtt) with one cue a minute. The video and audio renditions name segments this
 * stand-in has no pictures or sound for: decoding is the device's part, and a player without
 * decoders plays the manifest's timeline with its subtitle track.
 */
final class MediaFeed {
    private static final int[] HEIGHTS = {1080, 720};

    private MediaFeed() {
    }

    /** The named file of a title lasting {@code seconds}; null for an unknown name. */
    static byte[] serve(String name, int seconds) {
        String text;
        if (name.equals("manifest.mpd")) {
            text = manifest(seconds, HEIGHTS);
        } else if (name.matches("\\d+\\.mpd") && isHeight(Integer.parseInt(name.substring(0, name.length() - 4)))) {
            text = manifest(seconds, new int[]{Integer.parseInt(name.substring(0, name.length() - 4))});
        } else if (name.equals("subs-en.vtt")) {
            StringBuilder vtt = new StringBuilder("WEBVTT\n");
            for (int minute = 0; minute * 60 < seconds; minute++) {
                vtt.append(String.format("\n%02d:%02d:00.000 --> %02d:%02d:05.000\nMinute %d\n", minute / 60, minute % 60, minute / 60, minute % 60, minute + 1));
            }
            text = vtt.toString();
        } else {
            return null;
        }
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static boolean isHeight(int height) {
        for (int h : HEIGHTS) if (h == height) return true;
        return false;
    }

    private static String manifest(int seconds, int[] heights) {
        StringBuilder mpd = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" profiles=\"urn:mpeg:dash:profile:isoff-on-demand:2011\"")
                .append(" minBufferTime=\"PT2S\" mediaPresentationDuration=\"PT").append(seconds).append("S\">\n<Period id=\"0\">\n")
                .append("<AdaptationSet id=\"0\" contentType=\"video\" mimeType=\"video/mp4\" codecs=\"avc1.640028\">\n");
        for (int height : heights) {
            mpd.append("<Representation id=\"").append(height).append("p\" bandwidth=\"").append(height * 4000)
                    .append("\" width=\"").append(height * 16 / 9).append("\" height=\"").append(height).append("\">")
                    .append("<BaseURL>video-").append(height).append(".mp4</BaseURL><SegmentBase indexRange=\"0-999\"/></Representation>\n");
        }
        return mpd.append("</AdaptationSet>\n")
                .append("<AdaptationSet id=\"1\" contentType=\"audio\" mimeType=\"audio/mp4\" codecs=\"mp4a.40.2\" lang=\"en\">\n")
                .append("<Representation id=\"audio-en\" bandwidth=\"128000\" audioSamplingRate=\"48000\"><BaseURL>audio-en.mp4</BaseURL><SegmentBase indexRange=\"0-999\"/></Representation>\n")
                .append("</AdaptationSet>\n")
                .append("<AdaptationSet id=\"2\" contentType=\"text\" mimeType=\"text/vtt\" lang=\"en\">\n")
                .append("<Representation id=\"subs-en\" bandwidth=\"256\"><BaseURL>subs-en.vtt</BaseURL></Representation>\n")
                .append("</AdaptationSet>\n</Period>\n</MPD>\n").toString();
    }
}
