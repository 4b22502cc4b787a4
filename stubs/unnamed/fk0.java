// Stand-in for the media player's shared monitor object (plain).
package unnamed;

public class fk0 {
}
