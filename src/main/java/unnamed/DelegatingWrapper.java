/*
 * Wraps a camera info source together with its settings and answers capability queries. Flash,
 * zoom and torch go to the wrapped source, while the private-reprocessing and ZSL queries go
 * through the inherited base member.
 */
package unnamed;

public final class DelegatingWrapper extends ForwardingCameraInfoSource {
    public final CameraInfoSource delegate;
    public final CameraSettings options;

    public DelegatingWrapper(CameraInfoSource source, CameraSettings settings) {
        super(source);
        // getImplementation hands back this same source, so callers that unwrap reach the original
        // object rather than this wrapper.
        this.delegate = source;
        this.options = settings;
        settings.getProcessor();
        ((Boolean) settings.retrieveOption(CameraSettings.ZSL_DISABLED, Boolean.FALSE)).booleanValue();
        ((Boolean) settings.retrieveOption(CameraSettings.POSTVIEW_SUPPORTED, Boolean.FALSE)).booleanValue();
    }

    @Override
    public final boolean hasFlash() {
        return this.delegate.hasFlash();
    }

    @Override
    public final ObservableValue getZoomData() {
        return this.delegate.getZoomData();
    }

    @Override
    public final boolean supportsPrivateReprocessing() {
        return base.supportsPrivateReprocessing();
    }

    @Override
    public final CameraInfoSource getImplementation() {
        return this.delegate;
    }

    @Override
    public final ObservableValue getTorchData() {
        return this.delegate.getTorchData();
    }

    @Override
    public final boolean supportsZsl() {
        return base.supportsZsl();
    }
}
