package proto.message;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Empty interface extending MessageLiteOrBuilder, adding no methods of its own.
 */
public interface MessageOrBuilder extends
        MessageLiteOrBuilder {
}
