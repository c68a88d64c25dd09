/*
 * Builds an application/x-www-form-urlencoded body from a map, posts it with 15-second connect and
 * read timeouts, and reads the reply only when the status is 200. The class has no fields, so
 * nothing is kept between calls.
 */
package app.videolist;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends a form-encoded POST and returns the response body ("" on error).
 */
public class RequestHandler {

    /**
     * Field order follows the map's iteration order, which a HashMap does not fix. A non-200
     * status returns an empty string without an exception, just as a failure does.
     */
    public String sendPostRequest(String requestUrl, HashMap<String, String> params) {
        StringBuilder body = new StringBuilder();
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The separator goes before every pair but the first, so {a=1, b=x y} becomes
                // a=1&b=x+y, since URLEncoder turns a space into a plus.
                if (form.length() > 0) {
                    form.append('&');
                }
                // String.valueOf turns a null value into the text null instead of throwing.
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream output = connection.getOutputStream()) {
                output.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine drops line breaks, so a reply of several lines comes back
                        // joined with no separator.
                        body.append(line);
                    }
                }
            }
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return body.toString();
    }
}
