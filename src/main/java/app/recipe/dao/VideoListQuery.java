/*
 * Runs a prepared Room query against the video DAO's database and maps each row to a VideoEntity,
 * keeping the cursor's order. Fourteen column positions are resolved by name once. Each row is
 * then read with the getter that fits its field: text through isNull checks, dates as nullable
 * longs converted by toOffsetDateTime, sortOrder, width and height as ints, and duration as a
 * float. The cursor is closed and the query released in finally, so each instance serves one call.
 */
package app.recipe.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.VideoEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class VideoListQuery implements Callable<List<? extends VideoEntity>> {
  public final VideoDaoImpl dao;
  public final RoomSQLiteQuery query;

  public VideoListQuery(final VideoDaoImpl dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<VideoEntity> call() {
    // maySort is false, which leaves ordering to the SQL, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // If any of the fourteen columns is absent, getColumnIndexOrThrow throws here before any row
      // is read. The finally block still closes the cursor and releases the query.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVideoType = CursorUtil.getColumnIndexOrThrow(_cursor, "videoType");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfVideoStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoStreamId");
      final int _cursorIndexOfSearchKeyWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKeyWords");
      // The list is sized to the row count. An empty result returns an empty list.
      final List<VideoEntity> _result = new ArrayList<VideoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpVideoType;
        if (_cursor.isNull(_cursorIndexOfVideoType)) {
          _tmpVideoType = null;
        } else {
          _tmpVideoType = _cursor.getString(_cursorIndexOfVideoType);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        // A NULL createdDate is passed on as a null Long rather than read as 0 by getLong.
        // updatedDate, below, follows the same path.
        final OffsetDateTime _tmpCreatedDate = TypeConvertersKt.toOffsetDateTime(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        final OffsetDateTime _tmpUpdatedDate = TypeConvertersKt.toOffsetDateTime(_tmp_1);
        final int _tmpSortOrder;
        // sortOrder, width and height use getInt with no null check, so each field always gets a
        // primitive value.
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final float _tmpDuration;
        // duration is read with getFloat, so a stored value such as 12.5 keeps its fraction
        // instead of being cut to 12 as getInt would.
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        final String _tmpVideoStreamId;
        if (_cursor.isNull(_cursorIndexOfVideoStreamId)) {
          _tmpVideoStreamId = null;
        } else {
          _tmpVideoStreamId = _cursor.getString(_cursorIndexOfVideoStreamId);
        }
        final String _tmpSearchKeyWords;
        if (_cursor.isNull(_cursorIndexOfSearchKeyWords)) {
          _tmpSearchKeyWords = null;
        } else {
          _tmpSearchKeyWords = _cursor.getString(_cursorIndexOfSearchKeyWords);
        }
        // The argument order must match VideoEntity's constructor. Adding a column means a new
        // index lookup, a new read in the loop and a new argument here.
        final VideoEntity _item = new VideoEntity(_tmpId,_tmpName,_tmpVideoType,_tmpDescription,_tmpCreatedDate,_tmpUpdatedDate,_tmpSortOrder,_tmpUrl,_tmpWidth,_tmpHeight,_tmpThumbnailUrl,_tmpDuration,_tmpVideoStreamId,_tmpSearchKeyWords);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query to Room, so this instance must not be called again.
      query.release();
    }
  }
}
