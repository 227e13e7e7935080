package proto.wrap;

import com.google.crypto.tink.shaded.protobuf.P_2;
import com.google.crypto.tink.shaded.protobuf.t;
import com.google.crypto.tink.shaded.protobuf.v_2;

public final class ProtoMessageWrapper extends t implements P_2 {
    @Override
    public final v_2 getDefaultInstanceForType() {
        return this.a;
    }
    @Override
    public final Object clone() {
        return c_3();
    }

    public ProtoMessageWrapper(v_2 defaultInstance) {
        super(defaultInstance);
    }
}
