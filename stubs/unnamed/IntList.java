// Stand-in for protobuf-lite's Internal.IntList.
package unnamed;

public interface IntList extends ProtobufList {
}
