/*
 * Annotation retained at runtime so reflection can read which serializer class it names. The named
 * class defaults to KSerializer.
 */
package serialization2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WithSerializer {
    Class with() default KSerializer.class;
}
