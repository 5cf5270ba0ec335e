/*
 * Performs HTTP GET and POST requests with HttpURLConnection and collects the status, content type
 * and body into an HttpResult. HTTPS connections get a TLSv1.2 socket factory before use. GET
 * rejects plain HTTP outright, and POST rejects it unless its ignore flag is set, in which case no
 * TLS setup happens. Both methods use 10-second connect and read timeouts and always disconnect in
 * a finally block, even when an exception propagates.
 */
package com.brirara.android;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

final class TlsHttpClient {
    private final static String LOG_TAG = "X";

    /**
     * success is true only for status codes up to 299; body holds the bytes of the response or
     * error stream and is never null once a request completes.
     */
    class HttpResult {
        boolean success = false;
        int statusCode;
        String contentType;
        byte[] body;
    }

    /**
     * Builds a fresh TLSv1.2 SSLContext for each connection and installs its socket factory on
     * that connection only.
     */
    private static void applyTls12(HttpsURLConnection connection) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sc = SSLContext.getInstance("TLSv1.2");
        // null arguments select the platform's default key and trust managers
        sc.init(null, null, null);
        connection.setSSLSocketFactory(sc.getSocketFactory());
    }

    /**
     * Returns an empty array for a null stream, which getErrorStream can return, so callers never
     * get a null body.
     */
    private byte[] readFully(InputStream s) throws IOException {
        if (s == null) {
            return new byte[] {};
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            int nRead;
            byte[] data = new byte[4096];

            // read returns -1 at the end of the stream, which ends the loop; chunks of up to 4096
            // bytes are appended in order.
            while ((nRead = s.read(data)) > 0) {
                baos.write(data, 0, nRead);
            }

            return baos.toByteArray();

        } finally {
            try {
                baos.close();

            } catch (Exception e) {
                Log.e(LOG_TAG, "Failed to close ByteArrayOutputStream!", e);
            }
        }
    }

    HttpResult get(String strUrl) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        return getWithHeaders(strUrl, null);
    }

    /**
     * Sends a single Content-Type header and always requires HTTPS.
     */
    HttpResult postWithContentType(String body, String strUrl, String contentType) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", contentType);
        return post(body, strUrl, headers, false);
    }

    /**
     * headers must be non-null, since every entry is copied onto the request.
     */
    HttpResult post(String body, String strUrl, Map<String, String> headers, boolean ignoreTlsValidityCheck) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        HttpResult result = new HttpResult();
        HttpURLConnection connection = null;

        try {
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            // Both timeouts are 10,000 ms; when one expires, the caller gets it as an IOException.
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);

            if (connection instanceof HttpsURLConnection) {
                applyTls12(((HttpsURLConnection) connection));

            } else if (!ignoreTlsValidityCheck) {
                throw new IOException("Supported only TLS connections");
            }

            connection.setRequestMethod("POST");
            connection.setDoOutput(true);

            for (Map.Entry<String, String> entry: headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }

            OutputStream outputPost = connection.getOutputStream();
            // The body is encoded with the charset held in UsdkThreeDS2ServiceImpl.utf8Charset.
            OutputStreamWriter writer = new OutputStreamWriter(outputPost, UsdkThreeDS2ServiceImpl.utf8Charset);
            writer.write(body);
            writer.flush();
            writer.close();
            outputPost.close();

            // getResponseCode sends the request if needed and blocks until the status line
            // arrives.
            result.statusCode = connection.getResponseCode();
            result.contentType = connection.getHeaderField("Content-Type");

            // Example: a 404 sets success to false and reads the error stream; a 200 reads the
            // input stream.
            if (result.statusCode > 299) {
                result.body = readFully(connection.getErrorStream());

            } else {
                result.success = true;
                result.body = readFully(connection.getInputStream());
            }

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }

    HttpResult getWithHeaders(String strUrl, Map<String, String> headers) throws IOException, KeyManagementException, NoSuchAlgorithmException {
        HttpResult result = new HttpResult();
        HttpURLConnection connection = null;

        try {
            URL url = new URL(strUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);

            // Unlike post, GET offers no way to allow plain HTTP.
            if (!(connection instanceof HttpsURLConnection)) {
                throw new IOException("Supported only TLS connections with ACS");
            }

            applyTls12(((HttpsURLConnection) connection));

            connection.setRequestMethod("GET");

            // headers may be null here, as get passes.
            if (headers != null) {
                for (Map.Entry<String, String> entry: headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            result.statusCode = connection.getResponseCode();
            result.contentType = connection.getHeaderField("Content-Type");

            if (result.statusCode > 299) {
                result.body = readFully(connection.getErrorStream());

            } else {
                result.success = true;
                result.body = readFully(connection.getInputStream());
            }

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }

        return result;
    }
}
