// Stand-in for the WebView plugin's mixed-content modes.
package unnamed;

public enum MixedContentMode {
    ALWAYS_ALLOW,
    NEVER_ALLOW,
    COMPATIBILITY_MODE
}
