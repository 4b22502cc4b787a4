// Stand-in for the media player's registered routing callback (plain).
package unnamed;

public class ui {
}
