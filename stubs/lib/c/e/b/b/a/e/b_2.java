// Stand-in for Google Mobile Ads' InitializationStatus (written from this app's calls).
package c.e.b.b.a.e;

public interface b_2 {
}
