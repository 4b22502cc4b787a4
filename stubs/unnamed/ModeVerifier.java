// Stand-in for protobuf-lite's enum verifier of SettingsProto's mode.
package unnamed;

public final class ModeVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();
}
