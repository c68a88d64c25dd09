// Stand-in for ExoMedia's OnPreparedListener (written from this app's calls).
package c.d.a.a.b;

public interface d {
    void a();
}
