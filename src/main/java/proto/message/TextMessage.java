/*
 * A protobuf-lite message with a single string field, number 1, held in text_. writeTo and
 * getSerializedSize both skip an empty text, and the size is computed once and then cached.
 * dynamicMethod is the one entry point through which the runtime makes instances and builders,
 * merges two messages with a visitor, parses from a stream, and gets the shared default instance
 * and a lazily built parser. DEFAULT_INSTANCE, built in the static block, is shared by the
 * builder, the parser and dynamicMethod.
 */
package proto.message;

import com.google.protobuf.Parser;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class TextMessage extends
        GeneratedMessageLite<TextMessage, TextMessage.Builder> implements
        TextMessageOrBuilder {
    private TextMessage() {
        // text_ starts as "" and is not null here, so the isEmpty checks below need no null test.
        text_ = "";
    }

    private String text_;

    /**
     * <code>string text = 1;</code>
     */
    public String getText() {
        return text_;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // An empty text is not written. getSerializedSize() skips it too, so the computed size and the written
        // bytes agree.
        if (!text_.isEmpty()) {
            output.writeString(1, getText());
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize caches the computed size, and -1 means it has not been computed yet. Once set, it is
        // returned without recounting.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!text_.isEmpty()) {
            // The size counts the tag, the length prefix and the UTF-8 bytes: "hi" gives 1 + 1 + 2
            // = 4.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(1, getText());
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TextMessage, Builder> implements
            TextMessageOrBuilder {
        private Builder() {
            // Every builder starts from the shared immutable default instance.
            super(DEFAULT_INSTANCE);
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextMessage();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new TextMessage.Builder();
            }
            case VISIT: {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TextMessage other = (TextMessage) arg1;
                // Each side is passed with a presence flag, its text being non-empty, and the
                // visitor's result becomes this message's text.
                text_ = visitor.visitString(
                        !text_.isEmpty(), text_,
                        !other.text_.isEmpty(), other.text_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // Reads tags until tag 0 or until skipField(tag) returns false. Tags other than 10
                        // go to skipField.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // 10 is the tag for field 1 with wire type 2 (length-delimited): 1 <<
                            // 3 | 2. Bytes that are not valid UTF-8 make readStringRequireUtf8
                            // throw InvalidProtocolBufferException.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                text_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Either failure is rethrown unchecked, with this partly filled message
                        // attached through setUnfinishedMessage().
                        e.setUnfinishedMessage(this);
                        throw new RuntimeException(e);
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.setUnfinishedMessage(this);
                        throw new RuntimeException(wrapped);
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Control falls into this case when the merge loop ends, so MERGE_FROM_STREAM also
                // returns DEFAULT_INSTANCE.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // This is double-checked locking. PARSER is volatile, so a thread that sees it
                // non-null sees a fully built parser, and only one parser is ever created.
                if (PARSER == null) {
                    synchronized (TextMessage.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>
                                    (DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached by any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }


    private static final TextMessage DEFAULT_INSTANCE;

    static {
        // Built once in this static block and then passed to makeImmutable(). It is returned for
        // GET_DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new TextMessage();
        // Marks the shared instance immutable before any caller can reach it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private static volatile Parser<TextMessage> PARSER;

    public static Parser<TextMessage> getParser() {
        // In protobuf-lite, getParserForType reaches the GET_PARSER case of dynamicMethod, which
        // builds the parser on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
