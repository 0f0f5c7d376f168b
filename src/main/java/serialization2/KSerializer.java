/*
 * Combines Serializer and Deserializer, whose matching getDescriptor declarations collapse into
 * one method.
 */
package serialization2;

import descriptors.SerialDescriptor;

public interface KSerializer extends Serializer, Deserializer {
    @Override
    SerialDescriptor getDescriptor();
}
