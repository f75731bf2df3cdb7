/*
 * Exposes seven SQLite tables of video data through an Android content provider, each reachable
 * under one authority as a directory URI and as a numeric item URI. A static UriMatcher turns each
 * incoming URI into an integer code. Every CRUD method switches on that code to pick the table,
 * whose name is the nested class's CONTENT_PATH. Writes run in a transaction on the database
 * helper built in onCreate, then notify observers of the changed URI. Protected handle...Exception
 * and onPost... hooks, empty here, are called around each operation so a subclass can react;
 * onCreate must run before any other call, since it sets mDatabase.
 */
package org.selrabex.data.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.selrabex.data.database.VideoCloudDatabase;

/**
 * Item URIs carry the row's _id as their last segment and address one row; directory URIs address
 * the whole table, filtered by the caller's selection where the method passes it on.
 */
public class VideoCloudProvider extends ContentProvider {
    /**
     * The matcher registers every path under this authority and all public URIs are built from it,
     * so a URI with any other authority gets NO_MATCH and ends in a method's default branch.
     */
    public static final String AUTHORITY = "org.selrabex.provider";
    public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

    public static final Uri BCC_VIDEO_CONTENT_URI = Uri.withAppendedPath(VideoCloudProvider.AUTHORITY_URI,
            BccVideoContent.CONTENT_PATH);
    public static final Uri BCC_PLAYLIST_CONTENT_URI = Uri.withAppendedPath(VideoCloudProvider.AUTHORITY_URI,
            BccPlaylistContent.CONTENT_PATH);
    public static final Uri BCC_VIDEOS_BY_PLAYLIST_CONTENT_URI = Uri.withAppendedPath(VideoCloudProvider.AUTHORITY_URI,
            BccVideosByPlaylistContent.CONTENT_PATH);
    public static final Uri BCC_CUEPOINT_CONTENT_URI = Uri.withAppendedPath(VideoCloudProvider.AUTHORITY_URI,
            BccCuepointContent.CONTENT_PATH);
    public static final Uri MET_FAVORITE_CONTENT_URI = Uri.withAppendedPath(VideoCloudProvider.AUTHORITY_URI,
            MetFavoriteContent.CONTENT_PATH);
    public static final Uri MET_RECENT_VIDEO_CONTENT_URI = Uri.withAppendedPath(VideoCloudProvider.AUTHORITY_URI,
            MetRecentVideoContent.CONTENT_PATH);
    public static final Uri MET_SEARCH_CONTENT_URI = Uri.withAppendedPath(VideoCloudProvider.AUTHORITY_URI,
            MetSearchContent.CONTENT_PATH);

    /**
     * CONTENT_PATH plays three roles: URI path segment, suffix of both MIME types, and the SQLite
     * table name passed to every database call, so changing it also changes the table the provider
     * reads and writes. _ID comes from BaseColumns as "_id" and is the column that item URIs
     * filter on.
     */
    public static final class BccVideoContent implements BaseColumns {
        public static final String CONTENT_PATH = "bccvideo";
        /**
         * getType returns CONTENT_TYPE for the bare path and CONTENT_ITEM_TYPE for path/#, e.g.
         * vnd.android.cursor.dir/vnd.videocloud_database.bccvideo for the whole table.
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.videocloud_database." + CONTENT_PATH;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.videocloud_database." + CONTENT_PATH;
    }

    public static final class BccPlaylistContent implements BaseColumns {
        public static final String CONTENT_PATH = "bccplaylist";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.videocloud_database." + CONTENT_PATH;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.videocloud_database." + CONTENT_PATH;
    }

    public static final class BccVideosByPlaylistContent implements BaseColumns {
        public static final String CONTENT_PATH = "bccvideosbyplaylist";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.videocloud_database." + CONTENT_PATH;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.videocloud_database." + CONTENT_PATH;
    }

    public static final class BccCuepointContent implements BaseColumns {
        public static final String CONTENT_PATH = "bcccuepoint";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.videocloud_database." + CONTENT_PATH;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.videocloud_database." + CONTENT_PATH;
    }

    public static final class MetFavoriteContent implements BaseColumns {
        public static final String CONTENT_PATH = "metfavorite";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.videocloud_database." + CONTENT_PATH;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.videocloud_database." + CONTENT_PATH;
    }

    public static final class MetRecentVideoContent implements BaseColumns {
        public static final String CONTENT_PATH = "metrecentvideo";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.videocloud_database." + CONTENT_PATH;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.videocloud_database."
                + CONTENT_PATH;
    }

    public static final class MetSearchContent implements BaseColumns {
        public static final String CONTENT_PATH = "metsearch";
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.videocloud_database." + CONTENT_PATH;
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/vnd.videocloud_database." + CONTENT_PATH;
    }

    /**
     * NO_MATCH (-1) is what match returns for any URI not registered below, and each switch sends
     * that to its default branch.
     */
    protected static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    /**
     * Codes come in pairs: each table has an even DIR code followed by an odd ID code, running
     * from 0 and 1 for videos up to 12 and 13 for search; every code must stay distinct or two
     * URIs would select the same case.
     */
    protected static final int BCC_VIDEO_DIR = 0;
    protected static final int BCC_VIDEO_ID = 1;
    protected static final int BCC_PLAYLIST_DIR = 2;
    protected static final int BCC_PLAYLIST_ID = 3;
    protected static final int BCC_VIDEOS_BY_PLAYLIST_DIR = 4;
    protected static final int BCC_VIDEOS_BY_PLAYLIST_ID = 5;
    protected static final int BCC_CUEPOINT_DIR = 6;
    protected static final int BCC_CUEPOINT_ID = 7;
    protected static final int MET_FAVORITE_DIR = 8;
    protected static final int MET_FAVORITE_ID = 9;
    protected static final int MET_RECENT_VIDEO_DIR = 10;
    protected static final int MET_RECENT_VIDEO_ID = 11;
    protected static final int MET_SEARCH_DIR = 12;
    /**
     * MET_SEARCH_ID shares this value 13, the highest code registered here; any new code must
     * differ from 0 through 13 to keep matches unambiguous.
     */
    protected static final int LAST_MATCHER_ID = 13;
    protected static final int MET_SEARCH_ID = LAST_MATCHER_ID;

