/*
 * Groups types exposing TextMessage's fields; declares no methods itself.
 */
package proto.message;

import com.google.protobuf.MessageLiteOrBuilder;

public interface TextMessageOrBuilder extends
        MessageLiteOrBuilder {
}
