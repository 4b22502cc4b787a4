/*
 * Unit tests for camera pieces: MetadataKey registration by name and type, SafeCloseImageReader
 * closing through DeferredCloseCallback, CacheAnalyzingImageProxy passing its owner's cached image
 * to NonBlockingAnalyzer, DelegatingWrapper forwarding to a CameraInfoSource, and FlashMode
 * equality by value. The tests set fields directly, so those fields must stay reachable from this
 * package.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CameraPartsTest {
    @Test
    public void keysAreRegisteredWithNamesAndTypes() {
        MetadataKey key = CameraCaptureKeys.extensionModeKey;
        assertEquals("androidx.camera.camera2.pipe.extensionMode", key.name);
        // keysByName maps each name to the same key instance, so a lookup by name returns the
        // registered key itself.
        assertSame(key, MetadataKey.keysByName.get(key.name));
        assertEquals(Integer.class, key.type.cls);
        key = CameraCaptureKeys.captureRequestTagKey;
        assertSame(key, MetadataKey.keysByName.get("androidx.camera.camera2.pipe.captureRequestTag"));
        assertEquals(Object.class, key.type.cls);
        key = CameraCaptureKeys.ignore3ARequiredKey;
        assertSame(key, MetadataKey.keysByName.get("androidx.camera.camera2.pipe.ignore3ARequiredParameters"));
        assertEquals(Boolean.class, key.type.cls);
    }

    @Test
    public void readerClosesOnLastReleaseAfterCloseRequest() throws Exception {
        SafeCloseImageReader reader = new SafeCloseImageReader();
        ArrayList<ImageProxy> told = new ArrayList<>();
        reader.imageCloseListener = told::add;
        ImageProxy image = new ImageProxy() {};
        DeferredCloseCallback callback = new DeferredCloseCallback(reader, 1);
        reader.outstandingImages = 1;
        // Each onImageClose lowers outstandingImages by one and passes the image to
        // imageCloseListener.
        callback.onImageClose(image);
        // With no close requested, reaching zero outstanding images leaves the reader open.
        assertFalse(reader.closed);
        reader.outstandingImages = 2;
        reader.closeRequested = true;
        callback.onImageClose(image);
        assertFalse(reader.closed);
        callback.onImageClose(image);
        // Once closeRequested is set, the release that brings the count from 1 to 0 closes the
        // reader.
        assertTrue(reader.closed);
        assertEquals(0, reader.outstandingImages);
        // The listener hears every release, including the one that closed the reader.
        assertEquals(List.of(image, image, image), told);
    }

    @Test
    public void closedImageRunsOwnerAnalysisUnlessOwnerIsGone() throws Exception {
        ArrayList<ImageProxy> analyzed = new ArrayList<>();
        NonBlockingAnalyzer owner = new NonBlockingAnalyzer(Runnable::run, analyzed::add);
        ImageProxy cached = new ImageProxy() {};
        owner.cached = cached;
        CacheAnalyzingImageProxy image = new CacheAnalyzingImageProxy(owner);
        // Closing the proxy makes the owner analyze its cached image on its executor, and
        // Runnable::run runs that at once.
        new DeferredCloseCallback(image, 0).onImageClose(image);
        assertEquals(List.of(cached), analyzed);
        owner.cached = cached;
        // With the reference to the owner cleared, the next close analyzes nothing and analyzed
        // keeps its single entry.
        image.analyzerRef.clear();
        new DeferredCloseCallback(image, 0).onImageClose(image);
        assertEquals(1, analyzed.size());
    }

    @Test
    public void wrapperForwardsFlashZoomTorchAndReportsImplementation() {
        ObservableValue zoom = new ObservableValue();
        ObservableValue torch = new ObservableValue();
        CameraInfoSource source = new CameraInfoSource() {
            public boolean hasFlash() { return true; }
            public ObservableValue getZoomData() { return zoom; }
            public ObservableValue getTorchData() { return torch; }
            public boolean supportsZsl() { return true; }
            public boolean supportsPrivateReprocessing() { return false; }
            public CameraInfoSource getImplementation() { return null; }
        };
        DelegatingWrapper wrapper = new DelegatingWrapper(source, new CameraSettings());
        assertTrue(wrapper.hasFlash());
        assertSame(zoom, wrapper.getZoomData());
        assertSame(torch, wrapper.getTorchData());
        // getImplementation returns the wrapped source itself, not the null the source's own
        // getImplementation gives.
        assertSame(source, wrapper.getImplementation());
        assertTrue(wrapper.supportsZsl());
    }

    @Test
    public void flashModesEqualByValue() {
        assertEquals(new FlashMode(1), new FlashMode(1));
        assertEquals(new FlashMode(1).hashCode(), new FlashMode(1).hashCode());
        assertNotEquals(new FlashMode(1), new FlashMode(2));
        // A FlashMode never equals a bare Integer, even one with the same value.
        assertNotEquals(new FlashMode(1), 1);
    }
}
