// Stand-in for Google Mobile Ads' RewardedVideoAdListener (written from this app's calls).
package c.e.b.b.a.i;

public interface d {

    /** onRewardedVideoAdClosed() */
    void Q();

    void U();

    void k();

    void R();

    void l();

    /** onRewardedVideoAdFailedToLoad(errorCode) */
    void c(int errorCode);

    void C();

    /** onRewarded(item) */
    void a(b_2 rewardItem);
}
