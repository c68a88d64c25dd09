// Stand-in for ExoMedia's ScaleType (written from this app's calls).
package c.d.a.a.a.g.c;

public enum c_2 {
    FIT_CENTER,
    FIT_XY
}
