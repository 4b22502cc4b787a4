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
        t63 reader = new t63();
        ArrayList<sb1> told = new ArrayList<>();
        reader.n0 = told::add;
        sb1 image = new sb1() {};
        DeferredCloseCallback callback = new DeferredCloseCallback(reader, 1);
        reader.Y = 1;
        callback.a(image);
        assertFalse(reader.closed);
        reader.Y = 2;
        reader.Z = true;
        callback.a(image);
        assertFalse(reader.closed);
        callback.a(image);
        assertTrue(reader.closed);
        assertEquals(0, reader.Y);
        assertEquals(List.of(image, image, image), told);
    }

    @Test
    public void closedImageRunsOwnerAnalysisUnlessOwnerIsGone() throws Exception {
        ArrayList<sb1> analyzed = new ArrayList<>();
        lp1 owner = new lp1(Runnable::run, analyzed::add);
        sb1 cached = new sb1() {};
        owner.cached = cached;
        kp1 image = new kp1(owner);
        new DeferredCloseCallback(image, 0).a(image);
        assertEquals(List.of(cached), analyzed);
        owner.cached = cached;
        image.m0.clear();
        new DeferredCloseCallback(image, 0).a(image);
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
        assertSame(source, wrapper.getImplementation());
        assertTrue(wrapper.supportsZsl());
    }

    @Test
    public void flashModesEqualByValue() {
        assertEquals(new FlashMode(1), new FlashMode(1));
        assertEquals(new FlashMode(1).hashCode(), new FlashMode(1).hashCode());
        assertNotEquals(new FlashMode(1), new FlashMode(2));
        assertNotEquals(new FlashMode(1), 1);
    }
}
