/*
 * Stores, reads and deletes EventEntity rows through Room, running each operation through
 * CoroutinesRoom.execute. The constructor builds two prepared-statement adapters on the shared
 * database: one inserts and one deletes by id. An EventCipher, used by both insert and read, turns
 * the event field into a String column on the way in and back into an event on the way out. Writes
 * run inside an explicit transaction, while the read runs outside one and can be cancelled. Each
 * call opens a child Sentry span when a span is already active and finishes it in a finally block.
 */
package app.crypto;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.briretia.core.dao.entity.EventEntity;


import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import proto.EventOuterClass;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
    private final RoomDatabase database;

    // Reused by every insert call; Room compiles its statement once and rebinds it per entity.
    private final EntityInsertionAdapter<EventEntity> insertAdapter;

    // The same instance encodes the event column in the insert adapter and decodes it in getAll,
    // so both directions must agree on the String format.
    private final EventCipher converter = new EventCipher();

    private final EntityDeletionOrUpdateAdapter<EventEntity> deleteAdapter;

    public EventDaoImpl(final RoomDatabase database) {
        this.database = database;
        // The anonymous adapter captures the outer converter field, which is why encoding happens
        // inside the DAO rather than in a separate type-converter class.
        this.insertAdapter = new EntityInsertionAdapter<EventEntity>(database) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so a fresh entity with id 0 leaves the key
                // for the table to assign. OR IGNORE skips a row that hits a constraint instead of
                // raising an error.
                return "INSERT OR IGNORE INTO `EventEntity` (`id`,`event`,`appVersion`,`userId`,`projectName`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final EventEntity value) {
                this.bindEntity(statement, value);
            }

            protected void bindEntity(final SupportSQLiteStatement statement, final EventEntity entity) {
                // Bind positions 1 to 5 must match the column order in createQuery; reordering
                // either side shifts values into the wrong columns.
                statement.bindLong(1, entity.getId());
                EventOuterClass.Event _tmp = entity.getEvent();
                final String _tmp_1;
                _tmp_1 = converter.encrypt(_tmp);
                // A null from encrypt is written as SQL NULL rather than passed to bindString.
                if (_tmp_1 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp_1);
                }
                // appVersion and userId are bound without a null check, unlike projectName below,
                // so these two are expected to be non-null.
                statement.bindString(3, entity.getAppVersion());
                statement.bindString(4, entity.getUserId());
                // projectName is the only entity field that is bound as NULL when it is missing.
                if (entity.getProjectName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getProjectName());
                }
            }
        };
        // Deletes are keyed on id alone, so the other fields of a passed entity do not affect
        // which row is removed.
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<EventEntity>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `EventEntity` WHERE `id` = ?";
            }

            @Override
            protected void bind(final SupportSQLiteStatement statement, final EventEntity entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    // This DAO needs no type converters supplied from outside.
    public static List requiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object deleteAll(final List<EventEntity> events,
            final Continuation<? super Integer> continuation) {
        // The true flag runs the callable in a transaction context. The result is the total number
        // of rows deleted, which is 0 for an empty list or for entities whose ids are no longer
        // stored.
        return CoroutinesRoom.execute(this.database, true, new Callable<Integer>() {
            @Override
            public Integer call() {
                // Tracing is optional: with no active span, innerChild stays null and every finish
                // call is skipped.
                final ISpan span = Sentry.getSpan();
                final ISpan innerChild;
                if (span != null) {
                    innerChild = span.startChild("db.sql.room", "com.briretia.core.dao.EventDao");
                } else {
                    innerChild = null;
                }
                // All deletes share one transaction. If handleMultiple throws,
                // setTransactionSuccessful is never reached and endTransaction rolls back every
                // delete in the batch.
                database.beginTransaction();
                try {
                    // handleMultiple runs the delete once per entity and sums the affected-row
                    // counts. For example, deleting ids 3, 5 and a missing 9 gives 1 + 1 + 0 = 2.
                    final int _tmp = EventDaoImpl.this.deleteAdapter.handleMultiple(events);
                    database.setTransactionSuccessful();
                    if (innerChild != null) {
                        SpanStatus _oStatus = SpanStatus.OK;
                        innerChild.finish(_oStatus);
                    }
                    return _tmp;
                } finally {
                    database.endTransaction();
                    if (innerChild != null) {
                        innerChild.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<EventEntity>> continuation) {
        // Returns at most 1000 rows, newest id first. With 1500 stored rows whose ids run from 1
        // to 1500, the result holds ids 1500 down to 501.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(
                "SELECT * FROM EventEntity ORDER BY id DESC LIMIT 1000", 0);
        // The signal lets Room cancel the running query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // The false flag means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() {
                final ISpan span = Sentry.getSpan();
                final ISpan innerChild;
                if (span != null) {
                    innerChild = span.startChild("db.sql.room", "com.briretia.core.dao.EventDao");
                } else {
                    innerChild = null;
                }
                // Room's query helper opens a cursor on the acquired statement; the false argument
                // asks for the cursor without first copying it.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved once by name before the loop, so SELECT * does
                    // not depend on column order. A missing column throws here, before any row is
                    // read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "event");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "appVersion");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfProjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "projectName");
                    // getCount only sizes the list up front; the loop still adds one entity per
                    // row.
                    final List<EventEntity> _result = new ArrayList<EventEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EventEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final EventOuterClass.Event _tmpEvent;
                        final String _tmp;
                        // A NULL event column is passed to decrypt as a null String instead of
                        // calling getString on it.
                        if (_cursor.isNull(_cursorIndexOfEvent)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfEvent);
                        }
                        _tmpEvent = converter.decrypt(_tmp);
                        // Every returned entity must carry a decoded event. A row that decodes to
                        // null aborts the whole read with IllegalStateException rather than being
                        // skipped.
                        if (_tmpEvent == null) {
                            throw new IllegalStateException("Expected NON-NULL 'proto.EventOuterClass.Event', but it was NULL.");
                        }
                        final String _tmpAppVersion;
                        _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpProjectName;
                        if (_cursor.isNull(_cursorIndexOfProjectName)) {
                            _tmpProjectName = null;
                        } else {
                            _tmpProjectName = _cursor.getString(_cursorIndexOfProjectName);
                        }
                        _item = new EventEntity(_tmpId, _tmpEvent, _tmpAppVersion, _tmpUserId, _tmpProjectName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    if (innerChild != null) {
                        innerChild.finish();
                    }
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final EventEntity event, final Continuation<? super Long> continuation) {
        // Runs in a transaction context like deleteAll. The Long result is the row id reported by
        // insertAndReturnId.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() {
                final ISpan span = Sentry.getSpan();
                final ISpan innerChild;
                if (span != null) {
                    innerChild = span.startChild("db.sql.room", "com.briretia.core.dao.EventDao");
                } else {
                    innerChild = null;
                }
                database.beginTransaction();
                try {
                    // With OR IGNORE, a row that is skipped on conflict inserts nothing, and the
                    // returned id reflects that failed insert rather than a new row.
                    final Long _tmp = EventDaoImpl.this.insertAdapter.insertAndReturnId(event);
                    database.setTransactionSuccessful();
                    if (innerChild != null) {
                        SpanStatus _oStatus = SpanStatus.OK;
                        innerChild.finish(_oStatus);
                    }
                    return _tmp;
                } finally {
                    database.endTransaction();
                    if (innerChild != null) {
                        innerChild.finish();
                    }
                }
            }
        }, continuation);
    }

}
