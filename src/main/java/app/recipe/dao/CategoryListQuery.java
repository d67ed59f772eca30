/*
 * Runs a prepared Room query against the DAO's database and turns each result row into a
 * CategoryEntity, keeping the cursor's row order. The caller builds and binds the RoomSQLiteQuery
 * and wraps it here. call() opens a cursor, resolves every column position by name once, then
 * reads the rows one by one. The cursor is closed and the query released when call() ends, whether
 * it returns or throws, so one instance serves one call.
 */
package app.recipe.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.CategoryEntity;
import app.cookbook.entity.CategoryType;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CategoryListQuery implements Callable<List<? extends CategoryEntity>> {
  public final RecipeDao2 dao;
  public final RoomSQLiteQuery query;

  public CategoryListQuery(final RecipeDao2 dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<CategoryEntity> call() {
    // maySort is false and no cancellation signal is passed, so rows arrive in the order the SQL
    // gives and this read cannot be cancelled through this call.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If the result set lacks any
      // of these eight columns, getColumnIndexOrThrow throws before any row is read, and the
      // finally block still cleans up.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfHasChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "hasChildren");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      // The list is sized to the row count so it does not grow while filling. An empty result
      // gives an empty list, not null.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final CategoryType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // The type column holds an int code that fromCode maps back to a CategoryType. level, on
        // the next lines, is read with getInt and has no null check.
        _tmpType = TypeConvertersKt.fromCode(_tmp);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        final boolean _tmpHasChildren;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasChildren);
        // Any nonzero value counts as true, so a stored 2 gives true and only 0 gives false.
        _tmpHasChildren = _tmp_1 != 0;
        final OffsetDateTime _tmpCreatedDate;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        // A NULL date stays a null Long and is passed to toOffsetDateTime as null, instead of
        // being read as 0 by getLong.
        _tmpCreatedDate = TypeConvertersKt.toOffsetDateTime(_tmp_2);
        final OffsetDateTime _tmpUpdatedDate;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        _tmpUpdatedDate = TypeConvertersKt.toOffsetDateTime(_tmp_3);
        final CategoryEntity _item = new CategoryEntity(_tmpId,_tmpParentId,_tmpTitle,_tmpType,_tmpLevel,_tmpHasChildren,_tmpCreatedDate,_tmpUpdatedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing hands the query back to Room, so this Callable must not be run a second time.
      query.release();
    }
  }
}
