// Stand-in for Firebase encoders' @Protobuf field annotation (the field's tag).
package unnamed;

public @interface ProtoTag {
    int tag();
}
