/*
 * Sends a JSON body by POST over HttpURLConnection and returns the reply body as UTF-8 text,
 * whatever the status code.
 */
package com.tormeria.family.doctor.server.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * JSON POST 请求
 */
public class HttpKit {

    private HttpKit() {
    }

    public static String jsonPost(String url, String json) throws IOException {
        return jsonPost(url, json, Collections.emptyMap());
    }

    public static String jsonPost(String url, String json, Map<String, String> headers) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // Connecting may take up to 5 seconds and reading up to 10; either timeout surfaces as an
        // IOException.
        conn.setConnectTimeout(5000);
        conn.setReadTimeout(10000);
        conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        // Caller headers are applied after the content type, so they may replace it.
        headers.forEach(conn::setRequestProperty);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 and above the error stream is read, so an error body is returned as text
        // rather than thrown. A missing stream yields an empty string.
        try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            conn.disconnect();
        }
    }
}
