/*
 * Predicate contract over Command values, where test answers true or false for one command.
 */
package app.callback;

import app.model.Command;

public interface ResultFilter {
    boolean test(Command c);
}
