/*
 * Describes an SQL string together with a callback that binds its parameters through an SqlBinder.
 */
package app.db.sqlite;

public interface SqlBindable {
    String getSql();

    void bind(SqlBinder binder);
}
