// Stand-in for the Flutter engine (a host that can't run here): only its Dart executor's messenger.
package io.flutter.embedding.engine;

import unnamed.BinaryMessenger;

public final class FlutterEngine {
    /**
     * Flutter's engine runs Dart code; this one runs none and only holds a messenger.
     */
    public final DartExecutor dartExecutor = new DartExecutor();

    public static final class DartExecutor {
        public final BinaryMessenger binaryMessenger = new BinaryMessenger();
    }
}
