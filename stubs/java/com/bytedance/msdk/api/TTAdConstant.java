// Stand-in for the GroMore ad SDK: its constants holder (only the extra-key type the show call takes).
package com.bytedance.msdk.api;

public class TTAdConstant {
    /** Keys of the extra map a rewarded ad is shown with. */
    public enum GroMoreExtraKey {
    }
}
