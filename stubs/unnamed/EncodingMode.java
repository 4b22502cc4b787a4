// Stand-in for Firebase encoders' protobuf integer encoding.
package unnamed;

public enum EncodingMode {
    DEFAULT
}
