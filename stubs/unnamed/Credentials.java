// Stand-in for the media player's RTSP user name and password.
package unnamed;

public final class Credentials {
    public final String username;
    public final String password;

    public Credentials(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
