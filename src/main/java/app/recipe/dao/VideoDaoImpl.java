/*
 * Room data access for videos and their relations: highlights, moderated groups, categories,
 * recipes, recent searches and completions. The constructor builds one insertion adapter or shared
 * statement per write target. Public methods either wrap their work in a Callable run by
 * CoroutinesRoom.execute, or return a Flow from CoroutinesRoom.createFlow that re-queries when a
 * listed table changes. The load methods fill a caller-supplied map keyed by parent id, using one
 * IN query per batch. Loaders with nested relations first collect child keys, call the next
 * loader, then rewind the cursor and build the entities.
 */
package app.recipe.dao;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.convert.Converters;
import app.convert.TypeConvertersKt;
import app.cookbook.entity.CategoryEntity;
import app.cookbook.entity.CategoryType;
import app.cookbook.entity.FavoriteEntity;
import app.cookbook.entity.RecipeCategoryEntity;
import app.cookbook.entity.RecipeEntity;
import app.cookbook.entity.VideoCategoryCrossRef;
import app.cookbook.entity.VideoCompleted;
import app.cookbook.entity.VideoEntity;
import app.cookbook.entity.VideoFullEntity;
import app.cookbook.entity.VideoHighlightEntity;
import app.cookbook.entity.VideoHighlightFullEntity;
import app.cookbook.entity.VideoRecentSearchEntity;
import app.cookbook.entity.VideoRelatedRecipe;
import app.cookbook.entity.VideoRelatedVideo;
import app.cookbook.entity.VideosModeratedCrossRef;
import app.cookbook.entity.VideosModeratedEntity;

import dk.mitador.gocook.datasource.model.NutritionInfoEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor, so all adapters and statements share the
 * one database passed in and are reused across calls.
 */
public final class VideoDaoImpl implements ShoppingDao {

    public final Converters converters = new Converters();

    /**
     * The database that every query, transaction and adapter in this DAO runs against.
     */
    public final RoomDatabase database;

    /**
     * Writes a whole video row with INSERT OR REPLACE, so a row that conflicts on a unique key
     * replaces the stored one instead of failing.
     */
    public final EntityInsertionAdapter videoInserter;

    /**
     * Join-table adapters follow; their SQL and binding are in their own classes.
     */
    public final VideoCategoryInserter videoCategoryInserter;

    public final VideoRelatedVideoInserter videoRelatedVideoInserter;

    public final VideoRelatedRecipeInserter videoRelatedRecipeInserter;

    /**
     * Writes (id, saved) with INSERT OR REPLACE, so re-saving a search that conflicts with a
     * stored row replaces it and gives it the new saved time.
     */
    public final EntityInsertionAdapter videoRecentSearchInserter;

    public final VideoHighlightInserter videoHighlightInserter;

    public final VideoHighlightCrossInserter videoHighlightCrossInserter;

    public final VideosModeratedInserter videosModeratedInserter;

    public final VideosModeratedCrossInserter videosModeratedCrossInserter;

    /**
     * INSERT OR IGNORE into video_completed: on a conflict the stored row and its createdDate are
     * kept and the new row is dropped.
     */
    public final EntityInsertionAdapter videoCompletedInserter;

    public final DeleteHighlightStatement deleteHighlightStatement;

    /**
     * Caps video_recent_search at ten rows; videoRecentSearchInserter adds rows without any limit
     * of its own.
     */
    public final TrimRecentSearchesStatement trimRecentSearchesStatement;

    /**
     * Builds every adapter against the same database. Room compiles an adapter's SQL only when it
     * is first used, so construction runs no queries.
     */
    public VideoDaoImpl(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter for the video table. Its bind must fill the 14 placeholders in exactly
        // the order of the column list in createQuery.
        this.videoInserter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `video` (`id`,`name`,`videoType`,`description`,`createdDate`,`updatedDate`,`sortOrder`,`url`,`width`,`height`,`thumbnailUrl`,`duration`,`videoStreamId`,`searchKeyWords`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                VideoEntity entity = (VideoEntity) item;
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }

                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }

