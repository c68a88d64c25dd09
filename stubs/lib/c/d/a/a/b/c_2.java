// Stand-in for ExoMedia's OnErrorListener (written from this app's calls): returns whether the error was handled.
package c.d.a.a.b;

public interface c_2 {
    boolean a(Exception e);
}
