// Stand-in for the GroMore ad SDK internals: the show frequency control of an ad unit.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_case1;

/**
 * The caps and intervals come from the SDK's server settings; the stand-in receives none, so no
 * ad unit is capped.
 */
public class m {
    private static final m INSTANCE = new m();

    public static m b() {
        return INSTANCE;
    }

    /** @return true when the ad unit is under its show cap */
    public boolean b(String adUnitId) {
        return true;
    }

    /** @return true when the ad unit's minimum interval between shows has passed */
    public boolean c(String adUnitId) {
        return true;
    }
}
