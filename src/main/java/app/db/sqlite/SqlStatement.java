/*
 * Statement that can bind parameters and then run as a plain execution, an update or delete count,
 * an insert id, or a single long or String query result.
 */
package app.db.sqlite;

public interface SqlStatement extends SqlBinder {
  void execute();

  int executeUpdateDelete();

  long executeInsert();

  long simpleQueryForLong();

  String simpleQueryForString();
}
