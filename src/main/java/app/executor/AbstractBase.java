/*
 * Empty abstract class with no members, so subclasses inherit nothing from it.
 */
package app.executor;

public abstract class AbstractBase {
}
