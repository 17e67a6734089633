/*
 * Caches bitmaps as PNG bytes in a SQLite table, looked up by a name column, through one
 * process-wide instance from getInstance. A one-permit semaphore serializes saveBitmap and
 * getBitmap. Each call holds the lock while it opens the database, does its work and closes it.
 * Nothing makes names unique: saving an existing name adds another row, and getBitmap reads the
 * first row the query returns. A version change drops the table, discarding all cached images.
 */
package rs.telenor.mymenu.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Semaphore;

public class SqlImageCache extends SQLiteOpenHelper {

    private static SqlImageCache imageCache;

    private static final String NAME = "ImageCache";
    private static final int VERSION = 2;

    private Semaphore dbLock = new Semaphore(1);

    private static final String IMAGES_TABLE = "images";
    private static final String ID_COLUMN = "id";
    private static final String NAME_COLUMN = "name";
    private static final String IMAGE_COLUMN = "image";

    /**
     * These positions follow the column order in onCreate (id 0, name 1, image 2), which SELECT *
     * in getBitmap relies on.
     */
    private static final int NAME_INDEX = 1;
    private static final int IMAGE_INDEX = 2;

    public SqlImageCache(Context context) {
        super(context, NAME, null, VERSION);

    }

    public static SqlImageCache getInstance(final Context appContext) {
        if (appContext == null) return null;

        // The first context passed is kept for the life of the process; later contexts are
        // ignored.
        if (imageCache == null) imageCache = new SqlImageCache(appContext);

        return imageCache;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        String query = "CREATE TABLE " + IMAGES_TABLE + " (" + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " + NAME_COLUMN + " TEXT, " + IMAGE_COLUMN + " BLOB)";

        sqLiteDatabase.execSQL(query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + IMAGES_TABLE);
        onCreate(sqLiteDatabase);

    }

    private void getLock() throws InterruptedException {
        dbLock.acquire();
    }

    private void releaseLock() {
        dbLock.release();
    }

    public void saveBitmap(String name, Bitmap b) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The bitmap is compressed before the name is checked, so b must be non-null even when the
        // name is empty. PNG is lossless, so the quality value has no effect.
        b.compress(Bitmap.CompressFormat.PNG, 100, bos);
        byte[] bytes = bos.toByteArray();
        if (name == null || name.length() <= 0 || bytes == null) return;

        try {
            getLock();
        } catch (Exception e) {
            Logger.e(e);
            return;
        }

        SQLiteDatabase db;

        // If opening the database throws, the permit is returned before rethrowing; otherwise
        // every later call would block on acquire.
        try {
            db = getWritableDatabase();
        } catch (RuntimeException e) {
            releaseLock();
            throw e;
        }

        ContentValues row = new ContentValues();

        db.beginTransaction();

        // If the insert throws, the error is printed and endTransaction runs without success being
        // set, so nothing is stored.
        try {
            row.put(NAME_COLUMN, name);

            row.put(IMAGE_COLUMN, bytes);

            db.insert(IMAGES_TABLE, null, row);

            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }

        db.close();

        releaseLock();
    }

    public Bitmap getBitmap(String name) {
        try {
            getLock();
        } catch (Exception e) {
            return null;
        }

        SQLiteDatabase db;

        try {
            db = getWritableDatabase();
        } catch (RuntimeException e) {
            releaseLock();
            throw e;
        }

        String selectQuery = "SELECT * FROM " + IMAGES_TABLE + " WHERE " + NAME_COLUMN + "=?";

        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(name)});

        byte[] blob = null;

        // With no matching row, blob stays null and the method returns null.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            blob = cursor.getBlob(IMAGE_INDEX);
        }

        cursor.close();

        db.close();

        releaseLock();

        if (blob == null) return null;

        // Decoding happens after the lock is released, so it does not hold up other cache calls.
        return BitmapFactory.decodeByteArray(blob, 0, blob.length);
    }

}
