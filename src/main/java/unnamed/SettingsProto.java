package unnamed;

public final class SettingsProto extends mw4 implements u05 {
    private static final SettingsProto DEFAULT_INSTANCE;
    private int mode;
    private bz4 items;
    private int flags;
    private kx4 elements;
    private byte initialized;

    public SettingsProto() {
        initialized = 2;
        elements = w15.l0;
    }

    @Override
    public final Object q(int method, mw4 arg) {
        int value;

        switch (method - 1) {
            case 4:
                return new cg5(9, DEFAULT_INSTANCE);
            case 3:
                return new SettingsProto();
            case 2:
                Object[] objArr = new Object[5];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = nh4.e;
                objArr[3] = "";
                objArr[4] = "";

                return new a25(DEFAULT_INSTANCE, "", objArr);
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

    public final kx4 getElements() {
        return elements;
    }

    public final int getMode() {
        int stored = this.mode;
        int result = stored == 0 ? 1 : stored == 1 ? 2 : stored == 2 ? 3 : 0;
        return result == 0 ? 1 : result;
    }

    static {
        SettingsProto instance = new SettingsProto();
        DEFAULT_INSTANCE = instance;
        mw4.l(SettingsProto.class, instance);
    }

}
