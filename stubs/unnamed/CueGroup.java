// Stand-in for the media player's group of subtitle cues.
package unnamed;

import java.util.List;

public final class CueGroup {
    public final List<CharSequence> cues;
    public final long presentationTimeUs;

    public CueGroup(List<CharSequence> cues, long presentationTimeUs) {
        this.cues = cues;
        this.presentationTimeUs = presentationTimeUs;
    }
}
