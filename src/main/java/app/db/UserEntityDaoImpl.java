/*
 * Builds the Room statement helpers for the UserEntity table: an insert that skips conflicting
 * rows, an update matched on userId, and a delete that empties the table. Both entity adapters
 * write the same sixteen fields into positional parameters, in the column order of their SQL text.
 * Nullable strings and Longs become SQL NULL when absent, and nullable Booleans become 1, 0 or
 * NULL. All three helpers are created once in the constructor against the same database and are
 * kept in final fields.
 */
package app.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.briretia.commonbiz.db.entity.UserEntity;

import java.util.Collections;
import java.util.List;

public final class UserEntityDaoImpl implements UserDao {
    /**
     * Database passed to each of the three helpers built in the constructor.
     */
    private final RoomDatabase roomDatabase;

    /**
     * Insert helper whose createQuery and bind together describe one row with sixteen parameters.
     */
    private final EntityInsertionAdapter insertAdapter;

    /**
     * Update helper that uses the same sixteen column bindings as the insert, plus the userId key
     * at position 17.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    /**
     * Statement with no parameters that clears the whole table.
     */
    private final SharedSQLiteStatement deleteStatement;

    public UserEntityDaoImpl(RoomDatabase database) {
        this.roomDatabase = database;
        this.insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // OR IGNORE means a row that breaks a uniqueness or key constraint, such as a
                // duplicate key, is skipped and the stored row stays as it is. The column order
                // here fixes the parameter positions used in bind, so a column added or moved must
                // change in both places together.
                return "INSERT OR IGNORE INTO `UserEntity` (`userId`,`cardStatus`,`canApply`,`expireTime`,`isOverdue`,`creditStatus`,`currentUserInfoLevel`,`id`,`mobileNumber`,`dateOfBirth`,`email`,`firstName`,`icNumber`,`lastName`,`fullName`,`userStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, final Object entityObject) {
                // Room hands the entity over as Object, so anything other than a UserEntity fails
                // here with ClassCastException.
                final UserEntity value = (UserEntity) entityObject;
                // userId is bound with no null branch, unlike the other fifteen columns, so the
                // entity is expected to carry a userId.
                statement.bindString(1, value.getUserId());
                // A missing string is bound as SQL NULL rather than an empty string, so null and
                // "" stay distinct in the table.
                if (value.getCardStatus() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCardStatus());
                }

                // Booleans are stored as 1/0, null stays null.
                final Integer _tmp;
                // For example, canApply true binds 1 at position 3, false binds 0, and null binds
                // NULL, so any reading code has to map 1 and 0 back to Boolean.
                if (value.getCanApply() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getCanApply() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                // expireTime is a nullable Long bound as an integer: 42 binds 42 at position 4,
                // and null binds NULL.
                if (value.getExpireTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getExpireTime());
                }

                final Integer _tmp_1;
                // isOverdue follows the same three-way mapping as canApply, at position 5.
                if (value.isOverdue() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isOverdue() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1);
                }
                if (value.getCreditStatus() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCreditStatus());
                }
                if (value.getCurrentUserInfoLevel() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCurrentUserInfoLevel());
                }
                // id is stored as plain text in column 8. It is separate from userId, which is the
                // value the update matches on.
                if (value.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getId());
                }
                if (value.getMobileNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getMobileNumber());
                }
                if (value.getDateOfBirth() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDateOfBirth());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getEmail());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getFirstName());
                }
                if (value.getIcNumber() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getIcNumber());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getLastName());
                }
                if (value.getFullName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getFullName());
                }
                if (value.getUserStatus() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getUserStatus());
                }
            }
        };
        // Built once, like the insert helper, and tied to the same database.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // OR ABORT means a constraint violation stops this statement and undoes its
                // changes, unlike the insert's IGNORE. The row is found by userId, so an entity
                // whose userId is not in the table updates nothing.
                return "UPDATE OR ABORT `UserEntity` SET `userId` = ?,`cardStatus` = ?,`canApply` = ?,`expireTime` = ?,`isOverdue` = ?,`creditStatus` = ?,`currentUserInfoLevel` = ?,`id` = ?,`mobileNumber` = ?,`dateOfBirth` = ?,`email` = ?,`firstName` = ?,`icNumber` = ?,`lastName` = ?,`fullName` = ?,`userStatus` = ? WHERE `userId` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, final Object entityObject) {
                final UserEntity value = (UserEntity) entityObject;
                // Positions 1 to 16 repeat the insert's mapping exactly; changing one bind without
                // the other makes inserted and updated rows disagree.
                statement.bindString(1, value.getUserId());
                if (value.getCardStatus() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCardStatus());
                }

                // Booleans are stored as 1/0, null stays null.
                final Integer _tmp;
                // Same Boolean to 1, 0 or NULL conversion as in the insert helper, again at
                // position 3.
                if (value.getCanApply() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getCanApply() ? 1 : 0;
                }
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, _tmp);
                }
                if (value.getExpireTime() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getExpireTime());
                }

                final Integer _tmp_1;
                if (value.isOverdue() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.isOverdue() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, _tmp_1);
                }
                if (value.getCreditStatus() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getCreditStatus());
                }
                if (value.getCurrentUserInfoLevel() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getCurrentUserInfoLevel());
                }
                if (value.getId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getId());
                }
                if (value.getMobileNumber() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getMobileNumber());
                }
                if (value.getDateOfBirth() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDateOfBirth());
                }
                if (value.getEmail() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getEmail());
                }
                if (value.getFirstName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getFirstName());
                }
                if (value.getIcNumber() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getIcNumber());
                }
                if (value.getLastName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getLastName());
                }
                if (value.getFullName() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getFullName());
                }
                if (value.getUserStatus() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, value.getUserStatus());
                }
                // Key for the WHERE clause.
                statement.bindString(17, value.getUserId());
            }
        };
        // SharedSQLiteStatement lets Room reuse one compiled copy of this statement across calls.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause every row is removed. SQLite table names are
                // case-insensitive, so userentity names the same table as `UserEntity`.
                return "DELETE FROM userentity";
            }
        };
    }

    /**
     * No type converters are needed, because every column is a String, Long or Boolean that the
     * adapters map inline.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
