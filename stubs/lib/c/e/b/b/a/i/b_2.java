// Stand-in for Google Mobile Ads' RewardItem (written from this app's calls).
package c.e.b.b.a.i;

public interface b_2 {
}
