package rs.telenor.mymenu.net;

import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * HTTP calls to the API with its headers. Bodies come back as text; an error status gives its
 * body too (the API answers errors as {"error":{"code":..}}).
 */
public class DownloadData {
    private static final int TIMEOUT = 20000;

    /**
     * Posts formData as an urlencoded form; without form data this is a GET.
     */
    public static String getPostData(String url, String formData) throws Exception {
        HttpURLConnection connection = open(url);
        try {
            if (formData != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(formData.getBytes("UTF-8"));
                out.close();
            }
            return read(connection);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * A form value, urlencoded; null becomes "".
     */
    public static String encode(String value) {
        return Uri.encode(value == null ? "" : value);
    }

    /**
     * Saves the document at url into file and returns "". When the server answers with JSON
     * instead of a document, nothing is saved and that JSON is returned.
     */
    public static String getPdfFile(String url, File file) throws Exception {
        HttpURLConnection connection = open(url);
        try {
            String contentType = connection.getContentType();
            if (connection.getResponseCode() >= 400 || (contentType != null && contentType.contains("json"))) {
                return read(connection);
            }
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    copy(in, out);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return "";
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        for (Map.Entry<String, String> header : AppLinks.getApiHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }

    private static String read(HttpURLConnection connection) throws Exception {
        InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        in.close();
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
    }
}
