// Stand-in for the WebView plugin's mixed-content modes.
package unnamed;

public enum de2 {
    ALWAYS_ALLOW,
    NEVER_ALLOW,
    COMPATIBILITY_MODE
}
