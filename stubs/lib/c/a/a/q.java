// Stand-in for Volley's RequestQueue (written from this app's calls): runs requests on background threads, answers on the main thread.
package c.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import c.a.a.a.m;

public class q {

    private final ExecutorService network = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "volley-network");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Adds the request: it is sent off the main thread and its listener is called on the main thread. */
    public m a(m request) {
        network.execute(() -> {
            try {
                String body = request.perform();
                mainHandler.post(() -> request.deliverResponse(body));
            } catch (w error) {
                mainHandler.post(() -> request.deliverError(error));
            }
        });
        return request;
    }
}
