// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (written from this app's calls).
package c.e.b.b.a.e;

public interface c_2 {
    void a(b_2 status);
}
