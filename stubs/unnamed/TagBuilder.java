// Stand-in for Firebase encoders' AtProtobuf builder: builds a @ProtoTag with the tag set.
package unnamed;

import java.lang.annotation.Annotation;

public final class TagBuilder {
    public int tag;

    public ProtoTag build() {
        int t = tag;
        return new ProtoTag() {
            public int tag() {
                return t;
            }

            public Class<? extends Annotation> annotationType() {
                return ProtoTag.class;
            }
        };
    }
}
