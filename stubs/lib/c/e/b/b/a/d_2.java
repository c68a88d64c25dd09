// Stand-in for Google Mobile Ads' AdRequest (written from this app's calls): an empty request.
package c.e.b.b.a;

public class d_2 {

    /** AdRequest.Builder */
    public static class a_2 {

        /** build() */
        public d_2 a() {
            return new d_2();
        }
    }
}