                if (entity.videoType == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.videoType);
                }

                if (entity.description == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.description);
                }

                // Dates are stored as epoch seconds from toEpochSeconds; a null result binds SQL
                // NULL instead of a number.
                Long createdDate = TypeConvertersKt.toEpochSeconds(entity.createdDate);
                if (createdDate == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, createdDate);
                }

                Long updatedDate = TypeConvertersKt.toEpochSeconds(entity.updatedDate);
                if (updatedDate == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, updatedDate);
                }

                // sortOrder, width and height are primitive ints, so they are bound directly with
                // no null check.
                statement.bindLong(7, entity.sortOrder);

                if (entity.url == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.url);
                }

                statement.bindLong(9, entity.width);
                statement.bindLong(10, entity.height);

                if (entity.thumbnailUrl == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.thumbnailUrl);
                }
                // duration is bound as a double; the readers in this class take it back with
                // getFloat.
                statement.bindDouble(12, entity.duration);

                // videoStreamId and searchKeyWords are the last two placeholders, 13 and 14;
                // adding a column means extending both the SQL and this binding order together.
                if (entity.videoStreamId == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.videoStreamId);
                }

                if (entity.searchKeyWords == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.searchKeyWords);
                }
            }
        };
        this.videoCategoryInserter = new VideoCategoryInserter(database, 1);
        this.videoRelatedVideoInserter = new VideoRelatedVideoInserter(database, 1);
        this.videoRelatedRecipeInserter = new VideoRelatedRecipeInserter(database, 1);
        // Adapter for recent searches; its saved column is the value that observeCount and the
        // trim statement both order by.
        this.videoRecentSearchInserter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `video_recent_search` (`id`,`saved`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                VideoRecentSearchEntity entity = (VideoRecentSearchEntity) item;
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }

                // saved is stored as epoch seconds, so newer searches have larger values and sort
                // first under ORDER BY saved DESC.
                Long saved = TypeConvertersKt.toEpochSeconds(entity.saved);
                if (saved == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, saved);
                }
            }
        };
        this.videoHighlightInserter = new VideoHighlightInserter(database, 1);
        this.videoHighlightCrossInserter = new VideoHighlightCrossInserter(database, 1);
        this.videosModeratedInserter = new VideosModeratedInserter(database, 1);
        this.videosModeratedCrossInserter = new VideosModeratedCrossInserter(database, 1);
        // Adapter for completion markers; with OR IGNORE, the first createdDate recorded for a
        // conflicting row is the one that stays.
        this.videoCompletedInserter = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR IGNORE INTO `video_completed` (`id`,`createdDate`) VALUES (?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                VideoCompleted entity = (VideoCompleted) item;
                if (entity.id == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.id);
                }

                // createdDate goes through the same epoch-seconds conversion as the video dates; a
                // null result binds NULL.
                Long createdDate = TypeConvertersKt.toEpochSeconds(entity.createdDate);
                if (createdDate == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, createdDate);
                }
            }
        };
        this.deleteHighlightStatement = new DeleteHighlightStatement(database);
        this.trimRecentSearchesStatement = new TrimRecentSearchesStatement(database);
    }

    /**
     * Fills each list in map, keyed by highlight id, with the videos joined through
     * video_highlight_cross; a key with no linked videos keeps its list unchanged. Rows are read
     * by position: the 14 video columns come first, and the junction highlightId is column 14. A
     * video linked to two requested highlights comes back as two rows and becomes two separate
     * VideoEntity objects, one in each list.
     */
    public final void loadHighlightVideos(LongSparseArray<ArrayList<VideoEntity>> map) {
        // An empty map returns before any query is built or run.
        if (map.isEmpty()) {
            return;
        }
        // Key sets above the SQLite variable limit are loaded in batches
        if (map.size() > 999) {
            // Passes true because the map values here are lists; the loaders whose values are
            // single entities pass false.
            RelationUtil.recursiveFetchLongSparseArray(map, true, new SwitchConsumerB0(1, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `video`.`id` AS `id`,`video`.`name` AS `name`,`video`.`videoType` AS `videoType`,`video`.`description` AS `description`,`video`.`createdDate` AS `createdDate`,`video`.`updatedDate` AS `updatedDate`,`video`.`sortOrder` AS `sortOrder`,`video`.`url` AS `url`,`video`.`width` AS `width`,`video`.`height` AS `height`,`video`.`thumbnailUrl` AS `thumbnailUrl`,`video`.`duration` AS `duration`,`video`.`videoStreamId` AS `videoStreamId`,`video`.`searchKeyWords` AS `searchKeyWords`,_junction.`highlightId` FROM `video_highlight_cross` AS _junction INNER JOIN `video` ON (_junction.`videoId` = `video`.`id`) WHERE _junction.`highlightId` IN (");
        int count = map.size();
        // Appends one ? per key, so three keys give IN (?,?,?); acquire is given the same count,
        // so every placeholder has a binding.
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        int argIndex = 1;
        // Binds keys in the sparse array's index order, starting at argument 1 as SQLite numbering
        // requires.
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }

        // The cursor is read once, front to back, because this loader has no nested relations to
        // fetch first.
        Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            while (_cursor.moveToNext()) {
                // Column 14 is the junction highlightId; the null check skips any row whose key
                // has no list in map.
                ArrayList<VideoEntity> videos = map.get(_cursor.getLong(14));
                if (videos != null) {
                    String searchKeyWords = null;
                    String _tmpId = _cursor.isNull(0) ? null : _cursor.getString(0);
                    String _tmpName = _cursor.isNull(1) ? null : _cursor.getString(1);
                    String _tmpVideoType = _cursor.isNull(2) ? null : _cursor.getString(2);
                    String _tmpDescription = _cursor.isNull(3) ? null : _cursor.getString(3);
                    // Nullable dates are checked with isNull before getLong, so a NULL column
                    // reaches toOffsetDateTime as null rather than as a number.
                    Long _tmp = _cursor.isNull(4) ? null : Long.valueOf(_cursor.getLong(4));
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(_tmp);
                    OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(_cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5)));
                    int sortOrder = _cursor.getInt(6);
                    String url = _cursor.isNull(7) ? null : _cursor.getString(7);
                    int width = _cursor.getInt(8);
                    int height = _cursor.getInt(9);
                    String thumbnailUrl = _cursor.isNull(10) ? null : _cursor.getString(10);
                    float duration = _cursor.getFloat(11);
                    String videoStreamId = _cursor.isNull(12) ? null : _cursor.getString(12);
                    if (!_cursor.isNull(13)) {
                        searchKeyWords = _cursor.getString(13);
                    }

                    // Constructor arguments follow the same order as the selected columns, 0 to
                    // 13.
                    videos.add(new VideoEntity(_tmpId, _tmpName, _tmpVideoType, _tmpDescription, createdDate, updatedDate, sortOrder, url, width, height, thumbnailUrl, duration, videoStreamId, searchKeyWords));
                }
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row or building an entity
            // throws.
            _cursor.close();
        }

    }

    /**
     * Replaces each value in map, keyed by highlight id, with that highlight plus its videos; an
     * id with no video_highlight row leaves its map entry as it was. The cursor is read twice:
     * first to collect highlight ids for loadHighlightVideos, then again to build the entities.
     */
    public final void loadHighlights(LongSparseArray<VideoHighlightFullEntity> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // false here, because each key maps to one highlight rather than to a list.
            RelationUtil.recursiveFetchLongSparseArray(map, false, new SwitchConsumerI(1, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`headline`,`postText` FROM `video_highlight` WHERE `id` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        // The argument count equals the number of keys, so the binding loop below must bind
        // exactly map.size() values.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }

        Cursor _cursor = DBUtil.query(this.database, query, true, null);
        try {
            // Finds the id column by name; if the result lacks it the method returns early,
            // leaving map unchanged, and the finally block still closes the cursor.
            int itemId = CursorUtil.getColumnIndex(_cursor, "id");
            if (itemId == -1) {
                return;
            }

            // Every highlight id in the result gets an empty list first, so loadHighlightVideos
            // has a list to fill, and a highlight with no videos gets an empty list rather than
            // null.
            LongSparseArray<ArrayList<VideoEntity>> _tmpItems = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(0);
                if (!_tmpItems.containsKey(_tmpKey)) {
                    _tmpItems.put(_tmpKey, new ArrayList<>());
                }
            }

            // Rewinds to before the first row so the second pass starts at row 0; without it
            // moveToNext would fail at once and no entity would be built.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, because the entities below take the lists this call
            // fills.
            loadHighlightVideos(_tmpItems);
            while (_cursor.moveToNext()) {
                // itemId points at the id column, so key is the highlight id, the same value as
                // column 0.
                long key = _cursor.getLong(itemId);
                if (map.containsKey(key)) {
                    long id = _cursor.getLong(0);
                    String _tmpPostText = null;
                    String _tmpHeadline = _cursor.isNull(1) ? null : _cursor.getString(1);
                    if (!_cursor.isNull(2)) {
                        _tmpPostText = _cursor.getString(2);
                    }

                    VideoHighlightEntity highlight = new VideoHighlightEntity(id, _tmpHeadline, _tmpPostText);
                    // This is the list created in the first pass for this id, now holding its
                    // videos.
                    ArrayList<VideoEntity> videos = _tmpItems.get(_cursor.getLong(0));
                    // put overwrites whatever value the caller stored for this key.
                    map.put(key, new VideoHighlightFullEntity(highlight, videos));
                }
            }
        } finally {
            _cursor.close();
        }

    }

    /**
     * Appends to each list in map, keyed by moderated-group id, the highlights joined through
     * videos_moderated_cross, each with its videos. Column 3 is the junction videosModeratedId,
     * and it follows the three highlight columns. A highlight in several requested groups comes
     * back once for each group.
     */
    public final void loadModeratedHighlights(LongSparseArray<ArrayList<VideoHighlightFullEntity>> map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // true, matching the list values this map holds.
            RelationUtil.recursiveFetchLongSparseArray(map, true, new SwitchConsumerJ(1, this));
            return;
        }
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `video_highlight`.`id` AS `id`,`video_highlight`.`headline` AS `headline`,`video_highlight`.`postText` AS `postText`,_junction.`videosModeratedId` FROM `videos_moderated_cross` AS _junction INNER JOIN `video_highlight` ON (_junction.`highlightId` = `video_highlight`.`id`) WHERE _junction.`videosModeratedId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        int argIndex = 1;
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }

        Cursor _cursor = DBUtil.query(this.database, query, true, null);
        try {
            // _tmpItems is keyed by highlight id, so a highlight shared by several groups has its
            // videos loaded only once.
            LongSparseArray<ArrayList<VideoEntity>> _tmpItems = new LongSparseArray<>();
            while (_cursor.moveToNext()) {
                long _tmpKey = _cursor.getLong(0);
                if (!_tmpItems.containsKey(_tmpKey)) {
                    _tmpItems.put(_tmpKey, new ArrayList<>());
                }
            }

            // Rewinds so the build pass below sees every row again after the key-collecting pass.
            _cursor.moveToPosition(-1);
            // Runs before the build pass so each highlight's video list is already filled when it
            // is wrapped.
            loadHighlightVideos(_tmpItems);
            while (_cursor.moveToNext()) {
                // Column 3 is the group id; rows whose group has no list in map are skipped.
                ArrayList<VideoHighlightFullEntity> highlights = map.get(_cursor.getLong(3));
                if (highlights != null) {
                    long id = _cursor.getLong(0);
                    String _tmpPostText = null;
                    String _tmpHeadline = _cursor.isNull(1) ? null : _cursor.getString(1);
                    if (!_cursor.isNull(2)) {
                        _tmpPostText = _cursor.getString(2);
                    }

                    VideoHighlightEntity highlight = new VideoHighlightEntity(id, _tmpHeadline, _tmpPostText);
                    // Every VideoHighlightFullEntity built for the same highlight id gets the same
                    // list instance from _tmpItems, so a change to one group's copy shows in the
                    // others.
                    ArrayList<VideoEntity> videos = _tmpItems.get(_cursor.getLong(0));
                    highlights.add(new VideoHighlightFullEntity(highlight, videos));
                }
            }

        } finally {
            _cursor.close();
        }
    }

    /**
     * Returns a Flow over every video_highlight row. Besides video_highlight, the watched tables
     * include video_highlight_cross and video, so the Flow re-runs when highlight links or videos
     * change, not only when highlights do. The false argument to createFlow means the read is not
     * wrapped in a transaction.
     */
    @Override
    public final Flow observeLists() {
        // The query takes no arguments, so acquire is given a count of 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `video_highlight`.`id` AS `id`, `video_highlight`.`headline` AS `headline`, `video_highlight`.`postText` AS `postText` FROM video_highlight", 0);
        String[] tables = new String[]{"video_highlight_cross", "video", "video_highlight"};
        CachedGroupQuery callable = new CachedGroupQuery(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Write wrapper: crossRef is handed to a Callable that CoroutinesRoom.execute runs with
     * inTransaction true, and the suspend result comes back through continuation.
     */
    @Override
    public final Object insertList(VideosModeratedCrossRef crossRef, Continuation continuation) {
        TagDeleteCallable2 callable = new TagDeleteCallable2(this, crossRef);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Runs its Callable for highlight inside a transaction, like the other write wrappers.
     */
    @Override
    public final Object updateList(VideoHighlightEntity highlight, Continuation continuation) {
        StepIdLookupCallable callable = new StepIdLookupCallable(this, highlight);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Returns the videos linked to category categoryId through video_category_cross, newest
     * createdDate first; the JOIN to category also requires a category row with that id. A null
     * categoryId binds NULL, and because rc.id = NULL is never true in SQL, the result is then an
     * empty list.
     */
    @Override
    public final Object findListsByName(String categoryId, Continuation<? super List<VideoEntity>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.* FROM video v JOIN video_category_cross vcc ON v.id = vcc.videoId JOIN category rc ON vcc.categoryId = rc.id WHERE rc.id = ? ORDER BY v.createdDate DESC", 1);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }

        // The CancellationSignal lets cancelling the calling coroutine stop the running query.
        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                VideoDaoImpl dao = VideoDaoImpl.this;
                Cursor _cursor = DBUtil.query(dao.database, query, false, null);
                ArrayList<VideoEntity> result;
                try {
                    // Indexes are looked up by name because v.* takes its column order from the
                    // table definition; a missing column throws here, before any row is read.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfVideoStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStreamId");
                    int _cursorIndexOfSearchKeyWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKeyWords");
                    // Presized to the row count so adding every row never grows the list.
                    result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        String searchKeyWords = null;
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpVideoType = _cursor.isNull(_cursorIndexOfVideoType) ? null : _cursor.getString(_cursorIndexOfVideoType);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        // NULL-checked before getLong so a missing date becomes a null
                        // OffsetDateTime.
                        Long _tmp = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedDate));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(_tmp);
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedDate)));
                        int sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        String url = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                        int width = _cursor.getInt(_cursorIndexOfWidth);
                        int height = _cursor.getInt(_cursorIndexOfHeight);
                        String thumbnailUrl = _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl);
                        float duration = _cursor.getFloat(_cursorIndexOfDuration);
                        String videoStreamId = _cursor.isNull(_cursorIndexOfVideoStreamId) ? null : _cursor.getString(_cursorIndexOfVideoStreamId);
                        if (!_cursor.isNull(_cursorIndexOfSearchKeyWords)) {
                            searchKeyWords = _cursor.getString(_cursorIndexOfSearchKeyWords);
                        }

                        result.add(new VideoEntity(_tmpId, _tmpName, _tmpVideoType, _tmpDescription, createdDate, updatedDate, sortOrder, url, width, height, thumbnailUrl, duration, videoStreamId, searchKeyWords));
                    }
                } finally {
                    // Releasing returns the query object to Room's pool, so it must not be used
                    // after this Callable has run once.
                    _cursor.close();
                    query.release();
                }

                return result;
            }
        };
        // false: this read is not wrapped in a transaction; the signal is passed so cancellation
        // reaches the query.
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Returns a Flow of up to 10 videos ordered by their latest saved search time. LIMIT applies
     * after the inner JOIN, so recent searches without a video row are dropped: 12 stored searches
     * with 3 unmatched give 9 videos. Watching both tables makes the Flow re-run after a new
     * search or a video change.
     */
    @Override
    public final Flow observeCount() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `v`.`id`, `v`.`name`, `v`.`videoType`, `v`.`description`, `v`.`createdDate`, `v`.`updatedDate`, `v`.`sortOrder`, `v`.`url`, `v`.`width`, `v`.`height`, `v`.`thumbnailUrl`, `v`.`duration`, `v`.`videoStreamId`, `v`.`searchKeyWords` FROM video v JOIN video_recent_search vr ON v.id = vr.id ORDER BY vr.saved DESC LIMIT 10 ", 0);
        String[] tables = new String[]{"video", "video_recent_search"};
        VideoSummaryQuery callable = new VideoSummaryQuery(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    @Override
    public final Flow observeListById(long id) {
        // The id is bound as a long to the only placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM videos_moderated WHERE id = ?", 1);
        query.bindLong(1, id);
        // The five watched tables cover the group, its highlight links, the highlights, their
        // video links and the videos, so a change in any of them re-runs the query.
        String[] tables = new String[]{"video_highlight_cross", "video", "video_highlight", "videos_moderated_cross",
                "videos_moderated"};
        FirstGroupWithListQuery callable = new FirstGroupWithListQuery(this, query);
        return CoroutinesRoom.createFlow(this.database, false, tables, callable);
    }

    /**
     * Passes the int id to its Callable, which CoroutinesRoom.execute runs inside a transaction.
     */
    @Override
    public final Object deleteListAt(int id, Continuation continuation) {
        DeleteByIdTask callable = new DeleteByIdTask(this, id);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Transactional write wrapper for a video-category link.
     */
    @Override
    public final Object saveEntry(VideoCategoryCrossRef crossRef, Continuation continuation) {
        ImageDeleteCallable callable = new ImageDeleteCallable(this, crossRef);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Transactional write wrapper taking a whole VideoEntity.
     */
    @Override
    public final Object updateEntry(VideoEntity video, Continuation continuation) {
        StepDeleteCallable callable = new StepDeleteCallable(this, video);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Takes nothing but the continuation; its Callable runs inside a transaction.
     */
    @Override
    public final Object trimRecentSearches(Continuation continuation) {
        ClearAllTask callable = new ClearAllTask(this);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Stores entity through videoRecentSearchInserter, which uses OR REPLACE, inside its own
     * transaction, and completes with Unit. It only adds or replaces a row; nothing here trims the
     * table.
     */
    @Override
    public final Object deleteEntry(VideoRecentSearchEntity entity, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                VideoDaoImpl dao = VideoDaoImpl.this;
                RoomDatabase db = dao.database;
                // endTransaction in finally rolls the insert back if anything throws before
                // setTransactionSuccessful is reached.
                db.beginTransaction();
                try {
                    dao.videoRecentSearchInserter.insert(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Same category query as findListsByName, but with a second argument bound to 5, so at most
     * the five newest videos in the category come back. A null categoryId again matches nothing.
     */
    @Override
    public final Object renameList(String categoryId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.* FROM video v JOIN video_category_cross vcc ON v.id = vcc.videoId JOIN category rc ON vcc.categoryId = rc.id WHERE rc.id = ? ORDER BY v.createdDate DESC LIMIT ? ", 2);
        if (categoryId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, categoryId);
        }

        // The limit is bound as a parameter rather than written into the SQL, so the statement
        // text stays the same.
        query.bindLong(2, 5);
        CancellationSignal signal = new CancellationSignal();
        VideoListQuery callable = new VideoListQuery(this, query);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Transactional write wrapper for a related-video link.
     */
    @Override
    public final Object saveItem(VideoRelatedVideo relatedVideo, Continuation continuation) {
        TagDeleteCallable callable = new TagDeleteCallable(this, relatedVideo);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Passes the whole items list to one Callable, so the list is handled inside a single
     * transaction rather than one per item.
     */
    @Override
    public final Object upsertItems(List items, Continuation continuation) {
        DeleteVideosInCallable callable = new DeleteVideosInCallable(this, items);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Transactional write wrapper for a moderated-group entity.
     */
    @Override
    public final Object updateItem(VideosModeratedEntity entity, Continuation continuation) {
        TagIdLookupCallable callable = new TagIdLookupCallable(this, entity);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Like upsertItems, the whole list goes to one Callable run in one transaction.
     */
    @Override
    public final Object insertItems(List items, Continuation continuation) {
        DeleteHighlightsNotInCallable callable = new DeleteHighlightsNotInCallable(this, items);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Stores a completion marker through videoCompletedInserter inside its own transaction and
     * completes with Unit; with OR IGNORE, a conflicting marker leaves the stored one as it is.
     */
    @Override
    public final Object deleteItem(VideoCompleted entity, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                VideoDaoImpl dao = VideoDaoImpl.this;
                RoomDatabase db = dao.database;
                db.beginTransaction();
                try {
                    // If this throws, setTransactionSuccessful is skipped and endTransaction rolls
                    // the write back.
                    dao.videoCompletedInserter.insert(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * The whole list is handed to one Callable and run in one transaction.
     */
    @Override
    public final Object replaceItems(List items, Continuation continuation) {
        IngredientListInsertCallable callable = new IngredientListInsertCallable(this, items);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Full-text search that matches the bound string against video_fts and joins back to video by
     * id. match is bound as a parameter, so its FTS query syntax is parsed by MATCH and is never
     * spliced into the SQL. Each row also carries mi, SQLite's matchinfo blob in 'pcx' layout:
     * phrase count, column count, then three hit figures for each phrase and column pair.
     */
    @Override
    public final Object searchItems(String match, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, matchinfo(video_fts, 'pcx') as mi FROM video v JOIN video_fts fts on fts.id = v.id WHERE video_fts MATCH ? ", 1);
        // A null match binds NULL instead of a search string.
        if (match == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, match);
        }

        CancellationSignal signal = new CancellationSignal();
        VideoWithStreamQuery callable = new VideoWithStreamQuery(this, query);
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Loads one video by id together with its recipe, related videos and related recipes, or
     * returns null when no row matches. All three relation maps are keyed by the video id column:
     * loadRecipes matches recipe.videoId, and the other two match the junction videoId. Relations
     * are loaded before the entity is built, so the result holds them all at once.
     */
    @Override
    public final Object findItemByName(String id, Continuation<? super VideoFullEntity> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from video WHERE id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        CancellationSignal signal = new CancellationSignal();
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                VideoDaoImpl dao = VideoDaoImpl.this;
                // The cursor is read in two passes: one to gather keys and one to build the
                // result.
                Cursor _cursor = DBUtil.query(dao.database, query, true, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
                    int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
                    int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
                    int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
                    int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
                    int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    int _cursorIndexOfVideoStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStreamId");
                    int _cursorIndexOfSearchKeyWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKeyWords");
                    // Each map starts with the video id as key and a placeholder value, which the
                    // loaders below replace or fill.
                    ArrayMap<String, RecipeCategoryEntity> _collectionRecipe = new ArrayMap<>();
                    ArrayMap<String, ArrayList<VideoEntity>> _collectionVideos = new ArrayMap<>();
                    ArrayMap<String, ArrayList<RecipeCategoryEntity>> _collectionRelatedRecipes = new ArrayMap<>();
                    while (_cursor.moveToNext()) {
                        String _tmpRecipeKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        if (_tmpRecipeKey != null) {
                            // The recipe value stays null until loadRecipes finds a recipe whose
                            // videoId matches; if none is found, the result's recipe is null.
                            _collectionRecipe.put(_tmpRecipeKey, null);
                        }

                        String _tmpVideosKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        // containsKey keeps an existing list if the same id appears on another
                        // row.
                        if (_tmpVideosKey != null && !_collectionVideos.containsKey(_tmpVideosKey)) {
                            _collectionVideos.put(_tmpVideosKey, new ArrayList<>());
                        }

                        String _tmpRelatedRecipesKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        if (_tmpRelatedRecipesKey != null && !_collectionRelatedRecipes.containsKey(_tmpRelatedRecipesKey)) {
                            _collectionRelatedRecipes.put(_tmpRelatedRecipesKey, new ArrayList<>());
                        }
                    }

                    // Rewinds before the loaders and the build step; moveToFirst below then
                    // positions the cursor on row 0 directly.
                    _cursor.moveToPosition(-1);
                    // All three loaders must finish before the entity is built, because it takes
                    // their results from the maps.
                    dao.loadRecipes(_collectionRecipe);
                    dao.loadRelatedVideos(_collectionVideos);
                    dao.loadRelatedRecipes(_collectionRelatedRecipes);
                    // Only the first row becomes the result; an empty cursor falls through to
                    // return null.
                    if (_cursor.moveToFirst()) {
                        String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                        String _tmpVideoType = _cursor.isNull(_cursorIndexOfVideoType) ? null : _cursor.getString(_cursorIndexOfVideoType);
                        String _tmpDescription = _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription);
                        Long _tmp = _cursor.isNull(_cursorIndexOfCreatedDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCreatedDate));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(_tmp);
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(_cursor.isNull(_cursorIndexOfUpdatedDate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUpdatedDate)));
                        int sortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        String url = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
                        int width = _cursor.getInt(_cursorIndexOfWidth);
                        int height = _cursor.getInt(_cursorIndexOfHeight);
                        String thumbnailUrl = _cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl);
                        float duration = _cursor.getFloat(_cursorIndexOfDuration);
                        String _tmpVideoStreamId = _cursor.isNull(_cursorIndexOfVideoStreamId) ? null : _cursor.getString(_cursorIndexOfVideoStreamId);
                        String _tmpSearchKeyWords = _cursor.isNull(_cursorIndexOfSearchKeyWords) ? null : _cursor.getString(_cursorIndexOfSearchKeyWords);
                        VideoEntity video = new VideoEntity(_tmpId, _tmpName, _tmpVideoType, _tmpDescription, createdDate, updatedDate, sortOrder, url, width, height, thumbnailUrl, duration, _tmpVideoStreamId, _tmpSearchKeyWords);

                        String _tmpRecipeKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        RecipeCategoryEntity recipe = _tmpRecipeKey != null ? _collectionRecipe.get(_tmpRecipeKey) : null;

                        String _tmpVideosKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        // A null id gets a fresh empty list instead of a map lookup, so
                        // relatedVideos is never null.
                        ArrayList<VideoEntity> relatedVideos = _tmpVideosKey != null ? _collectionVideos.get(_tmpVideosKey) : new ArrayList<>();

                        String _tmpRelatedRecipesKey = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                        // Same rule for related recipes: a null id yields an empty list.
                        ArrayList<RecipeCategoryEntity> relatedRecipes = _tmpRelatedRecipesKey != null ? _collectionRelatedRecipes.get(_tmpRelatedRecipesKey) : new ArrayList<>();

                        return new VideoFullEntity(video, recipe, relatedVideos, relatedRecipes);
                    }

                    return null;
                } finally {
                    _cursor.close();
                    // The query is released after its single run, even when the method returns
                    // early with a result or null.
                    query.release();
                }

            }
        };
        return CoroutinesRoom.execute(this.database, false, signal, callable, continuation);
    }

    /**
     * Transactional write wrapper for a video-recipe link.
     */
    @Override
    public final Object markChecked(VideoRelatedRecipe relatedRecipe, Continuation continuation) {
        IngredientDeleteCallable callable = new IngredientDeleteCallable(this, relatedRecipe);
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    /**
     * Fills each value in map, keyed by category id, with the category row of that id. Ids with no
     * row keep the value they had, which is null when the key came from the recipe loaders.
     */
    public final void loadCategories(ArrayMap<String, CategoryEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // false, because each key maps to one category.
            RelationUtil.recursiveFetchArrayMap(map, false, new SwitchConsumerL0(1, this));
            return;
        }

        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`parentId`,`title`,`type`,`level`,`hasChildren`,`createdDate`,`updatedDate` FROM `category` WHERE `id` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator<String> iterator = keySet.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            String item = iterator.next();
            // A null key binds NULL, which an IN test never matches; binding it still keeps the
            // argument numbering aligned with the placeholder count.
            if (item == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, item);
            }

            argIndex++;
        }

        Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            int itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            // Without an id column the method returns and map stays as given.
            if (itemKeyIndex == -1) {
                return;
            }

            while (_cursor.moveToNext()) {
                Long _tmpUpdatedDate = null;
                String key = _cursor.isNull(itemKeyIndex) ? null : _cursor.getString(itemKeyIndex);
                if (key != null && map.containsKey(key)) {
                    String id = _cursor.isNull(0) ? null : _cursor.getString(0);
                    String parentId = _cursor.isNull(1) ? null : _cursor.getString(1);
                    String title = _cursor.isNull(2) ? null : _cursor.getString(2);
                    int typeCode = _cursor.getInt(3);
                    // type is stored as an int code and turned into a CategoryType by fromCode.
                    CategoryType type = TypeConvertersKt.fromCode(typeCode);
                    int level = _cursor.getInt(4);
                    // hasChildren is stored as an integer: 0 reads as false and any other value,
                    // such as 1, reads as true.
                    boolean hasChildren = _cursor.getInt(5) != 0;
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(_cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6)));
                    if (!_cursor.isNull(7)) {
                        _tmpUpdatedDate = _cursor.getLong(7);
                    }

                    OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(_tmpUpdatedDate);
                    // put replaces the null placeholder with the loaded category.
                    map.put(key, new CategoryEntity(id, parentId, title, type, level, hasChildren, createdDate, updatedDate));
                }
            }

        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each value in map, keyed by favorite id, with the matching favorite row. The recipe
     * loaders key this map by recipe id, so a recipe with no favorite row ends up with a null
     * favorite.
     */
    public final void loadFavorites(ArrayMap<String, FavoriteEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // false: each key maps to a single FavoriteEntity.
            RelationUtil.recursiveFetchArrayMap(map, false, new SwitchConsumerK0(1, this));
            return;
        }

        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`createdDate` FROM `favorite` WHERE `id` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator<String> iterator = keySet.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, item);
            }

            argIndex++;
        }

        Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            // If there is no id column, the early return leaves every placeholder null.
            int itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
            if (itemKeyIndex == -1) {
                return;
            }

            while (_cursor.moveToNext()) {
                Long _tmpCreatedDate = null;
                String key = _cursor.isNull(itemKeyIndex) ? null : _cursor.getString(itemKeyIndex);
                if (key != null && map.containsKey(key)) {
                    String id = _cursor.isNull(0) ? null : _cursor.getString(0);
                    if (!_cursor.isNull(1)) {
                        _tmpCreatedDate = _cursor.getLong(1);
                    }

                    // A NULL createdDate passes through as null rather than a converted time.
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(_tmpCreatedDate);
                    map.put(key, new FavoriteEntity(id, createdDate));
                }
            }

        } finally {
            _cursor.close();
        }
    }

    /**
     * Fills each value in map, keyed by video id, with a recipe whose videoId matches, plus that
     * recipe's category and favorite. Values are single entities, so if two recipes share a
     * videoId, the one the cursor reads last overwrites the other.
     */
    public final void loadRecipes(ArrayMap<String, RecipeCategoryEntity> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(map, false, new SwitchConsumerJ0(1, this));
            return;
        }

        // The IN test is on recipe.videoId, not recipe.id, because the map keys are video ids.
        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `id`,`title`,`createdDate`,`updatedDate`,`media`,`videoId`,`url`,`difficulty`,`cookingTime`,`workingTime`,`searchKeyWords`,`headline`,`mainCategoryId`,`perUnit`,`kj`,`kcal`,`protein`,`carbohydrate`,`fat`,`extra`,`fiber` FROM `recipe` WHERE `videoId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator<String> iterator = keySet.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, item);
            }

            argIndex++;
        }

        Cursor _cursor = DBUtil.query(this.database, query, true, null);
        try {
            // Rows are matched back to map through the videoId column, found by name.
            int itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "videoId");
            if (itemKeyIndex == -1) {
                return;
            }

            ArrayMap<String, CategoryEntity> _collectionCategory = new ArrayMap<>();
            ArrayMap<String, FavoriteEntity> _collectionFavorites = new ArrayMap<>();
            while (_cursor.moveToNext()) {
                // Column 12 is mainCategoryId, the key for loadCategories; column 0 is the recipe
                // id, the key for loadFavorites. Null keys are skipped.
                String _tmpCategoryKey = _cursor.isNull(12) ? null : _cursor.getString(12);
                if (_tmpCategoryKey != null) {
                    _collectionCategory.put(_tmpCategoryKey, null);
                }

                String _tmpFavoriteKey = _cursor.isNull(0) ? null : _cursor.getString(0);
                if (_tmpFavoriteKey != null) {
                    _collectionFavorites.put(_tmpFavoriteKey, null);
                }
            }

            // Rewinds after the key pass; both nested loaders then run before the build pass reads
            // their maps.
            _cursor.moveToPosition(-1);
            loadCategories(_collectionCategory);
            loadFavorites(_collectionFavorites);
            while (_cursor.moveToNext()) {
                String key = _cursor.isNull(itemKeyIndex) ? null : _cursor.getString(itemKeyIndex);
                if (key != null && map.containsKey(key)) {
                    String id = _cursor.isNull(0) ? null : _cursor.getString(0);
                    String title = _cursor.isNull(1) ? null : _cursor.getString(1);
                    Long _tmpCreatedDate = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                    OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(_tmpCreatedDate);
                    OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(_cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3)));
                    String media = _cursor.isNull(4) ? null : _cursor.getString(4);
                    String videoId = _cursor.isNull(5) ? null : _cursor.getString(5);
                    String url = _cursor.isNull(6) ? null : _cursor.getString(6);
                    String difficulty = _cursor.isNull(7) ? null : _cursor.getString(7);
                    int cookingTime = _cursor.getInt(8);
                    int workingTime = _cursor.getInt(9);
                    String searchKeyWords = _cursor.isNull(10) ? null : _cursor.getString(10);
                    String headline = _cursor.isNull(11) ? null : _cursor.getString(11);
                    String mainCategoryId = _cursor.isNull(12) ? null : _cursor.getString(12);
                    NutritionInfoEntity nutritionInfo;
                    // The nutrition columns, 13 to 20, form one embedded object. It is built when
                    // at least one of them is non-null and is null otherwise; for example, a row
                    // with only kcal set still gets a NutritionInfoEntity, with its int fields
                    // read by getInt.
                    if (!_cursor.isNull(13) || !_cursor.isNull(14) || !_cursor.isNull(15) || !_cursor.isNull(16) || !_cursor.isNull(17) || !_cursor.isNull(18) || !_cursor.isNull(19) || !_cursor.isNull(20)) {
                        String perUnit = _cursor.isNull(13) ? null : _cursor.getString(13);
                        int kj = _cursor.getInt(14);
                        String kcal = _cursor.isNull(15) ? null : _cursor.getString(15);
                        int protein = _cursor.getInt(16);
                        int carbohydrate = _cursor.getInt(17);
                        int fat = _cursor.getInt(18);
                        String extra = _cursor.isNull(19) ? null : _cursor.getString(19);
                        int fiber = _cursor.getInt(20);
                        nutritionInfo = new NutritionInfoEntity(perUnit, kj, kcal, protein, carbohydrate, fat, extra, fiber);
                    } else {
                        nutritionInfo = null;
                    }

                    // The constructor takes nutritionInfo before mainCategoryId, not in column
                    // order.
                    RecipeEntity recipe = new RecipeEntity(id, title, createdDate, updatedDate, media, videoId, url, difficulty, cookingTime, workingTime, searchKeyWords, headline, nutritionInfo, mainCategoryId);
                    String _tmpCategoryKey = _cursor.isNull(12) ? null : _cursor.getString(12);
                    // A recipe whose mainCategoryId has no category row gets a null category here.
                    CategoryEntity category = _tmpCategoryKey != null ? _collectionCategory.get(_tmpCategoryKey) : null;
                    String _tmpFavoriteKey = _cursor.isNull(0) ? null : _cursor.getString(0);
                    FavoriteEntity favorite = _tmpFavoriteKey != null ? _collectionFavorites.get(_tmpFavoriteKey) : null;
                    // key is this row's videoId, so a later row with the same videoId replaces
                    // this value.
                    map.put(key, new RecipeCategoryEntity(recipe, category, favorite));
                }
            }

        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each list in map, keyed by video id, the recipes joined through
     * video_related_recipe, each with its category and favorite. Column 21 is the junction
     * videoId, placed after the 21 recipe columns. A recipe related to two requested videos is
     * built twice, once per list.
     */
    public final void loadRelatedRecipes(ArrayMap<String, ArrayList<RecipeCategoryEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // true, because each video id maps to a list of recipes.
            RelationUtil.recursiveFetchArrayMap(map, true, new SwitchConsumerI0(1, this));
            return;
        }

        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `recipe`.`id` AS `id`,`recipe`.`title` AS `title`,`recipe`.`createdDate` AS `createdDate`,`recipe`.`updatedDate` AS `updatedDate`,`recipe`.`media` AS `media`,`recipe`.`videoId` AS `videoId`,`recipe`.`url` AS `url`,`recipe`.`difficulty` AS `difficulty`,`recipe`.`cookingTime` AS `cookingTime`,`recipe`.`workingTime` AS `workingTime`,`recipe`.`searchKeyWords` AS `searchKeyWords`,`recipe`.`headline` AS `headline`,`recipe`.`mainCategoryId` AS `mainCategoryId`,`recipe`.`perUnit` AS `perUnit`,`recipe`.`kj` AS `kj`,`recipe`.`kcal` AS `kcal`,`recipe`.`protein` AS `protein`,`recipe`.`carbohydrate` AS `carbohydrate`,`recipe`.`fat` AS `fat`,`recipe`.`extra` AS `extra`,`recipe`.`fiber` AS `fiber`,_junction.`videoId` FROM `video_related_recipe` AS _junction INNER JOIN `recipe` ON (_junction.`recipeId` = `recipe`.`id`) WHERE _junction.`videoId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator<String> iterator = keySet.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, item);
            }

            argIndex++;
        }

        Cursor _cursor = DBUtil.query(this.database, query, true, null);
        try {
            // Category and favorite keys are gathered across all rows first, so each nested loader
            // runs one query for the whole batch rather than one per recipe.
            ArrayMap<String, CategoryEntity> _collectionCategory = new ArrayMap<>();
            ArrayMap<String, FavoriteEntity> _collectionFavorites = new ArrayMap<>();
            while (_cursor.moveToNext()) {
                String _tmpCategoryKey = _cursor.isNull(12) ? null : _cursor.getString(12);
                if (_tmpCategoryKey != null) {
                    _collectionCategory.put(_tmpCategoryKey, null);
                }

                String _tmpFavoriteKey = _cursor.isNull(0) ? null : _cursor.getString(0);
                if (_tmpFavoriteKey != null) {
                    _collectionFavorites.put(_tmpFavoriteKey, null);
                }
            }

            // Rewinds so the build pass can read every row again after the nested loaders have
            // run.
            _cursor.moveToPosition(-1);
            loadCategories(_collectionCategory);
            loadFavorites(_collectionFavorites);
            while (_cursor.moveToNext()) {
                // Column 21 is the junction videoId, the key into map.
                String key = _cursor.isNull(21) ? null : _cursor.getString(21);
                if (key != null) {
                    ArrayList<RecipeCategoryEntity> recipes = map.get(key);
                    if (recipes != null) {
                        String id = _cursor.isNull(0) ? null : _cursor.getString(0);
                        String title = _cursor.isNull(1) ? null : _cursor.getString(1);
                        Long _tmpCreatedDate = _cursor.isNull(2) ? null : Long.valueOf(_cursor.getLong(2));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(_tmpCreatedDate);
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(_cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3)));
                        String media = _cursor.isNull(4) ? null : _cursor.getString(4);
                        String videoId = _cursor.isNull(5) ? null : _cursor.getString(5);
                        String url = _cursor.isNull(6) ? null : _cursor.getString(6);
                        String difficulty = _cursor.isNull(7) ? null : _cursor.getString(7);
                        int cookingTime = _cursor.getInt(8);
                        int workingTime = _cursor.getInt(9);
                        String searchKeyWords = _cursor.isNull(10) ? null : _cursor.getString(10);
                        String headline = _cursor.isNull(11) ? null : _cursor.getString(11);
                        String mainCategoryId = _cursor.isNull(12) ? null : _cursor.getString(12);
                        NutritionInfoEntity nutritionInfo;
                        // The same embedded-nutrition rule as in loadRecipes: built when any of
                        // columns 13 to 20 is non-null.
                        if (!_cursor.isNull(13) || !_cursor.isNull(14) || !_cursor.isNull(15) || !_cursor.isNull(16) || !_cursor.isNull(17) || !_cursor.isNull(18) || !_cursor.isNull(19) || !_cursor.isNull(20)) {
                            String perUnit = _cursor.isNull(13) ? null : _cursor.getString(13);
                            int kj = _cursor.getInt(14);
                            String kcal = _cursor.isNull(15) ? null : _cursor.getString(15);
                            int protein = _cursor.getInt(16);
                            int carbohydrate = _cursor.getInt(17);
                            int fat = _cursor.getInt(18);
                            String extra = _cursor.isNull(19) ? null : _cursor.getString(19);
                            int fiber = _cursor.getInt(20);
                            nutritionInfo = new NutritionInfoEntity(perUnit, kj, kcal, protein, carbohydrate, fat, extra, fiber);
                        } else {
                            nutritionInfo = null;
                        }

                        RecipeEntity recipe = new RecipeEntity(id, title, createdDate, updatedDate, media, videoId, url, difficulty, cookingTime, workingTime, searchKeyWords, headline, nutritionInfo, mainCategoryId);
                        String _tmpCategoryKey = _cursor.isNull(12) ? null : _cursor.getString(12);
                        CategoryEntity category = _tmpCategoryKey != null ? _collectionCategory.get(_tmpCategoryKey) : null;
                        String _tmpFavoriteKey = _cursor.isNull(0) ? null : _cursor.getString(0);
                        FavoriteEntity favorite = _tmpFavoriteKey != null ? _collectionFavorites.get(_tmpFavoriteKey) : null;
                        // Appends rather than replaces, so every related recipe for the video is
                        // kept.
                        recipes.add(new RecipeCategoryEntity(recipe, category, favorite));
                    }
                }
            }

        } finally {
            _cursor.close();
        }
    }

    /**
     * Appends to each list in map, keyed by video id, the videos linked through
     * video_related_video, joining relatedVideoId to video.id. Column 14 is the junction videoId.
     * No nested relations are loaded, so the cursor is read only once.
     */
    public final void loadRelatedVideos(ArrayMap<String, ArrayList<VideoEntity>> map) {
        Set<String> keySet = map.keySet();
        if (keySet.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            // true, matching the list-valued map.
            RelationUtil.recursiveFetchArrayMap(map, true, new SwitchConsumerH0(1, this));
            return;
        }

        StringBuilder builder = StringUtil.newStringBuilder().append("SELECT `video`.`id` AS `id`,`video`.`name` AS `name`,`video`.`videoType` AS `videoType`,`video`.`description` AS `description`,`video`.`createdDate` AS `createdDate`,`video`.`updatedDate` AS `updatedDate`,`video`.`sortOrder` AS `sortOrder`,`video`.`url` AS `url`,`video`.`width` AS `width`,`video`.`height` AS `height`,`video`.`thumbnailUrl` AS `thumbnailUrl`,`video`.`duration` AS `duration`,`video`.`videoStreamId` AS `videoStreamId`,`video`.`searchKeyWords` AS `searchKeyWords`,_junction.`videoId` FROM `video_related_video` AS _junction INNER JOIN `video` ON (_junction.`relatedVideoId` = `video`.`id`) WHERE _junction.`videoId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count);
        Iterator<String> iterator = keySet.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (item == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, item);
            }

            argIndex++;
        }

        Cursor _cursor = DBUtil.query(this.database, query, false, null);
        try {
            while (_cursor.moveToNext()) {
                String searchKeyWords = null;
                // Column 14 is the source videoId from the junction; column 0 is the related
                // video's own id.
                String key = _cursor.isNull(14) ? null : _cursor.getString(14);
                if (key != null) {
                    ArrayList<VideoEntity> videos = map.get(key);
                    if (videos != null) {
                        String id = _cursor.isNull(0) ? null : _cursor.getString(0);
                        String name = _cursor.isNull(1) ? null : _cursor.getString(1);
                        String videoType = _cursor.isNull(2) ? null : _cursor.getString(2);
                        String description = _cursor.isNull(3) ? null : _cursor.getString(3);
                        Long _tmpCreatedDate = _cursor.isNull(4) ? null : Long.valueOf(_cursor.getLong(4));
                        OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(_tmpCreatedDate);
                        OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(_cursor.isNull(5) ? null : Long.valueOf(_cursor.getLong(5)));
                        int sortOrder = _cursor.getInt(6);
                        String url = _cursor.isNull(7) ? null : _cursor.getString(7);
                        int width = _cursor.getInt(8);
                        int height = _cursor.getInt(9);
                        String thumbnailUrl = _cursor.isNull(10) ? null : _cursor.getString(10);
                        float duration = _cursor.getFloat(11);
                        String videoStreamId = _cursor.isNull(12) ? null : _cursor.getString(12);
                        if (!_cursor.isNull(13)) {
                            searchKeyWords = _cursor.getString(13);
                        }

                        // Each row adds one video, so a video related to several requested videos
                        // appears in each of their lists.
                        videos.add(new VideoEntity(id, name, videoType, description, createdDate, updatedDate, sortOrder, url, width, height, thumbnailUrl, duration, videoStreamId, searchKeyWords));
                    }
                }
            }

        } finally {
            _cursor.close();
        }
    }
}
