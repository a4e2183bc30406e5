// Stand-in for the GroMore ad SDK internals: the cache of loaded, not yet shown ads, read for their eCPM.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_int108.bykvm_if122;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class b {
    private static final b INSTANCE = new b();

    private final List<TTBaseAd> cached = new CopyOnWriteArrayList<>();

    public static b d() {
        return INSTANCE;
    }

    /** A filled ad enters the cache. */
    public void a(TTBaseAd ad) {
        cached.add(ad);
    }

    /** A shown or dropped ad leaves the cache. */
    public void b(TTBaseAd ad) {
        cached.remove(ad);
    }

    /**
     * @return the best eCPM among the cached ads of the ad unit, or -1 when none is cached
     */
    public double a(String adUnitId, AdSlot slot) {
        double best = -1;
        for (TTBaseAd ad : cached) {
            if (ad.getAdUnitId().equals(adUnitId) && ad.getCpm() > best) {
                best = ad.getCpm();
            }
        }
        return best;
    }
}
