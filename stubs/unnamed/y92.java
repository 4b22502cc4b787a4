// Stand-in for the media player's media period id (plain).
package unnamed;

public class y92 {
}
