/*
 * Declares the wire enum Message.Type, whose only constant is TEXT, numbered 0.
 */
package proto.message;

import com.google.protobuf.Internal;

public final class Message {

    public enum Type implements Internal.EnumLite {
        TEXT(0);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        @Override
        public int getNumber() {
            return value;
        }

        public static Type forNumber(int value) {
            // Any other number, such as 1, gives null instead of throwing, and TextMessageTest
            // expects exactly that.
            return value == 0 ? TEXT : null;
        }
    }
}
