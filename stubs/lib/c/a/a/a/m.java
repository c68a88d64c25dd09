// Stand-in for Volley's StringRequest (written from this app's calls): an HTTP request whose body is read as text.
package c.a.a.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;

import c.a.a.f;
import c.a.a.r;
import c.a.a.w;

public class m {

    /** Volley's method numbers: 0 GET, 1 POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE. */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};

    private final int method;
    private final String url;
    private final r.b_2<String> listener;
    private final r.a_2 errorListener;
    private f retryPolicy = new f(2500, 1, 1f);

    public m(int method, String url, r.b_2<String> listener, r.a_2 errorListener) {
        this.method = method;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Sets the retry policy. */
    public m a(f retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    /** Sends the request (blocking); a timeout is retried as the policy allows, the timeout growing by its multiplier. */
    public String perform() throws w {
        if (method < 0 || method >= METHODS.length) {
            throw new w("Unsupported request method " + method);
        }
        int timeoutMs = retryPolicy.timeoutMs;
        for (int attempt = 0; ; attempt++) {
            try {
                return fetch(timeoutMs);
            } catch (SocketTimeoutException e) {
                if (attempt >= retryPolicy.maxRetries) {
                    throw new w(e);
                }
                timeoutMs += (int) (timeoutMs * retryPolicy.backoffMultiplier);
            } catch (IOException | IllegalArgumentException e) {
                throw new w(e);
            }
        }
    }

    private String fetch(int timeoutMs) throws IOException, w {
        HttpURLConnection connection = (HttpURLConnection) new URL(url.trim()).openConnection();
        try {
            connection.setRequestMethod(METHODS[method]);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new w("HTTP " + status + " for " + url.trim());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return new String(body.toByteArray(), charsetOf(connection.getContentType()));
        } finally {
            connection.disconnect();
        }
    }

    /** The charset parameter of a Content-Type header, ISO-8859-1 when there is none (as HTTP/1.1 says). */
    static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    try {
                        return Charset.forName(pair[1].trim().replace("\"", ""));
                    } catch (IllegalArgumentException ignored) {
                        break;
                    }
                }
            }
        }
        return Charset.forName("ISO-8859-1");
    }

    public void deliverResponse(String response) {
        if (listener != null) {
            listener.a(response);
        }
    }

    public void deliverError(w error) {
        if (errorListener != null) {
            errorListener.a(error);
        }
    }
}
