// Stand-in for Volley's Response (written from this app's calls): holds the two listener types.
package c.a.a;

public class r {

    /** Error listener: gets the failure of a request on the main thread. */
    public interface a_2 {
        void a(w error);
    }

    /** Response listener: gets the parsed body of a request on the main thread. */
    public interface b_2<T> {
        void a(T response);
    }
}
