/*
 * Adds encoding of a value to a String, through a given Serializer, to a serializers module
 * provider.
 */
package serialization2;

public interface StringFormat extends SerializersModuleProvider {
    String encodeToString(Serializer serializer, Object value);
}
