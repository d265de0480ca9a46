/*
 * Serves a JSON update manifest and, for paths matching the package pattern, a 512 KiB package
 * generated from the version code alone, so every request gets identical bytes. The manifest uses
 * the system property's version code when set, else the release object's, and computes size and
 * SHA-256 over those same bytes. Package requests read only the start of a Range header: 206 from
 * that offset, 200 from zero, 416 past the end.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The update host: the manifest {@code update/android.json} and the package it names, computed
 * from catalog.json's {@code update} object (version_code, version_name, changelog). The system
 * property {@code stubs.update.version_code} offers another version code (named "CODE.0").
 * <p>
 * The manifest names the package on the update host the app trusts ({@link #ORIGIN}), as the real
 * server would; the app's {@code update_base_url} setting sends both requests here. The package is
 * not an installable APK (no package here is signed with the app's key), so the app's verification
 * rejects it.
 */
final class UpdateFeed {
    /** The update host's origin (the app's UpdateConfig base URL). */
    static final String ORIGIN = "https://releases.example";
    static final int PACKAGE_SIZE = 512 * 1024;
    private static final Pattern PACKAGE = Pattern.compile("/update/scena-(\\d+)\\.apk");

    private final JsonObject release;

    UpdateFeed(JsonObject release) {
        this.release = release;
    }

    /** Answers update/android.json and update/scena-CODE.apk (with Range); false for other paths. */
    boolean serve(HttpExchange ex, String path) throws IOException {
        if (path.equals("/update/android.json")) {
            send(ex, 200, "application/json;charset=utf-8", null, new Gson().toJson(manifest()).getBytes(StandardCharsets.UTF_8), 0);
            return true;
        }
        Matcher m = PACKAGE.matcher(path);
        if (!m.matches()) return false;
        byte[] bytes = packageBytes(Integer.parseInt(m.group(1)));
        long from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) from = Long.parseLong(range.substring(6).split("-")[0]);
        if (from >= bytes.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
            ex.sendResponseHeaders(416, -1);
            ex.close();
            return true;
        }
        String contentRange = from > 0 ? "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length : null;
        send(ex, from > 0 ? 206 : 200, "application/vnd.android.package-archive", contentRange, bytes, (int) from);
        return true;
    }

    JsonObject manifest() {
        Integer offered = Integer.getInteger("stubs.update.version_code");
        int code = offered != null ? offered : release.get("version_code").getAsInt();
        byte[] bytes = packageBytes(code);
        JsonObject o = new JsonObject();
        o.addProperty("version_code", code);
        o.addProperty("version_name", offered != null ? offered + ".0" : release.get("version_name").getAsString());
        o.addProperty("url", ORIGIN + "/update/scena-" + code + ".apk");
        o.addProperty("size", bytes.length);
        o.addProperty("sha256", sha256(bytes));
        o.addProperty("changelog", release.has("changelog") ? release.get("changelog").getAsString() : "");
        return o;
    }

    /** The same bytes for a version code on every request, so a download can resume. */
    static byte[] packageBytes(int code) {
        byte[] bytes = new byte[PACKAGE_SIZE];
        byte[] head = ("Scena " + code + " stand-in package: not an APK\n").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) bytes[i] = i < head.length ? head[i] : (byte) (i * 31 + code);
        return bytes;
    }

    private static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, String contentRange, byte[] bytes, int from) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (contentRange != null) ex.getResponseHeaders().set("Content-Range", contentRange);
        ex.sendResponseHeaders(code, bytes.length - from);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, bytes.length - from);
        }
    }
}
