// Stand-in for the WebView plugin's pigeon message codec; the messenger stand-in passes Java objects, so it encodes nothing.
package unnamed;

public final class ApiCodec {
}
