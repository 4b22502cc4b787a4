// Stand-in for the WebRTC plugin's AnyThreadResult: a Flutter result answered on the main thread.
package com.cloudwebrtc.webrtc.utils;

import unnamed.MethodResult;

public class AnyThreadResult {
    public final MethodResult result;

    public AnyThreadResult(MethodResult result) {
        this.result = result;
    }

    /** The posted success reply. */
    public static void a(AnyThreadResult self, Object value) {
        self.result.success(value);
    }
}
