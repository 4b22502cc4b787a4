/*
 * A protobuf lite message whose dynamicMethod answers the runtime's requests for a builder, a new
 * instance, schema info, the shared default instance and a memoized initialization byte. A static
 * block creates the default instance and registers it when the class loads, and dynamicMethod
 * returns that same object.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int mode;
    private IntList items;
    private int flags;
    private ProtobufList elements;
    private byte initialized;

    public SettingsProto() {
        initialized = 2;
        elements = ProtobufArrayList.EMPTY_LIST;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageLite arg) {
        int value;

        // Cases are shifted by one, so method 1 reads the memo byte. Any value that is not listed
        // stores 1 when arg is non-null and 0 otherwise, then returns null.
        switch (method - 1) {
            case 4:
                return new MessageBuilder(9, DEFAULT_INSTANCE);
            case 3:
                return new SettingsProto();
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = ModeVerifier.INSTANCE;
                objArr[3] = "";
                objArr[4] = "";

                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 5:
                return DEFAULT_INSTANCE;
            case 0:
                return initialized;
            default:
                if (arg == null) {
                    value = 0;
                } else {
                    value = 1;
                }
                initialized = (byte) value;
                return null;
        }
    }

    public final ProtobufList getElements() {
        return elements;
    }

    public final int getMode() {
        int stored = this.mode;
        // Stored 0, 1 and 2 become 1, 2 and 3. Any other number becomes 0, which the next line
        // turns into 1, so a stored 7 yields 1.
        int result = stored == 0 ? 1 : stored == 1 ? 2 : stored == 2 ? 3 : 0;
        return result == 0 ? 1 : result;
    }

    static {
        SettingsProto instance = new SettingsProto();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, instance);
    }

}
