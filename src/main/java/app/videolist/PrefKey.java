/*
 * Integer preference keys: each is stored under the constant's name, and its value is the default.
 */
package app.videolist;

public enum PrefKey {

    ADS(1),
    RewardCounter(0),
    page(0);


    public int value;


    PrefKey(int value) {
        this.value = value;
    }

    public String getKey() {
        return name();
    }

    public int getValue() {
        return value;
    }

}
