// Stand-in for the GroMore ad SDK: the error handed to load and show failure callbacks.
package com.bytedance.msdk.api;

/**
 * An ad error: a numeric code and a message. Kotlin callers read them as adError.code and
 * adError.message.
 */
public class AdError {
    /** A load was asked for with a null or empty ad unit id. */
    public static final int ERROR_CODE_AD_UNIT_ID_EMPTY = 40001;
    /** A show was asked for while no loaded, unshown ad was held. */
    public static final int ERROR_CODE_AD_NOT_READY = 40002;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
