package proto.message;

import com.google.protobuf.Internal;

/**
 * Maps a wire number to its Message.Type.
 */
class TextMessageParser implements Internal.EnumLiteMap<Message.Type> {

    @Override
    public Message.Type findValueByNumber(int number) {
        return Message.Type.forNumber(number);
    }
}
