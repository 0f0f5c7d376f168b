/*
 * Declares one accessor for the serializers module that an implementer exposes.
 */
package serialization2;

public interface SerializersModuleProvider {
    kotlinx.serialization.modules.SerializersModule getSerializersModule();
}
