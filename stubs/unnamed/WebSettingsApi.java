// Stand-in for the WebView plugin's WebSettings API (the handlers call the settings object directly).
package unnamed;

public class WebSettingsApi {
}
