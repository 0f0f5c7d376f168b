/*
 * Stores and reads campaign rows in a Room database. Each method hands a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the given continuation with its result. The
 * two writes ask for a transaction context and also open a transaction themselves, while the read
 * passes a cancellation signal instead. Every callable opens a Sentry child span only when a span
 * is already active, and finishes it in a finally block. The constructor builds the insert adapter
 * and the shared update statement once, and their methods reuse them on every call.
 */
package app.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.briretia.commonbiz.db.entity.CampaignEntity;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CampaignDaoImpl implements CampaignDao {
    /**
     * The Room database that every callable queries and wraps in transactions.
     */
    private final RoomDatabase database;
    /**
     * Builds and binds the INSERT for one CampaignEntity; Room reuses the compiled statement
     * across inserts.
     */
    private final EntityInsertionAdapter<CampaignEntity> insertionAdapter;
    /**
     * Compiled UPDATE of showTime, acquired and released around each updateShowTime call so the
     * compiled form is shared.
     */
    private final SharedSQLiteStatement updateStatement;

    /**
     * No SQL runs here; both statement holders are created once and serve all later calls.
     */
    public CampaignDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<CampaignEntity>(roomDatabase) {
            @Override
            protected String createQuery() {
                // OR IGNORE skips a row that would break a uniqueness constraint, and
                // insertAndReturnId then yields -1 instead of a row id. nullif(?, 0) stores an id
                // of 0 as NULL, which for an integer primary key makes SQLite assign the next
                // rowid; an id of 7 is stored as 7.
                return "INSERT OR IGNORE INTO `CampaignEntity` (`userId`,`showTime`,`code`,`endTime`,`frequency`,`imagePath`,`imageUrl`,`name`,`startTime`,`targetUsers`,`triggerCode`,`buttonActionStatus`,`linkType`,`title`,`url`,`clickPath`,`clickUrl`,`unclickPath`,`unclickUrl`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(SupportSQLiteStatement sqlStatement, CampaignEntity campaignEntity) {
                // Room calls this before each execution with the entity being inserted; the work
                // is delegated to bindEntity.
                bindEntity(sqlStatement, campaignEntity);
            }

            // Placeholder indexes are 1-based and must follow the column order in createQuery:
            // userId is 1, code is 3, id is 20.
            protected void bindEntity(SupportSQLiteStatement sqlStatement, CampaignEntity campaignEntity) {
                // userId and code get no null branch, unlike the optional columns below.
                sqlStatement.bindString(1, campaignEntity.getUserId());
                // Each optional column binds SQL NULL when its getter returns null, so an absent
                // value is stored as NULL rather than as 0 or an empty string.
                if (campaignEntity.getShowTime() == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindLong(2, campaignEntity.getShowTime().longValue());
                }
                sqlStatement.bindString(3, campaignEntity.getCode());
                if (campaignEntity.getEndTime() == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindLong(4, campaignEntity.getEndTime().longValue());
                }
                if (campaignEntity.getFrequency() == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, campaignEntity.getFrequency());
                }
                if (campaignEntity.getImagePath() == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, campaignEntity.getImagePath());
                }
                if (campaignEntity.getImageUrl() == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, campaignEntity.getImageUrl());
                }
                if (campaignEntity.getName() == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, campaignEntity.getName());
                }
                if (campaignEntity.getStartTime() == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindLong(9, campaignEntity.getStartTime().longValue());
                }
                if (campaignEntity.getTargetUsers() == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindString(10, campaignEntity.getTargetUsers());
                }
                if (campaignEntity.getTriggerCode() == null) {
                    sqlStatement.bindNull(11);
                } else {
                    sqlStatement.bindString(11, campaignEntity.getTriggerCode());
                }
                if (campaignEntity.getButtonActionStatus() == null) {
                    sqlStatement.bindNull(12);
                } else {
                    sqlStatement.bindString(12, campaignEntity.getButtonActionStatus());
                }
                if (campaignEntity.getLinkType() == null) {
                    sqlStatement.bindNull(13);
                } else {
                    sqlStatement.bindString(13, campaignEntity.getLinkType());
                }
                if (campaignEntity.getTitle() == null) {
                    sqlStatement.bindNull(14);
                } else {
                    sqlStatement.bindString(14, campaignEntity.getTitle());
                }
                if (campaignEntity.getUrl() == null) {
                    sqlStatement.bindNull(15);
                } else {
                    sqlStatement.bindString(15, campaignEntity.getUrl());
                }
                if (campaignEntity.getClickPath() == null) {
                    sqlStatement.bindNull(16);
                } else {
                    sqlStatement.bindString(16, campaignEntity.getClickPath());
                }
                if (campaignEntity.getClickUrl() == null) {
                    sqlStatement.bindNull(17);
                } else {
                    sqlStatement.bindString(17, campaignEntity.getClickUrl());
                }
                if (campaignEntity.getUnclickPath() == null) {
                    sqlStatement.bindNull(18);
                } else {
                    sqlStatement.bindString(18, campaignEntity.getUnclickPath());
                }
                if (campaignEntity.getUnclickUrl() == null) {
                    sqlStatement.bindNull(19);
                } else {
                    sqlStatement.bindString(19, campaignEntity.getUnclickUrl());
                }
                // id is always bound as a number; a 0 here becomes NULL through nullif in the SQL.
                sqlStatement.bindLong(20, campaignEntity.getId());
            }
        };
        this.updateStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches rows on both userId and code; if none match, nothing changes and no
                // error is raised. Placeholders are showTime (1), userId (2), code (3).
                return "UPDATE campaignentity SET showTime = ? WHERE userId = ? AND code = ?";
            }
        };
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers cannot add to it.
     */
    public static List<Class<?>> getEmptyList() {
        return Collections.emptyList();
    }

    @Override
    public Object insertCampaign(final CampaignEntity campaignEntity, Continuation<? super Long> continuation) {
        // true asks Room to run the callable in a transaction context; the returned Object is the
        // result or suspension marker that a Kotlin suspend caller expects.
        return CoroutinesRoom.execute(this.database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Long id;
                // A child span is opened only when Sentry reports an active span; otherwise span
                // stays null and every span call below is skipped.
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = null;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.briretia.commonbiz.db.dao.CampaignDao");
                }
                // beginTransaction sits outside the try, so the finally block only ends a
                // transaction that was actually started.
                CampaignDaoImpl.this.database.beginTransaction();
                try {
                    id = Long.valueOf(CampaignDaoImpl.this.insertionAdapter.insertAndReturnId(campaignEntity));
                    // Marked successful only after the insert returns, so if the insert throws,
                    // endTransaction rolls it back.
                    CampaignDaoImpl.this.database.setTransactionSuccessful();
                    // OK is set only on this success path; on an exception the span is still
                    // finished in finally, without a status.
                    if (span != null) {
                        span.setStatus(SpanStatus.OK);
                    }
                    return id;
                } finally {
                    // Commits if setTransactionSuccessful ran and rolls back otherwise; the span
                    // closes here for both outcomes.
                    CampaignDaoImpl.this.database.endTransaction();
                    if (span != null) {
                        span.finish();
                    }
                }
            }
        }, continuation);
    }

    @Override
    public Object updateShowTime(final String userId, final String code, final long showTime, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                Unit result;
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = null;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.briretia.commonbiz.db.dao.CampaignDao");
                }
                // acquire hands out the shared compiled UPDATE; it must go back through release in
                // the outer finally so the next call can reuse it.
                SupportSQLiteStatement statement = CampaignDaoImpl.this.updateStatement.acquire();
                // Values are bound before the transaction opens, in the placeholder order
                // showTime, userId, code.
                statement.bindLong(1, showTime);
                statement.bindString(2, userId);
                statement.bindString(3, code);
                try {
                    CampaignDaoImpl.this.database.beginTransaction();
                    try {
                        // The affected row count is discarded, so updating a campaign that does
                        // not exist completes without error.
                        statement.executeUpdateDelete();
                        CampaignDaoImpl.this.database.setTransactionSuccessful();
                        if (span != null) {
                            span.setStatus(SpanStatus.OK);
                        }
                        // Unit.INSTANCE is the Kotlin no-value result the continuation expects.
                        result = Unit.INSTANCE;
                        return result;
                    } finally {
                        CampaignDaoImpl.this.database.endTransaction();
                        if (span != null) {
                            span.finish();
                        }
                    }
                } finally {
                    // Runs after the transaction has ended, even when the update throws, so the
                    // shared statement is handed back.
                    CampaignDaoImpl.this.updateStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getCampaigns(final String userId, Continuation<? super List<CampaignEntity>> continuation) {
        // The query is taken from Room's pool with room for one argument; it goes back through
        // release() in the callable's finally, so it must not be touched after the call completes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from campaignentity WHERE userId = ?", 1);
        query.bindString(1, userId);
        // Lets Room cancel the running SQLite query when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false: a plain read with no transaction.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable<List<CampaignEntity>>() {
            @Override
            public List<CampaignEntity> call() throws Exception {
                ISpan parentSpan = Sentry.getSpan();
                ISpan span = null;
                if (parentSpan != null) {
                    span = parentSpan.startChild("db.sql.room", "com.briretia.commonbiz.db.dao.CampaignDao");
                }
                // The cursor is closed in finally, even if mapping a row throws.
                Cursor cursor = DBUtil.query(CampaignDaoImpl.this.database, query, false, null);
                try {
                    // Column positions are looked up once by name before the loop; a missing
                    // column throws instead of reading from a wrong index.
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int showTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showTime");
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int frequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
                    int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imagePath");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int targetUsersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "targetUsers");
                    int triggerCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "triggerCode");
                    int buttonActionStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "buttonActionStatus");
                    int linkTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkType");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int clickPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clickPath");
                    int clickUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clickUrl");
                    int unclickPathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unclickPath");
                    int unclickUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unclickUrl");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Sized from the row count; a user with no campaigns yields an empty list, not
                    // null.
                    List<CampaignEntity> campaigns = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // userId, code and id are read without an isNull check, mirroring the
                        // insert, which binds them without a null branch.
                        String entityUserId = cursor.getString(userIdIndex);
                        // Optional columns are checked with isNull first so that a stored NULL
                        // comes back as null rather than as a number.
                        Long showTime = cursor.isNull(showTimeIndex) ? null : Long.valueOf(cursor.getLong(showTimeIndex));
                        String code = cursor.getString(codeIndex);
                        Long endTime = cursor.isNull(endTimeIndex) ? null : Long.valueOf(cursor.getLong(endTimeIndex));
                        String frequency = cursor.isNull(frequencyIndex) ? null : cursor.getString(frequencyIndex);
                        String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
                        String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long startTime = cursor.isNull(startTimeIndex) ? null : Long.valueOf(cursor.getLong(startTimeIndex));
                        String targetUsers = cursor.isNull(targetUsersIndex) ? null : cursor.getString(targetUsersIndex);
                        String triggerCode = cursor.isNull(triggerCodeIndex) ? null : cursor.getString(triggerCodeIndex);
                        String buttonActionStatus = cursor.isNull(buttonActionStatusIndex) ? null : cursor.getString(buttonActionStatusIndex);
                        String linkType = cursor.isNull(linkTypeIndex) ? null : cursor.getString(linkTypeIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                        String clickPath = cursor.isNull(clickPathIndex) ? null : cursor.getString(clickPathIndex);
                        String clickUrl = cursor.isNull(clickUrlIndex) ? null : cursor.getString(clickUrlIndex);
                        String unclickPath = cursor.isNull(unclickPathIndex) ? null : cursor.getString(unclickPathIndex);
                        String unclickUrl = cursor.isNull(unclickUrlIndex) ? null : cursor.getString(unclickUrlIndex);
                        int id = cursor.getInt(idIndex);
                        // Constructor arguments follow the same column order as the insert
                        // statement.
                        campaigns.add(new CampaignEntity(entityUserId, showTime, code, endTime, frequency, imagePath, imageUrl, name, startTime, targetUsers, triggerCode, buttonActionStatus, linkType, title, url, clickPath, clickUrl, unclickPath, unclickUrl, id));
                    }
                    return campaigns;
                } finally {
                    cursor.close();
                    if (span != null) {
                        span.finish();
                    }
                    // Returns the pooled query for reuse whether the read succeeded or threw.
                    query.release();
                }
            }
        }, continuation);
    }
}
