// Stand-in for the track selector's parameters (the video size limits).
package unnamed;

public final class SelectionParameters {
    public final int maxVideoWidth;
    public final int maxVideoHeight;

    public SelectionParameters(SelectionParametersBuilder builder) {
        maxVideoWidth = builder.maxVideoWidth;
        maxVideoHeight = builder.maxVideoHeight;
    }
}
