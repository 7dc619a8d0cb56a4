package proto.message;

import d.a.g.z;

/**
 * Empty interface extending z, adding no methods of its own.
 */
public interface MessageOrBuilder extends
        z {
}
