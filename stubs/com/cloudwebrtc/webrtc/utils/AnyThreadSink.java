// Stand-in for the WebRTC plugin's AnyThreadSink: an event sink fed on the main thread.
package com.cloudwebrtc.webrtc.utils;

import unnamed.jx0;

public class AnyThreadSink {
    public final jx0 sink;

    public AnyThreadSink(jx0 sink) {
        this.sink = sink;
    }

    /** The posted event. */
    public static void a(AnyThreadSink self, Object event) {
        self.sink.success(event);
    }
}
