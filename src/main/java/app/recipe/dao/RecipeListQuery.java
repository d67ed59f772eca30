package app.recipe.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.RecipeEntity;
import app.cookbook.entity.RecipeSearchEntity;
import dk.mitador.gocook.datasource.model.NutritionInfoEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the given query to a RecipeSearchEntity, pairing the recipe columns with the
 * raw mi blob.
 */
public final class RecipeListQuery implements Callable<List<? extends RecipeSearchEntity>> {
  public final RecipeDao2 dao;
  public final RoomSQLiteQuery query;

  public RecipeListQuery(final RecipeDao2 dao, final RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<RecipeSearchEntity> call() {
    // The try opens right after the cursor, so any later failure still reaches the finally that
    // closes it.
    final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the query's column order
      // does not matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createdDate");
      final int _cursorIndexOfUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedDate");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfDifficulty = CursorUtil.getColumnIndexOrThrow(_cursor, "difficulty");
      final int _cursorIndexOfCookingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cookingTime");
      final int _cursorIndexOfWorkingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "workingTime");
      final int _cursorIndexOfSearchKeyWords = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKeyWords");
      final int _cursorIndexOfHeadline = CursorUtil.getColumnIndexOrThrow(_cursor, "headline");
      final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCategoryId");
      final int _cursorIndexOfPerUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "perUnit");
      final int _cursorIndexOfKj = CursorUtil.getColumnIndexOrThrow(_cursor, "kj");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, "protein");
      final int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(_cursor, "carbohydrate");
      final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, "fat");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfFiber = CursorUtil.getColumnIndexOrThrow(_cursor, "fiber");
      final int _cursorIndexOfMi = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
      // Pre-sized from the row count; a query with no rows returns an empty list, never null.
      final List<RecipeSearchEntity> _result = new ArrayList<RecipeSearchEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final byte[] _tmpMi;
        if (_cursor.isNull(_cursorIndexOfMi)) {
          _tmpMi = null;
        } else {
          _tmpMi = _cursor.getBlob(_cursorIndexOfMi);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        // The timestamp stays boxed so that a NULL column reaches fromTimestamp as null rather
        // than as 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final OffsetDateTime _tmpCreatedDate = TypeConvertersKt.toOffsetDateTime(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedDate);
        }
        final OffsetDateTime _tmpUpdatedDate = TypeConvertersKt.toOffsetDateTime(_tmp_1);
        final String _tmpMedia;
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmpMedia = null;
        } else {
          _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
        }
        final String _tmpVideoId;
        if (_cursor.isNull(_cursorIndexOfVideoId)) {
          _tmpVideoId = null;
        } else {
          _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpDifficulty;
        if (_cursor.isNull(_cursorIndexOfDifficulty)) {
          _tmpDifficulty = null;
        } else {
          _tmpDifficulty = _cursor.getString(_cursorIndexOfDifficulty);
        }
        // cookingTime and workingTime are read without a NULL check, so a NULL there is never
        // carried as null.
        final int _tmpCookingTime;
        _tmpCookingTime = _cursor.getInt(_cursorIndexOfCookingTime);
        final int _tmpWorkingTime;
        _tmpWorkingTime = _cursor.getInt(_cursorIndexOfWorkingTime);
        final String _tmpSearchKeyWords;
        if (_cursor.isNull(_cursorIndexOfSearchKeyWords)) {
          _tmpSearchKeyWords = null;
        } else {
          _tmpSearchKeyWords = _cursor.getString(_cursorIndexOfSearchKeyWords);
        }
        final String _tmpHeadline;
        if (_cursor.isNull(_cursorIndexOfHeadline)) {
          _tmpHeadline = null;
        } else {
          _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline);
        }
        final String _tmpMainCategoryId;
        if (_cursor.isNull(_cursorIndexOfMainCategoryId)) {
          _tmpMainCategoryId = null;
        } else {
          _tmpMainCategoryId = _cursor.getString(_cursorIndexOfMainCategoryId);
        }
        // Nutrition info is only built when at least one of its columns is set
        final NutritionInfoEntity _tmpNutritionInfo;
        if (_cursor.isNull(_cursorIndexOfPerUnit) && _cursor.isNull(_cursorIndexOfKj) && _cursor.isNull(_cursorIndexOfKcal) && _cursor.isNull(_cursorIndexOfProtein) && _cursor.isNull(_cursorIndexOfCarbohydrate) && _cursor.isNull(_cursorIndexOfFat) && _cursor.isNull(_cursorIndexOfExtra) && _cursor.isNull(_cursorIndexOfFiber)) {
          _tmpNutritionInfo = null;
        } else {
          final String _tmpPerUnit;
          if (_cursor.isNull(_cursorIndexOfPerUnit)) {
            _tmpPerUnit = null;
          } else {
            _tmpPerUnit = _cursor.getString(_cursorIndexOfPerUnit);
          }
          // Once any nutrition column is set, kj, protein, carbohydrate, fat and fiber are read
          // without NULL checks; only perUnit, kcal and extra can stay null.
          final int _tmpKj;
          _tmpKj = _cursor.getInt(_cursorIndexOfKj);
          final String _tmpKcal;
          if (_cursor.isNull(_cursorIndexOfKcal)) {
            _tmpKcal = null;
          } else {
            _tmpKcal = _cursor.getString(_cursorIndexOfKcal);
          }
          final int _tmpProtein;
          _tmpProtein = _cursor.getInt(_cursorIndexOfProtein);
          final int _tmpCarbohydrate;
          _tmpCarbohydrate = _cursor.getInt(_cursorIndexOfCarbohydrate);
          final int _tmpFat;
          _tmpFat = _cursor.getInt(_cursorIndexOfFat);
          final String _tmpExtra;
          if (_cursor.isNull(_cursorIndexOfExtra)) {
            _tmpExtra = null;
          } else {
            _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
          }
          final int _tmpFiber;
          _tmpFiber = _cursor.getInt(_cursorIndexOfFiber);
          _tmpNutritionInfo = new NutritionInfoEntity(_tmpPerUnit,_tmpKj,_tmpKcal,_tmpProtein,_tmpCarbohydrate,_tmpFat,_tmpExtra,_tmpFiber);
        }
        // nutritionInfo is passed before mainCategoryId although it is read after it; the argument
        // order must follow the constructor, not the read order.
        final RecipeEntity _tmpRecipe = new RecipeEntity(_tmpId,_tmpTitle,_tmpCreatedDate,_tmpUpdatedDate,_tmpMedia,_tmpVideoId,_tmpUrl,_tmpDifficulty,_tmpCookingTime,_tmpWorkingTime,_tmpSearchKeyWords,_tmpHeadline,_tmpNutritionInfo,_tmpMainCategoryId);
        final RecipeSearchEntity _item = new RecipeSearchEntity(_tmpRecipe,_tmpMi);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including an exception while mapping; query.l() always follows the
      // close.
      _cursor.close();
      query.release();
    }
  }
}
