/*
 * Declares an empty abstract type with no members or behavior.
 */
package app.inapp.delivery;

public abstract class AbstractPlaceholder {
}
