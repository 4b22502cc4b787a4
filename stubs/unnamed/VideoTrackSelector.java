// Stand-in for the media player's track selector: its parameters, read and replaced under its lock.
package unnamed;

public final class VideoTrackSelector {
    public final Object lock = new Object();
    public SelectionParameters parameters;

    public VideoTrackSelector(SelectionParameters parameters) {
        this.parameters = parameters;
    }

    public void setParameters(SelectionParameters parameters) {
        synchronized (lock) {
            // The parameters are only stored here, whereas the media player's selector also
            // invalidates its current track selection when they change.
            this.parameters = parameters;
        }
    }
}
