/*
 * Declares reading a value from a Decoder, paired with its SerialDescriptor.
 */
package serialization2;

import encoding.Decoder;

import descriptors.SerialDescriptor;

public interface Deserializer {
    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();
}
