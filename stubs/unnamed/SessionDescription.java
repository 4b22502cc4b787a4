// Stand-in for the media player's SDP session description.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SessionDescription {
    /** Session-level lines by type letter ("v", "s", ...) and attributes by name ("range", "control", ...). */
    public final Map<String, String> session = new HashMap<>();
    /** One map per "m=" section: the "m" line, the section's other lines and its attributes. */
    public final List<Map<String, String>> media = new ArrayList<>();
}