    static {
        // The "#" wildcard matches a single segment made only of digits, so bccvideo/42 yields
        // BCC_VIDEO_ID, bccvideo yields BCC_VIDEO_DIR, and bccvideo/abc or bccvideo/42/x yield
        // NO_MATCH.
        URI_MATCHER.addURI(AUTHORITY, BccVideoContent.CONTENT_PATH, BCC_VIDEO_DIR);
        URI_MATCHER.addURI(AUTHORITY, BccVideoContent.CONTENT_PATH + "/#", BCC_VIDEO_ID);
        URI_MATCHER.addURI(AUTHORITY, BccPlaylistContent.CONTENT_PATH, BCC_PLAYLIST_DIR);
        URI_MATCHER.addURI(AUTHORITY, BccPlaylistContent.CONTENT_PATH + "/#", BCC_PLAYLIST_ID);
        URI_MATCHER.addURI(AUTHORITY, BccVideosByPlaylistContent.CONTENT_PATH, BCC_VIDEOS_BY_PLAYLIST_DIR);
        URI_MATCHER.addURI(AUTHORITY, BccVideosByPlaylistContent.CONTENT_PATH + "/#", BCC_VIDEOS_BY_PLAYLIST_ID);
        URI_MATCHER.addURI(AUTHORITY, BccCuepointContent.CONTENT_PATH, BCC_CUEPOINT_DIR);
        URI_MATCHER.addURI(AUTHORITY, BccCuepointContent.CONTENT_PATH + "/#", BCC_CUEPOINT_ID);
        URI_MATCHER.addURI(AUTHORITY, MetFavoriteContent.CONTENT_PATH, MET_FAVORITE_DIR);
        URI_MATCHER.addURI(AUTHORITY, MetFavoriteContent.CONTENT_PATH + "/#", MET_FAVORITE_ID);
        URI_MATCHER.addURI(AUTHORITY, MetRecentVideoContent.CONTENT_PATH, MET_RECENT_VIDEO_DIR);
        URI_MATCHER.addURI(AUTHORITY, MetRecentVideoContent.CONTENT_PATH + "/#", MET_RECENT_VIDEO_ID);
        URI_MATCHER.addURI(AUTHORITY, MetSearchContent.CONTENT_PATH, MET_SEARCH_DIR);
        URI_MATCHER.addURI(AUTHORITY, MetSearchContent.CONTENT_PATH + "/#", MET_SEARCH_ID);
    }

    /**
     * Set only in onCreate and used by every CRUD method to get a readable or writable
     * SQLiteDatabase; it is null until onCreate has run.
     */
    protected VideoCloudDatabase mDatabase;

