/*
 * Static entry points for looking up a KSerializer. Requests by Type go to TypeSerializers, with
 * or without a serializers module, and requests by class go to ClassSerializers. Each method only
 * forwards its arguments and returns the result unchanged.
 */
package serialization2;

import java.lang.reflect.Type;

public abstract class Serializers {
    public static final KSerializer serializer(Type type) {
        return TypeSerializers.serializerOf(type);
    }

    public static final KSerializer serializer(kotlinx.serialization.modules.b_2 serializersModule, Type type) {
        return TypeSerializers.serializerOf(serializersModule, type);
    }

    public static final KSerializer serializer(kotlin.reflect.c_2 kClass) {
        return ClassSerializers.serializerOf(kClass);
    }

    /**
     * Returns whatever TypeSerializers.serializerOrNull yields for this module and type.
     */
    public static final KSerializer serializerOrNull(kotlinx.serialization.modules.b_2 serializersModule, Type reifiedType) {
        return TypeSerializers.serializerOrNull(serializersModule, reifiedType);
    }
}
