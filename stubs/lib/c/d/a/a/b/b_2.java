// Stand-in for ExoMedia's OnCompletionListener (written from this app's calls).
package c.d.a.a.b;

public interface b_2 {
    void a();
}
