// Stand-in for the Flutter engine (a host that can't run here): only its Dart executor's messenger.
package io.flutter.embedding.engine;

import unnamed.BinaryMessenger;

public final class a {
    public final DartExecutor c = new DartExecutor();

    public static final class DartExecutor {
        public final BinaryMessenger binaryMessenger = new BinaryMessenger();
    }
}
