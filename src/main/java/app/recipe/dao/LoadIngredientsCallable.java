package app.recipe.dao;

import android.database.Cursor;

import app.convert.TypeConvertersKt;
import app.cookbook.entity.IngredientEntity;
import app.cookbook.entity.IngredientSearchEntity;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Builds one IngredientSearchEntity per row, pairing the ingredient with the raw bytes of column
 * "mi".
 */
public final class LoadIngredientsCallable implements Callable {
    public final IngredientDaoImpl database;
    public final m5.v_2 query;

    public LoadIngredientsCallable(IngredientDaoImpl ingredientDaoImpl, m5.v_2 sqlQuery) {
        this.database = ingredientDaoImpl;
        this.query = sqlQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        IngredientDaoImpl ingredientDaoImpl = this.database;
        m5.t_2 handle = ingredientDaoImpl.database;
        TypeConvertersKt typeConvertersKt = ingredientDaoImpl.converters;
        m5.v_2 sqlQuery = this.query;
        Cursor cursorQuery = o5.b_2.b(handle, sqlQuery, false);
        try {
            // Indexes are fetched once by name, so this mapping does not depend on the query's
            // column order.
            int idColumn = o5.a_2.b(cursorQuery, "id");
            int titleColumn = o5.a_2.b(cursorQuery, "title");
            int descriptionColumn = o5.a_2.b(cursorQuery, "description");
            int imageColumn = o5.a_2.b(cursorQuery, "image");
            int shelfLifeTextColumn = o5.a_2.b(cursorQuery, "shelfLifeText");
            int shelfLifeColumn = o5.a_2.b(cursorQuery, "shelfLife");
            int createdDateColumn = o5.a_2.b(cursorQuery, "createdDate");
            int updatedDateColumn = o5.a_2.b(cursorQuery, "updatedDate");
            int sortOrderColumn = o5.a_2.b(cursorQuery, "sortOrder");
            int miColumn = o5.a_2.b(cursorQuery, "mi");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // A NULL mi gives a null array, which is passed on unchanged.
                byte[] blob = cursorQuery.isNull(miColumn) ? null : cursorQuery.getBlob(miColumn);
                String id = cursorQuery.isNull(idColumn) ? null : cursorQuery.getString(idColumn);
                String title = cursorQuery.isNull(titleColumn) ? null : cursorQuery.getString(titleColumn);
                String description = cursorQuery.isNull(descriptionColumn) ? null : cursorQuery.getString(descriptionColumn);
                String image = cursorQuery.isNull(imageColumn) ? null : cursorQuery.getString(imageColumn);
                String shelfLifeText = cursorQuery.isNull(shelfLifeTextColumn) ? null : cursorQuery.getString(shelfLifeTextColumn);
                String shelfLife = cursorQuery.isNull(shelfLifeColumn) ? null : cursorQuery.getString(shelfLifeColumn);
                typeConvertersKt.getClass();
                // A null shelfLife still goes through parseShelfLifeList.
                List shelfLifeList = TypeConvertersKt.parseShelfLifeList(shelfLife);
                OffsetDateTime createdDate = TypeConvertersKt.toOffsetDateTime(cursorQuery.isNull(createdDateColumn) ? null : Long.valueOf(cursorQuery.getLong(createdDateColumn)));
                OffsetDateTime updatedDate = TypeConvertersKt.toOffsetDateTime(cursorQuery.isNull(updatedDateColumn) ? null : Long.valueOf(cursorQuery.getLong(updatedDateColumn)));
                // sortOrder has no null check, unlike the other fields.
                IngredientEntity ingredientEntity = new IngredientEntity(id, title, description, image, shelfLifeText, shelfLifeList, createdDate, updatedDate, cursorQuery.getInt(sortOrderColumn));
                arrayList.add(new IngredientSearchEntity(ingredientEntity, blob));
            }
            return arrayList;
        } finally {
            // The cursor is closed before sqlQuery.l(). Both run at the end of every call, even
            // when reading a row throws, unlike the loaders that defer l() to finalize().
            cursorQuery.close();
            sqlQuery.l();
        }
    }
}
