// Stand-in for Volley's VolleyError (written from this app's calls): the failure handed to an error listener.
package c.a.a;

public class w extends Exception {

    public w(String message) {
        super(message);
    }

    public w(Throwable cause) {
        super(cause);
    }
}
