// Stand-in for the media player's library tag.
package unnamed;

public final class q24 {
    public static final String a = "ExoPlayerLib";
}
