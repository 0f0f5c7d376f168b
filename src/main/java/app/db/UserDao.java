package app.db;

/**
 * Room DAO of the UserEntity table; UserEntityDaoImpl holds its insert, update and delete-all
 * statements.
 */
public interface UserDao {
}
