// Stand-in for the WebRTC plugin's AnyThreadSink: an event sink fed on the main thread.
package com.cloudwebrtc.webrtc.utils;

import unnamed.EventSink;

public class AnyThreadSink {
    public final EventSink sink;

    public AnyThreadSink(EventSink sink) {
        this.sink = sink;
    }

    /** The posted event. */
    public static void a(AnyThreadSink self, Object event) {
        self.sink.success(event);
    }
}
