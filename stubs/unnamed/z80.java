// Stand-in for the media player's audio event (plain).
package unnamed;

public class z80 {
}
