// Stand-in for the WebView plugin's pigeon API of the instance manager: its messenger and its lazily made codec.
package unnamed;

public final class InstanceManagerApi {
    public static final LazyCodec codec = new LazyCodec();
    public final BinaryMessenger messenger;

    public InstanceManagerApi(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    /** Kotlin's lazy delegate: the codec is made on first use. */
    public static final class LazyCodec {
        private ApiCodec value;

        public synchronized Object getValue() {
            if (value == null) {
                value = new ApiCodec();
            }
            return value;
        }
    }
}
