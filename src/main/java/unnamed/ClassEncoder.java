package unnamed;

/**
 * encode never returns normally: a null value throws NullPointerException and any other value
 * throws ClassCastException.
 */
public final class ClassEncoder implements ValueEncoder {
  public static final ClassEncoder INSTANCE = new ClassEncoder();

  static {
    TagBuilder builder = new TagBuilder();
    builder.tag = 1;
    Util.unmodifiableCopy(Util.singletonMap(ProtoTag.class, builder.build()));
  }

  @Override
  public final void encode(Object value, Object context) {
    // The encoded type is never instantiated, so only null gets past the cast.
    if (value == null) {
      EncoderContext encoderContext = (EncoderContext) context;
      throw null;
    }
    throw new ClassCastException();
  }
}
