package proto.message;

import d.a.g.z;

/**
 * Empty interface that both TextMessage and its Builder implement.
 */
public interface TextMessageOrBuilder extends
        z {
}
