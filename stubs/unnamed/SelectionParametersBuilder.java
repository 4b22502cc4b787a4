// Stand-in for the builder of the track selector's parameters.
package unnamed;

public final class SelectionParametersBuilder {
    public int maxVideoWidth = Integer.MAX_VALUE;
    public int maxVideoHeight = Integer.MAX_VALUE;

    public SelectionParametersBuilder() {
    }

    /**
     * This copies only the two size limits, while the library's builder copies every parameter.
     */
    public SelectionParametersBuilder(SelectionParameters parameters) {
        maxVideoWidth = parameters.maxVideoWidth;
        maxVideoHeight = parameters.maxVideoHeight;
    }

    public SelectionParametersBuilder setMaxVideoSize(int width, int height) {
        maxVideoWidth = width;
        maxVideoHeight = height;
        return this;
    }

    public SelectionParametersBuilder clearVideoSizeConstraints() {
        return setMaxVideoSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }
}
