package app.db;

/**
 * Room DAO of UserEntity rows (UserEntityDaoImpl); the database hands it out through getUserDao().
 */
public interface UserDao {
}
