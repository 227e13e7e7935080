/*
 * A builder over a shaded protobuf-lite message, created from the message's default instance. Both
 * overrides only delegate to the superclass and make those methods final.
 */
package proto.wrap;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.MessageLiteOrBuilder;

public final class ProtoMessageWrapper extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    @Override
    public final GeneratedMessageLite getDefaultInstanceForType() {
        return super.getDefaultInstanceForType();
    }
    @Override
    public final GeneratedMessageLite.Builder clone() {
        return super.clone();
    }

    public ProtoMessageWrapper(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
