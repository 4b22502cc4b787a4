/*
 * Annotation with a required priority and a mode defaulting to DEFAULT.
 */
package unnamed;

public @interface TrackOption {
    int priority();
    EncodingMode mode() default EncodingMode.DEFAULT;
}