    /**
     * Inserts many rows into one table in a single transaction and returns how many went in. Rows
     * that fail are reported to handleBulkInsertException and skipped, so the result can be
     * smaller than the array length.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        // The writable database is fetched before the URI is checked, so even an unsupported URI
        // opens it.
        SQLiteDatabase database = mDatabase.getWritableDatabase();
        boolean changed = false;
        int inserted = 0;
        String table = null;
        // DIR and ID codes pick the same table; the id segment of an item URI plays no part, so
        // each row gets whatever _id its values carry or the one SQLite assigns.
        switch (URI_MATCHER.match(uri)) {
        case BCC_VIDEO_DIR:
        case BCC_VIDEO_ID:
            table = BccVideoContent.CONTENT_PATH;
            break;
        case BCC_PLAYLIST_DIR:
        case BCC_PLAYLIST_ID:
             table = BccPlaylistContent.CONTENT_PATH;
             break;
        case BCC_VIDEOS_BY_PLAYLIST_DIR:
        case BCC_VIDEOS_BY_PLAYLIST_ID:
             table = BccVideosByPlaylistContent.CONTENT_PATH;
             break;
        case BCC_CUEPOINT_DIR:
        case BCC_CUEPOINT_ID:
              table = BccCuepointContent.CONTENT_PATH;
              break;
        case MET_FAVORITE_DIR:
        case MET_FAVORITE_ID:
              table = MetFavoriteContent.CONTENT_PATH;
              break;
        case MET_RECENT_VIDEO_DIR:
        case MET_RECENT_VIDEO_ID:
              table = MetRecentVideoContent.CONTENT_PATH;
              break;
        case MET_SEARCH_DIR:
        case MET_SEARCH_ID:
              table = MetSearchContent.CONTENT_PATH;
              break;
        // Reached before any transaction begins, so nothing has to be ended; the post hook sees
        // changed=false and inserted=0, then the handler runs, then the exception reaches the
        // caller.
        default:
            final IllegalArgumentException exception = new IllegalArgumentException("Unsupported URI: " + uri);
            onPostBulkInsert(changed, inserted, uri, valuesArray);
            handleBulkInsertException(exception, uri, valuesArray);
            throw exception;
        }
        // One transaction wraps all rows so they are committed together at endTransaction rather
        // than one by one.
        database.beginTransaction();
        for (ContentValues values : valuesArray) {
            // Each row is tried on its own and a failure does not stop the loop. Example: three
            // rows where the second breaks a unique constraint give inserted = 2, and the first
            // and third rows are committed.
            try {
                database.insertOrThrow(table, null, values);
                inserted++;
            } catch (SQLiteConstraintException exception) {
                handleBulkInsertException(exception, uri, valuesArray);
            } catch (SQLException exception) {
                handleBulkInsertException(exception, uri, valuesArray);
            }
        }
        // The transaction is marked successful only when at least one row went in. With inserted
        // == 0, for example an empty array where the loop never runs, endTransaction rolls back,
        // no observer is notified and 0 is returned. The notification names the request URI, not
        // per-row item URIs.
        if (inserted > 0) {
            database.setTransactionSuccessful();
            getContext().getContentResolver().notifyChange(uri, null);
            changed = true;
        }
        // Commits when setTransactionSuccessful was reached above, otherwise rolls back; the post
        // hook then runs after the outcome is final.
        database.endTransaction();
        onPostBulkInsert(changed, inserted, uri, valuesArray);
        return inserted;
    }


    /**
     * Deletes rows from the table named by uri and returns the count. Observers hear of it only
     * when something was removed.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase database = mDatabase.getWritableDatabase();
        int rowsDeleted = 0;
        List<Uri> notifyUris = new ArrayList<Uri>();
        try {
            // Every supported case marks the transaction successful right after its delete. If a
            // delete throws, that mark is skipped, the finally block rolls back, and the exception
            // reaches the caller without any hook being called.
            database.beginTransaction();
            switch (URI_MATCHER.match(uri)) {
            // Directory URIs pass the caller's selection and arguments straight through; a null
            // selection deletes every row in the table.
            case BCC_VIDEO_DIR:
                rowsDeleted = database.delete(
                        BccVideoContent.CONTENT_PATH,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            // Item URIs do not use the caller's selection or selectionArgs; the last path segment
            // is bound as the only argument, e.g. bccvideo/42 deletes where _id=? with "42".
            case BCC_VIDEO_ID:
                rowsDeleted = database.delete(
                        BccVideoContent.CONTENT_PATH,
                        BccVideoContent._ID + "=?",
                        new String[] { uri.getLastPathSegment() });
                database.setTransactionSuccessful();
                break;
            case BCC_PLAYLIST_DIR:
                rowsDeleted = database.delete(
                        BccPlaylistContent.CONTENT_PATH,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case BCC_PLAYLIST_ID:
                rowsDeleted = database.delete(
                        BccPlaylistContent.CONTENT_PATH,
                        BccPlaylistContent._ID + "=?",
                        new String[] { uri.getLastPathSegment() });
                database.setTransactionSuccessful();
                break;
            case BCC_VIDEOS_BY_PLAYLIST_DIR:
                rowsDeleted = database.delete(
                        BccVideosByPlaylistContent.CONTENT_PATH,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case BCC_VIDEOS_BY_PLAYLIST_ID:
                rowsDeleted = database.delete(
                        BccVideosByPlaylistContent.CONTENT_PATH,
                        BccVideosByPlaylistContent._ID + "=?",
                        new String[] { uri.getLastPathSegment() });
                database.setTransactionSuccessful();
                break;
            case BCC_CUEPOINT_DIR:
                rowsDeleted = database.delete(
                        BccCuepointContent.CONTENT_PATH,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case BCC_CUEPOINT_ID:
                rowsDeleted = database.delete(
                        BccCuepointContent.CONTENT_PATH,
                        BccCuepointContent._ID + "=?",
                        new String[] { uri.getLastPathSegment() });
                database.setTransactionSuccessful();
                break;
             case MET_FAVORITE_DIR:
                rowsDeleted = database.delete(
                        MetFavoriteContent.CONTENT_PATH,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case MET_FAVORITE_ID:
                rowsDeleted = database.delete(
                        MetFavoriteContent.CONTENT_PATH,
                        MetFavoriteContent._ID + "=?",
                        new String[] { uri.getLastPathSegment() });
                database.setTransactionSuccessful();
                break;
            case MET_RECENT_VIDEO_DIR:
                rowsDeleted = database.delete(
                        MetRecentVideoContent.CONTENT_PATH,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case MET_RECENT_VIDEO_ID:
                rowsDeleted = database.delete(
                        MetRecentVideoContent.CONTENT_PATH,
                        MetRecentVideoContent._ID + "=?",
                        new String[] { uri.getLastPathSegment() });
                database.setTransactionSuccessful();
                break;
            case MET_SEARCH_DIR:
                rowsDeleted = database.delete(
                        MetSearchContent.CONTENT_PATH,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case MET_SEARCH_ID:
                rowsDeleted = database.delete(
                        MetSearchContent.CONTENT_PATH,
                        MetSearchContent._ID + "=?",
                        new String[] { uri.getLastPathSegment() });
                database.setTransactionSuccessful();
                break;

            // Thrown inside the try, so the finally block still ends the transaction, which was
            // never marked successful. The post hook runs first with changed=false and count 0,
            // then the handler.
            default:
                final IllegalArgumentException exception = new IllegalArgumentException("Unsupported URI: " + uri);
                onPostDelete(false, rowsDeleted, uri, selection, selectionArgs);
                handleDeleteException(exception, uri, selection, selectionArgs);
                throw exception;
            }
        } finally {
            database.endTransaction();
        }
        // With zero rows deleted no notification is sent, so cursors on this URI are not told to
        // requery.
        if (rowsDeleted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
            for (Uri notifyUri : notifyUris) {
                getContext().getContentResolver().notifyChange(notifyUri, null);
            }
        }
        // Reached for every supported URI with changed=true, even when rowsDeleted is 0; the count
        // is what tells a subclass whether rows were removed.
        onPostDelete(true, rowsDeleted, uri, selection, selectionArgs);
        return rowsDeleted;
    }

    /**
     * Maps each match code to its table's MIME type: DIR codes to the vnd.android.cursor.dir type
     * and ID codes to the item type, e.g. metfavorite/9 gives
     * vnd.android.cursor.item/vnd.videocloud_database.metfavorite. Unknown URIs throw after the
     * hook runs rather than returning null.
     */
    @Override
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
        case BCC_VIDEO_DIR:
            return BccVideoContent.CONTENT_TYPE;
        case BCC_VIDEO_ID:
            return BccVideoContent.CONTENT_ITEM_TYPE;
        case BCC_PLAYLIST_DIR:
            return BccPlaylistContent.CONTENT_TYPE;
        case BCC_PLAYLIST_ID:
            return BccPlaylistContent.CONTENT_ITEM_TYPE;
        case BCC_VIDEOS_BY_PLAYLIST_DIR:
            return BccVideosByPlaylistContent.CONTENT_TYPE;
        case BCC_VIDEOS_BY_PLAYLIST_ID:
            return BccVideosByPlaylistContent.CONTENT_ITEM_TYPE;
        case BCC_CUEPOINT_DIR:
            return BccCuepointContent.CONTENT_TYPE;
        case BCC_CUEPOINT_ID:
            return BccCuepointContent.CONTENT_ITEM_TYPE;
        case MET_FAVORITE_DIR:
            return MetFavoriteContent.CONTENT_TYPE;
        case MET_FAVORITE_ID:
            return MetFavoriteContent.CONTENT_ITEM_TYPE;
        case MET_RECENT_VIDEO_DIR:
            return MetRecentVideoContent.CONTENT_TYPE;
        case MET_RECENT_VIDEO_ID:
            return MetRecentVideoContent.CONTENT_ITEM_TYPE;
        case MET_SEARCH_DIR:
            return MetSearchContent.CONTENT_TYPE;
        case MET_SEARCH_ID:
            return MetSearchContent.CONTENT_ITEM_TYPE;
        default:
            final IllegalArgumentException exception = new IllegalArgumentException("Unsupported URI: " + uri);
            handleGetTypeException(exception, uri);
            throw exception;
        }
    }

    /**
     * Inserts one row into the table named by uri and returns the new row's item URI, or null on
     * failure. DIR and ID URIs behave the same; an id in the request URI plays no part.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase database = mDatabase.getWritableDatabase();
        // Starts at -1 and is overwritten only by a successful insertOrThrow.
        long id = -1;
        Uri insertUri = null;
        try {
            database.beginTransaction();
            switch (URI_MATCHER.match(uri)) {
            case BCC_VIDEO_DIR:
            case BCC_VIDEO_ID:
                id = database.insertOrThrow(BccVideoContent.CONTENT_PATH, null, values);
                insertUri = ContentUris.withAppendedId(
                        BCC_VIDEO_CONTENT_URI,
                        id);
                // Observers are notified with the new item URI and onPostInsert(true, ...) runs
                // while the transaction is still open; the commit itself happens in the finally
                // block's endTransaction.
                getContext().getContentResolver().notifyChange(insertUri, null);
                database.setTransactionSuccessful();
                onPostInsert(true, insertUri, uri, values);
                break;
            case BCC_PLAYLIST_DIR:
            case BCC_PLAYLIST_ID:
                id = database.insertOrThrow(BccPlaylistContent.CONTENT_PATH, null, values);
                insertUri = ContentUris.withAppendedId(BCC_PLAYLIST_CONTENT_URI, id);
                getContext().getContentResolver().notifyChange(insertUri, null);
                database.setTransactionSuccessful();
                onPostInsert(true, insertUri, uri, values);
                break;
            case BCC_VIDEOS_BY_PLAYLIST_DIR:
            case BCC_VIDEOS_BY_PLAYLIST_ID:
                id = database.insertOrThrow(BccVideosByPlaylistContent.CONTENT_PATH, null, values);
                insertUri = ContentUris.withAppendedId(
                        BCC_VIDEOS_BY_PLAYLIST_CONTENT_URI,
                        id);
                getContext().getContentResolver().notifyChange(insertUri, null);
                database.setTransactionSuccessful();
                onPostInsert(true, insertUri, uri, values);
                break;
            case BCC_CUEPOINT_DIR:
            case BCC_CUEPOINT_ID:
                id = database.insertOrThrow(
                        BccCuepointContent.CONTENT_PATH,
                        null,
                        values);
                insertUri = ContentUris.withAppendedId(
                        BCC_CUEPOINT_CONTENT_URI, id);
                getContext().getContentResolver().notifyChange(insertUri, null);
                database.setTransactionSuccessful();
                onPostInsert(true, insertUri, uri, values);
                break;
            case MET_FAVORITE_DIR:
            case MET_FAVORITE_ID:
                id = database.insertOrThrow(
                        MetFavoriteContent.CONTENT_PATH,
                        null,
                        values);
                insertUri = ContentUris.withAppendedId(
                        MET_FAVORITE_CONTENT_URI, id);
                getContext().getContentResolver().notifyChange(insertUri, null);
                database.setTransactionSuccessful();
                onPostInsert(true, insertUri, uri, values);
                break;
            case MET_RECENT_VIDEO_DIR:
            case MET_RECENT_VIDEO_ID:
                id = database.insertOrThrow(
                        MetRecentVideoContent.CONTENT_PATH,
                        null,
                        values);
                insertUri = ContentUris.withAppendedId(
                        MET_RECENT_VIDEO_CONTENT_URI,
                        id);
                getContext().getContentResolver().notifyChange(insertUri, null);
                database.setTransactionSuccessful();
                onPostInsert(true, insertUri, uri, values);
                break;
            case MET_SEARCH_DIR:
            case MET_SEARCH_ID:
                id = database.insertOrThrow(
                        MetSearchContent.CONTENT_PATH,
                        null,
                        values);
                insertUri = ContentUris.withAppendedId(
                        MET_SEARCH_CONTENT_URI,
                        id);
                getContext().getContentResolver().notifyChange(insertUri, null);
                database.setTransactionSuccessful();
                onPostInsert(true, insertUri, uri, values);
                break;

            // The exception thrown here is caught by the catch (Exception) below, so an
            // unsupported URI reaches the caller as a null return, not as an exception.
            default:
                final IllegalArgumentException exception = new IllegalArgumentException("Unsupported URI: " + uri);
                onPostInsert(false, null, uri, values);
                handleInsertException(exception, uri, values);
                throw exception;
            }
        }
        catch (SQLiteConstraintException exception) {
            // Handles failures from insertOrThrow such as a duplicate key; the transaction was
            // never marked successful, so endTransaction rolls it back and the method returns
            // null.
            handleInsertException(exception, uri, values);
            insertUri = null;
        }
        catch (Exception exception) {
            // Any other exception, including the IllegalArgumentException from the default branch,
            // is passed to the handler and not rethrown, so the method returns null.
            handleInsertException(exception, uri, values);
            insertUri = null;
        }
        finally {
            // Commits if setTransactionSuccessful was reached in a case above, otherwise rolls
            // back; it runs on both the normal and the exception path.
            database.endTransaction();
        }
        // A null result means the insert failed
        if (insertUri == null) {
            onPostInsert(false, null, uri, values);
        }
        return insertUri;
    }

    /**
     * Only constructs the database helper from the provider's context; no table is read or written
     * here. Returning true reports a successful load to the framework.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        mDatabase = new VideoCloudDatabase(context);
        return true;
    }

    /**
     * Builds a SELECT with SQLiteQueryBuilder on a readable database and returns a cursor that
     * watches uri for changes.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        SQLiteDatabase database = mDatabase.getReadableDatabase();
        switch (URI_MATCHER.match(uri)) {
        // Each ID case has no break and falls through to its DIR case, so the id condition is
        // added first and the table set after. The builder ANDs this WHERE with the caller's
        // selection, so bccvideo/42 with selection "title=?" reads rows where _id=42 and title=?.
        case BCC_VIDEO_ID:
            queryBuilder.appendWhere(BccVideoContent._ID + "=" + uri.getLastPathSegment());
        case BCC_VIDEO_DIR:
            queryBuilder
                    .setTables(BccVideoContent.CONTENT_PATH);
            break;
        case BCC_PLAYLIST_ID:
            queryBuilder.appendWhere(BccPlaylistContent._ID + "=" + uri.getLastPathSegment());
        case BCC_PLAYLIST_DIR:
            queryBuilder
                    .setTables(BccPlaylistContent.CONTENT_PATH);
            break;
        case BCC_VIDEOS_BY_PLAYLIST_ID:
            queryBuilder.appendWhere(BccVideosByPlaylistContent._ID + "=" + uri.getLastPathSegment());
        case BCC_VIDEOS_BY_PLAYLIST_DIR:
            queryBuilder
                    .setTables(BccVideosByPlaylistContent.CONTENT_PATH);
            break;
        case BCC_CUEPOINT_ID:
            queryBuilder.appendWhere(BccCuepointContent._ID + "=" + uri.getLastPathSegment());
        case BCC_CUEPOINT_DIR:
            queryBuilder
                    .setTables(BccCuepointContent.CONTENT_PATH);
            break;
        case MET_FAVORITE_ID:
            queryBuilder.appendWhere(MetFavoriteContent._ID + "=" + uri.getLastPathSegment());
        case MET_FAVORITE_DIR:
            queryBuilder
                    .setTables(MetFavoriteContent.CONTENT_PATH);
            break;
        case MET_RECENT_VIDEO_ID:
            queryBuilder.appendWhere(MetRecentVideoContent._ID + "=" + uri.getLastPathSegment());
        case MET_RECENT_VIDEO_DIR:
            queryBuilder
                    .setTables(MetRecentVideoContent.CONTENT_PATH);
            break;
        case MET_SEARCH_ID:
            queryBuilder.appendWhere(MetSearchContent._ID + "=" + uri.getLastPathSegment());
        case MET_SEARCH_DIR:
            queryBuilder
                    .setTables(MetSearchContent.CONTENT_PATH);
            break;
        // Unknown URIs throw before the database is queried; the hook receives every query
        // argument first.
        default:
            final IllegalArgumentException exception = new IllegalArgumentException("Unsupported URI: " + uri);
            handleQueryException(exception, uri, projection, selection, selectionArgs, sortOrder);
            throw exception;
        }
        // groupBy and having are null; a null sortOrder leaves rows in SQLite's default order.
        Cursor cursor = queryBuilder.query(database, projection, selection,
                selectionArgs, null, null, sortOrder);
        // Registers uri on the cursor so that notifyChange calls from insert, update, delete and
        // bulkInsert reach it; a cursor on a directory URI also hears notifications sent for its
        // item URIs.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /**
     * Updates rows of the table named by uri and returns how many changed. Item URIs limit the
     * update to that _id on top of the caller's selection.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        SQLiteDatabase database = mDatabase.getWritableDatabase();
        // Stays 0 on directory URIs; item cases overwrite it with the parsed trailing number.
        long id = 0;
        int rowsUpdated = 0;
        List<Uri> notifyUris = new ArrayList<Uri>();
        try {
            database.beginTransaction();
            switch (URI_MATCHER.match(uri)) {
            // Directory URIs pass the caller's selection through; a null selection updates every
            // row in the table.
            case BCC_VIDEO_DIR:
                rowsUpdated = database.update(BccVideoContent.CONTENT_PATH,
                        values,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            // ContentUris.parseId reads the trailing number of the URI. A non-empty selection is
            // wrapped in parentheses and ANDed, e.g. bccvideo/42 with "title=?" becomes _id=42 AND
            // (title=?), while a null or empty one leaves just _id=42. selectionArgs bind only to
            // the caller's placeholders.
            case BCC_VIDEO_ID:
                id = ContentUris.parseId(uri);
                rowsUpdated = database.update(BccVideoContent.CONTENT_PATH,
                        values,
                        BccVideoContent._ID + "=" + id
                                + (!TextUtils.isEmpty(selection)
                                        ? " AND (" + selection + ")"
                                        : ""),
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
             case BCC_PLAYLIST_DIR:
                rowsUpdated = database.update(BccPlaylistContent.CONTENT_PATH,
                        values,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case BCC_PLAYLIST_ID:
                id = ContentUris.parseId(uri);
                rowsUpdated = database.update(BccPlaylistContent.CONTENT_PATH,
                        values,
                        BccPlaylistContent._ID + "=" + id
                                + (!TextUtils.isEmpty(selection)
                                        ? " AND (" + selection + ")"
                                        : ""),
                        selectionArgs);
                database.setTransactionSuccessful();
                break;

            case BCC_VIDEOS_BY_PLAYLIST_DIR:
                rowsUpdated = database.update(
                        BccVideosByPlaylistContent.CONTENT_PATH,
                        values,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case BCC_VIDEOS_BY_PLAYLIST_ID:
                id = ContentUris.parseId(uri);
                rowsUpdated = database.update(
                        BccVideosByPlaylistContent.CONTENT_PATH,
                        values,
                        BccVideosByPlaylistContent._ID + "=" + id
                                + (!TextUtils.isEmpty(selection)
                                        ? " AND (" + selection + ")"
                                        : ""),
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
              case BCC_CUEPOINT_DIR:
                rowsUpdated = database.update(BccCuepointContent.CONTENT_PATH,
                        values,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case BCC_CUEPOINT_ID:
                id = ContentUris.parseId(uri);
                rowsUpdated = database.update(BccCuepointContent.CONTENT_PATH,
                        values,
                        BccCuepointContent._ID + "=" + id
                                + (!TextUtils.isEmpty(selection)
                                        ? " AND (" + selection + ")"
                                        : ""),
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
             case MET_FAVORITE_DIR:
                rowsUpdated = database.update(MetFavoriteContent.CONTENT_PATH,
                        values,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case MET_FAVORITE_ID:
                id = ContentUris.parseId(uri);
                rowsUpdated = database.update(MetFavoriteContent.CONTENT_PATH,
                        values,
                        MetFavoriteContent._ID + "=" + id
                                + (!TextUtils.isEmpty(selection)
                                        ? " AND (" + selection + ")"
                                        : ""),
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
             case MET_RECENT_VIDEO_DIR:
                rowsUpdated = database.update(MetRecentVideoContent.CONTENT_PATH,
                        values,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case MET_RECENT_VIDEO_ID:
                id = ContentUris.parseId(uri);
                rowsUpdated = database.update(MetRecentVideoContent.CONTENT_PATH,
                        values,
                        MetRecentVideoContent._ID + "=" + id
                                + (!TextUtils.isEmpty(selection)
                                        ? " AND (" + selection + ")"
                                        : ""),
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case MET_SEARCH_DIR:
                rowsUpdated = database.update(MetSearchContent.CONTENT_PATH,
                        values,
                        selection,
                        selectionArgs);
                database.setTransactionSuccessful();
                break;
            case MET_SEARCH_ID:
                id = ContentUris.parseId(uri);
                rowsUpdated = database.update(MetSearchContent.CONTENT_PATH,
                        values,
                        MetSearchContent._ID + "=" + id
                                + (!TextUtils.isEmpty(selection)
                                        ? " AND (" + selection + ")"
                                        : ""),
                        selectionArgs);
                database.setTransactionSuccessful();
                break;

            // Thrown inside the try, so the finally block ends the unmarked transaction; the post
            // hook runs first with changed=false and count 0.
            default:
                final IllegalArgumentException exception = new IllegalArgumentException("Unsupported URI: " + uri);
                onPostUpdate(false, rowsUpdated, uri, values, selection, selectionArgs);
                handleUpdateException(exception, uri, values, selection, selectionArgs);
                throw exception;
            }
        } finally {
            // Exceptions from a database update reach the caller after this rollback; only the
            // unsupported-URI path calls handleUpdateException.
            database.endTransaction();
        }
        // With zero rows updated no notification is sent, so cursors on this URI are not told to
        // requery.
        if (rowsUpdated > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
            for (Uri notifyUri : notifyUris) {
                getContext().getContentResolver().notifyChange(notifyUri, null);
            }
        }
        // Reached for every supported URI with changed=true, even when rowsUpdated is 0.
        onPostUpdate(true, rowsUpdated, uri, values, selection, selectionArgs);
        return rowsUpdated;
    }

    /**
     * Called once for each row that fails in bulkInsert, with the whole values array, and once for
     * an unsupported URI before the exception is thrown; after a row failure the loop goes on to
     * the next row.
     */
    protected void handleBulkInsertException(Exception exception, Uri uri, ContentValues[] valuesArray) {
        // Do nothing by default
        ;
    }

    /**
     * Called by delete only for an unsupported URI, just before the IllegalArgumentException is
     * thrown; database errors during a delete do not reach it.
     */
    protected void handleDeleteException(Exception exception, Uri uri, String selection,
            String[] selectionArgs) {
        // Do nothing by default
        ;
    }

    /**
     * Called by getType for an unsupported URI just before it throws.
     */
    protected void handleGetTypeException(Exception exception, Uri uri) {
        // Do nothing by default
        ;
    }

    /**
     * Called by insert for an unsupported URI and for every exception caught around the insert;
     * insert then returns null instead of rethrowing.
     */
    protected void handleInsertException(Exception exception, Uri uri, ContentValues values) {
        // Do nothing by default
        ;
    }

    /**
     * Called by query only for an unsupported URI, with all the query arguments, just before it
     * throws.
     */
    protected void handleQueryException(Exception exception, Uri uri, String[] projection,
            String selection, String[] selectionArgs, String sortOrder) {
        // Do nothing by default
        ;
    }

    /**
     * Called by update only for an unsupported URI, just before the IllegalArgumentException is
     * thrown.
     */
    protected void handleUpdateException(Exception exception, Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        // Do nothing by default
        ;
    }

    /**
     * changed is true only when inserted > 0, and the call comes after the transaction has ended;
     * an unsupported URI calls it first with false and 0.
     */
    protected void onPostBulkInsert(boolean changed, int inserted, Uri uri,
            ContentValues[] valuesArray) {
        // Do nothing by default
        ;
    }

    /**
     * changed is false only for an unsupported URI; every completed delete passes true with the
     * actual count, which may be 0.
     */
    protected void onPostDelete(boolean changed, int count, Uri uri, String selection,
            String[] selectionArgs) {
        // Do nothing by default
        ;
    }

    /**
     * Receives true and the new item URI from inside the still-open transaction on success, and
     * false with null after any failure.
     */
    protected void onPostInsert(boolean changed, Uri insertUri, Uri uri, ContentValues values) {
        // Do nothing by default
        ;
    }

    /**
     * changed is false only for an unsupported URI; every completed update passes true with the
     * count of rows updated, which may be 0.
     */
    protected void onPostUpdate(boolean changed, int count, Uri uri, ContentValues values,
            String selection, String[] selectionArgs) {
        // Do nothing by default
        ;
    }
}
