/*
 * Opens and describes the app's Room database. createOpenHelper gives Room a delegate that builds
 * the three tables at schema version 5, records the schema hash, and passes create, open and
 * destructive-migration events on to the builder's callbacks. The invalidation tracker watches the
 * same three tables. clearAllTables empties them in one transaction. Each DAO getter builds its
 * DAO on first use and then returns that same instance on every thread. Type converters come from
 * each DAO implementation, and no auto-migrations are declared.
 */
package com.briretia.commonbiz.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.crypto.EventDao;
import app.crypto.EventDaoImpl;
import app.db.CampaignDao;
import app.db.CampaignDaoImpl;
import app.db.UserDao;
import app.db.UserEntityDaoImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of PayerLaterDataBase, in the form its annotation processor generates
 * (Room.databaseBuilder finds it by the "_Impl" name): schema version 5 with the UserEntity,
 * EventEntity and CampaignEntity tables, and the given DAO implementations.
 */
public final class PayerLaterDataBase_Impl extends PayerLaterDataBase {
  /**
   * Volatile because the DAO getters read these fields without the lock, and a reader must then
   * see a fully assigned reference.
   */
  private volatile UserDao _userDao;

  private volatile EventDao _eventDao;

  private volatile CampaignDao _campaignDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 5 is the schema version Room compares with the file's stored version to decide
    // whether migrations or a destructive rebuild must run.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Rows are keyed by userId; the separate id column is plain nullable text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` TEXT NOT NULL, `cardStatus` TEXT, `canApply` INTEGER, `expireTime` INTEGER, `isOverdue` INTEGER, `creditStatus` TEXT, `currentUserInfoLevel` TEXT, `id` TEXT, `mobileNumber` TEXT, `dateOfBirth` TEXT, `email` TEXT, `firstName` TEXT, `icNumber` TEXT, `lastName` TEXT, `fullName` TEXT, `userStatus` TEXT, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `EventEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event` TEXT, `appVersion` TEXT NOT NULL, `userId` TEXT NOT NULL, `projectName` TEXT)");
        // The key is the auto-increment id at the end, not userId, so one user can have many
        // campaign rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CampaignEntity` (`userId` TEXT NOT NULL, `showTime` INTEGER, `code` TEXT NOT NULL, `endTime` INTEGER, `frequency` TEXT, `imagePath` TEXT, `imageUrl` TEXT, `name` TEXT, `startTime` INTEGER, `targetUsers` TEXT, `triggerCode` TEXT, `buttonActionStatus` TEXT, `linkType` TEXT, `title` TEXT, `url` TEXT, `clickPath` TEXT, `clickUrl` TEXT, `unclickPath` TEXT, `unclickUrl` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Row 42 of room_master_table stores the identity hash, which Room compares with the hash
        // passed below on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3fe53fa668514bab921aedbdb8703194')");
      }

      // Runs when Room rebuilds the schema destructively. Callbacks hear onDestructiveMigration
      // only after all three tables are gone.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `EventEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CampaignEntity`");
        // Null when the builder registered no callbacks, so each loop below is guarded.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the invalidation tracker is set up, so the tracker and the
        // callbacks work on the opened database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3fe53fa668514bab921aedbdb8703194", "3fe53fa668514bab921aedbdb8703194");
    // The file name comes from the builder; a null name gives SQLite an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps are empty. Observers of queries on these
    // three tables are notified when they change.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity", "EventEntity", "CampaignEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. The three deletes share one transaction, so either all tables are
    // emptied or none.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `EventEntity`");
      _db.execSQL("DELETE FROM `CampaignEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the WAL, then runs VACUUM only when no outer transaction is open, because
      // VACUUM cannot run inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks that each converter a DAO lists was supplied to the builder.
    _typeConvertersMap.put(UserDao.class, UserEntityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.requiredConverters());
    _typeConvertersMap.put(CampaignDao.class, CampaignDaoImpl.getEmptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list, matching the empty spec set above, so only hand-written migrations or a
    // destructive rebuild can move between versions.
    return new ArrayList<Migration>();
  }

  /**
   * Double-checked locking on the database object: a fast unlocked read, then a locked recheck so
   * that two threads never build two DAOs. The same pattern is used for events and campaigns
   * below.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized (this) {
        if (_userDao == null) {
          _userDao = new UserEntityDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public EventDao getEventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized (this) {
        if (_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public CampaignDao getCampaignDao() {
    if (_campaignDao != null) {
      return _campaignDao;
    } else {
      synchronized (this) {
        if (_campaignDao == null) {
          _campaignDao = new CampaignDaoImpl(this);
        }
        return _campaignDao;
      }
    }
  }
}
