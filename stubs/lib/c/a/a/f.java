// Stand-in for Volley's DefaultRetryPolicy (written from this app's calls): timeout, retries on timeout, backoff.
package c.a.a;

public class f {

    public final int timeoutMs;
    public final int maxRetries;
    public final float backoffMultiplier;

    public f(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
        this.backoffMultiplier = backoffMultiplier;
    }
}
