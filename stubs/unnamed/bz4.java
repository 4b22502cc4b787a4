// Stand-in for protobuf-lite's Internal.IntList.
package unnamed;

public interface bz4 extends kx4 {
}
