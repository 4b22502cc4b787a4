// Stand-in for Play services' GoogleApi.Settings.
package unnamed;

public final class ApiSettings {
    public static final ApiSettings DEFAULT_SETTINGS = new ApiSettings();
}
