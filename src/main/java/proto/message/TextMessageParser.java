package proto.message;

import d.a.g.p;

/**
 * Declares no members; it takes everything from p.b_2 as it stands.
 */
class TextMessageParser implements p.b_2<Message.Type> {
}
