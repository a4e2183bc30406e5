// Stand-in for the GroMore ad SDK internals: the request circuit breaker.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_try19;

/**
 * The breaker is tripped by the SDK's server settings; the stand-in receives none, so it stays
 * closed.
 */
public class a {
    private static final a INSTANCE = new a();

    public static a c() {
        return INSTANCE;
    }

    /** @return true while requests are blocked */
    public boolean b() {
        return false;
    }
}
