/*
 * Tests TextMessage parsing and serialising against hand-built protobuf bytes, plus
 * TextMessageParser's mapping from number to type.
 */
package proto.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

public class TextMessageTest {

    @Test
    public void parsesAndWritesBackTheText() throws Exception {
        // Tag 10 is (1 << 3) | 2, meaning field 1, length-delimited. It is followed by length 2
        // and the two characters, four bytes in all.
        byte[] bytes = {10, 2, 'h', 'i'};
        TextMessage message = TextMessage.getParser().parseFrom(bytes);
        assertEquals("hi", message.getText());
        assertEquals(4, message.getSerializedSize());
        assertArrayEquals(bytes, message.toByteArray());
    }

    @Test
    public void emptyTextWritesNothing() throws Exception {
        // Empty input parses to an empty text, and an empty text is not written out.
        TextMessage message = TextMessage.getParser().parseFrom(new byte[0]);
        assertEquals("", message.getText());
        assertEquals(0, message.toByteArray().length);
    }

    @Test
    public void skipsUnknownFields() throws Exception {
        // Tag 16 is (2 << 3) | 0, a varint field 2 with value 5, which the parser passes over
        // before reading field 1.
        assertEquals("hi", TextMessage.getParser().parseFrom(new byte[] {16, 5, 10, 2, 'h', 'i'}).getText());
    }

    @Test
    public void cutOffInputFails() {
        // The declared length is 5 but only one byte follows, so parsing must throw.
        assertThrows(InvalidProtocolBufferException.class,
                () -> TextMessage.getParser().parseFrom(new byte[] {10, 5, 'h'}));
    }

    @Test
    public void mapsWireNumbersToTypes() {
        assertEquals(Message.Type.TEXT, new TextMessageParser().findValueByNumber(0));
        assertNull(new TextMessageParser().findValueByNumber(1));
    }
}
