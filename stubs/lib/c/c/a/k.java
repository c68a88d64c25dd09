// Stand-in for Glide's RequestBuilder (written from this app's calls): fetches and decodes an image into an ImageView.
package c.c.a;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class k {

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "glide-loader");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request for each view (main thread only), so a recycled row is not overwritten by an older load. */
    private static final Map<ImageView, k> TARGETS = new WeakHashMap<>();

    private final Activity activity;
    private final String url;
    private int placeholderId;
    private int errorId;

    k(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    /** placeholder(resId) */
    public k c(int resId) {
        placeholderId = resId;
        return this;
    }

    /** error(resId) */
    public k a(int resId) {
        errorId = resId;
        return this;
    }

    /** into(view): the placeholder at once, the decoded image (or the error drawable) when the load ends. */
    public k a(ImageView view) {
        TARGETS.put(view, this);
        show(view, placeholderId);
        if (url == null || url.trim().isEmpty()) {
            showError(view);
            return this;
        }
        LOADER.execute(() -> {
            Bitmap bitmap = load(url.trim());
            MAIN.post(() -> {
                if (TARGETS.get(view) != this || activity.isDestroyed()) {
                    return;
                }
                TARGETS.remove(view);
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                } else {
                    showError(view);
                }
            });
        });
        return this;
    }

    /** The error drawable, or the placeholder when there is none. */
    private void showError(ImageView view) {
        show(view, errorId != 0 ? errorId : placeholderId);
    }

    private static void show(ImageView view, int resId) {
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setImageDrawable(null);
        }
    }

    /** Reads a URL (a bare path is a file) and decodes it; null when it cannot be read or decoded. */
    private static Bitmap load(String source) {
        try {
            URL target = source.startsWith("/") ? new File(source).toURI().toURL() : new URL(source);
            URLConnection connection = target.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection instanceof HttpURLConnection
                    && ((HttpURLConnection) connection).getResponseCode() >= 400) {
                ((HttpURLConnection) connection).disconnect();
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
