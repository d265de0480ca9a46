package stubs;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * The stream host's media: a static DASH manifest per title (media/{movie/id|tv/id/s/e}/manifest.mpd
 * with every rendition, {height}.mpd with one) lasting the title's running time, and English WebVTT
 * subtitles (subs-en.vtt) with one cue a minute. The video and audio renditions name segments this
 * stand-in has no pictures or sound for: decoding is the device's part, and a player without
 * decoders plays the manifest's timeline with its subtitle track.
 * <p>
 * The download files ({@link #mp4}) are MP4 files of the catalogued size with one AAC track of one
 * silent frame a second, so the player reads their length and plays them as it plays the streams.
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

    /** An MP4 of exactly {@code size} bytes lasting {@code seconds}: one audio sample a second, padded with a free box. */
    static byte[] mp4(int seconds, long size) {
        int head = mp4Head(seconds, 0, 0).length;
        int sample = (int) Math.max(1, (size - head - 16) / seconds);
        ByteBuffer file = ByteBuffer.allocate((int) Math.max(size, head + 16L + (long) sample * seconds));
        file.put(mp4Head(seconds, sample, head)).putInt(8 + sample * seconds).put(ascii("mdat")).put(new byte[sample * seconds]);
        file.putInt(file.capacity() - file.position()).put(ascii("free"));
        return file.array();
    }

    /** ftyp and moov; the samples start right after the mdat header that follows at {@code mdatAt}. */
    private static byte[] mp4Head(int seconds, int sample, int mdatAt) {
        byte[] ftyp = box("ftyp", ascii("isom"), ints(512), ascii("isomiso2mp41"));
        // AudioSpecificConfig 0x1210: AAC LC, 44.1 kHz, stereo, in an ES descriptor.
        byte[] esds = box("esds", ints(0), new byte[]{3, 25, 0, 1, 0, 4, 17, 0x40, 0x15, 0, 0, 0, 0, 1, (byte) 0xf4, 0, 0, 1, (byte) 0xf4, 0, 5, 2, 0x12, 0x10, 6, 1, 2});
        byte[] mp4a = box("mp4a", new byte[6], shorts(1), new byte[8], shorts(2, 16, 0, 0), ints(44100 << 16), esds);
        byte[] stbl = box("stbl",
                box("stsd", ints(0, 1), mp4a),
                box("stts", ints(0, 1, seconds, 44100)),
                box("stsc", ints(0, 1, 1, seconds, 1)),
                box("stsz", ints(0, sample, seconds)),
                box("stco", ints(0, 1, mdatAt + 8)));
        byte[] minf = box("minf", box("smhd", ints(0, 0)), box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))), stbl);
        byte[] mdia = box("mdia", box("mdhd", ints(0, 0, 0, 44100, seconds * 44100), shorts(0x55c4, 0)),
                box("hdlr", ints(0, 0), ascii("soun"), ints(0, 0, 0), ascii("Sound\0")), minf);
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] tkhd = box("tkhd", ints(7, 0, 0, 1, 0, seconds * 1000, 0, 0), shorts(0, 0, 0x100, 0), matrix, ints(0, 0));
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, seconds * 1000, 0x10000), shorts(0x100, 0), ints(0, 0), matrix, new byte[24], ints(2));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, mdia));
        return ByteBuffer.allocate(ftyp.length + moov.length).put(ftyp).put(moov).array();
    }

    private static byte[] box(String type, byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = 8;
        for (byte[] part : parts) length += part.length;
        out.writeBytes(ints(length));
        out.writeBytes(ascii(type));
        for (byte[] part : parts) out.writeBytes(part);
        return out.toByteArray();
    }

    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4);
        for (int v : values) buffer.putInt(v);
        return buffer.array();
    }

    private static byte[] shorts(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 2);
        for (int v : values) buffer.putShort((short) v);
        return buffer.array();
    }

    private static byte[] ascii(String text) {
        return text.getBytes(StandardCharsets.US_ASCII);
    }
}
