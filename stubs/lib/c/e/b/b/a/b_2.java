// Stand-in for Google Mobile Ads' AdListener (written from this app's calls): no-op callbacks to override.
package c.e.b.b.a;

public abstract class b_2 {

    /** onAdClosed() */
    public void a() {
    }

    /** onAdFailedToLoad(errorCode) */
    public void a(int errorCode) {
    }

    /** onAdLeftApplication() */
    public void c() {
    }

    /** onAdLoaded() */
    public void d() {
    }

    /** onAdOpened() */
    public void e() {
    }
}
