/*
 * Covers the remaining units: AccessChecker on a public and a private member, ClassEncoder
 * rejecting its input, PageLoadContinuation loading through PageRepository and PageSource,
 * SettingsProto's dynamicMethod dispatch and mode mapping, and SuspendingContinuation resuming
 * into its await function.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Under Robolectric, since Util's static state reads android.os.Build. */
@RunWith(RobolectricTestRunner.class)
public class RemainingPartsTest {
    @Test
    public void accessCheckOnAccessibleAndInaccessibleMember() throws Exception {
        AccessChecker checker = AccessChecker.instance;
        assertTrue(checker.canAccess(new Object(), Object.class.getMethod("hashCode")));
        // String's private value field has not been made accessible, so canAccess is false.
        assertFalse(checker.canAccess("x", String.class.getDeclaredField("value")));
    }

    @Test
    public void encoderThrowsForNullAndForAnyValue() {
        assertThrows(NullPointerException.class, () -> ClassEncoder.INSTANCE.encode(null, null));
        // A String fails the cast, and null fails earlier with a NullPointerException.
        assertThrows(ClassCastException.class, () -> ClassEncoder.INSTANCE.encode("x", null));
    }

    @Test
    public void pageContinuationLoadsThroughRepositorySource() {
        PageRepository repository = new PageRepository(new PageSource(List.of("a", "b", "c", "d")));
        ArrayList items = new ArrayList();
        // From the four-item source, invoke fills items with b and c and returns 5.
        PageLoadContinuation continuation = new PageLoadContinuation(repository, null, items, 4, 1, 2);
        assertEquals(5, continuation.invoke(new CoroutineScope() {}, new Continuation() {}));
        assertEquals(List.of("b", "c"), items);
    }

    @Test
    public void settingsMessage() throws Exception {
        SettingsProto message = new SettingsProto();
        // dynamicMethod(6) returns the same default instance that is registered in
        // GeneratedMessageLite.defaultInstances for this class.
        SettingsProto defaultInstance = (SettingsProto) message.dynamicMethod(6, null);
        assertSame(defaultInstance, GeneratedMessageLite.defaultInstances.get(SettingsProto.class));
        // dynamicMethod(5) gives a builder whose defaultInstance is the shared one but whose own
        // instance is a separate message.
        MessageBuilder builder = (MessageBuilder) message.dynamicMethod(5, null);
        assertSame(defaultInstance, builder.defaultInstance);
        assertNotSame(defaultInstance, builder.instance);
        assertSame(defaultInstance, ((RawMessageInfo) message.dynamicMethod(3, null)).defaultInstance);
        // The memoized value reads 2 until dynamicMethod(2, message) sets it, after which it reads
        // 1.
        assertEquals((byte) 2, message.dynamicMethod(1, null));
        message.dynamicMethod(2, message);
        assertEquals((byte) 1, message.dynamicMethod(1, null));
        Field mode = SettingsProto.class.getDeclaredField("mode");
        mode.setAccessible(true);
        // Stored values 0 to 3 read back as modes 1, 2, 3 and 1, so a stored 3 falls back to 1
        // just as 0 does.
        int[] expected = {1, 2, 3, 1};
        for (int stored = 0; stored < 4; stored++) {
            mode.setInt(message, stored);
            assertEquals(expected[stored], message.getMode());
        }
        // An unset repeated field returns the shared empty list, not a new one.
        assertSame(ProtobufArrayList.EMPTY_LIST, message.getElements());
        assertTrue(message.getElements().isEmpty());
    }

    @Test
    public void continuationFlagsResumeAndCallsAwait() {
        Object[] seen = new Object[3];
        SuspendingContinuation continuation = new SuspendingContinuation((timeout, arg, frame) -> {
            seen[0] = frame;
            seen[1] = ((SuspendingContinuation) frame).result;
            seen[2] = ((SuspendingContinuation) frame).label;
            return "awaited";
        }, null);
        // resume stores the value in result and sets the sign bit of label, so the await function
        // sees 1 | Integer.MIN_VALUE and the continuation itself as its frame.
        continuation.label = 1;
        assertEquals("awaited", continuation.resume("value"));
        assertArrayEquals(new Object[] {continuation, "value", 1 | Integer.MIN_VALUE}, seen);
    }
}
