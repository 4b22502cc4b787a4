// Stand-in for protobuf-lite's enum verifier of SettingsProto's mode.
package unnamed;

public final class nh4 {
    public static final nh4 e = new nh4();
}
