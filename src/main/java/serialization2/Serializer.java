/*
 * Declares writing a value through an Encoder, paired with its SerialDescriptor.
 */
package serialization2;

import encoding.Encoder;

import descriptors.SerialDescriptor;

public interface Serializer {
    SerialDescriptor getDescriptor();

    void serialize(Encoder encoder, Object value);
}
