/*
 * Extends an inherited content provider with extra URI routes over the bccvideo,
 * bccvideosbyplaylist, bcccuepoint, metfavorite and metrecentvideo tables. A static block builds
 * public URIs and registers path patterns with the shared URI_MATCHER. getType, query, update,
 * bulkInsert and delete each switch on the matched code and pass any code they don't handle to the
 * superclass. Queries build WHERE clauses from trailing path segments and attach a notification
 * URI to the result. Writes notify their own URI and then run the onPost hooks, which also notify
 * the playlist and preview-or-recent URIs when videos or recent videos change.
 */
package org.selrabex.data.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import timber.log.Timber;

import java.util.List;

import org.selrabex.R;
import org.selrabex.data.ExtendedVideoCloudDatabase;
import org.selrabex.data.database.table.BccVideoTable;
import org.selrabex.AppConfig;

public class ExtendedVideoCloudProvider extends VideoCloudProvider {
    /**
     * Public entry points built in the static block; the playlist-videos, cue-point, by-id and
     * favorite-by-video URIs are registered with a numeric "#" segment, so callers must append an
     * id before using them.
     */
    public static final Uri BCC_VIDEOS_IN_PLAYLIST_URI;
    public static final Uri BCC_CUEPOINTS_IN_VIDEO_URI;
    public static final Uri BCC_VIDEO_BY_BCID_URI;
    public static final Uri BCC_VIDEOS_IN_FAVORITES_URI;
    public static final Uri BCC_FAVORITE_BY_VIDEO_ID_URI;
    public static final Uri MET_PREVIEW_OR_RECENT_URI;
    public static final Uri BCC_VIDEOS_WITH_FEATURED_ROW_URI;


    /**
     * Match codes for the patterns registered below; every switch in this class compares the
     * matcher result against these and the inherited codes.
     */
    private static final int BCC_PLAYLIST_VIDEOS = 14;
    private static final int BCC_VIDEO_CUEPOINTS = 15;
    private static final int BCC_VIDEO_BY_BCID = 16;
    private static final int BCC_VIDEOS_IN_FAVORITES = 17;
    private static final int BCC_VIDEOS_IN_RECENTS = 18;
    private static final int BCC_FAVORITE_BY_REF_ID = 19;
    private static final int BCC_FAVORITE_BY_VIDEO_ID = 20;
    private static final int MET_PREVIEW_OR_RECENT = 21;
    private static final int MET_RECENT_BY_VIDEO_ID = 22;
    private static final int BCC_VIDEO_CUEPOINT_BY_TIME = 23;
    private static final int BCC_VIDEOS_WITH_FEATURED = 24;
    /**
     * String.format templates filled with table and column names, e.g. "reference_id",
     * "video_reference_id", "metfavorite" gives reference_id in (select video_reference_id from
     * metfavorite).
     */
    private static final String BCC_VIDEOS_IN_FAVS_RECENTS_QUERY = "%s in (select %s from %s)";
    /**
     * Filled as video_id = "42" AND time <= 9000, picking cue points of one video at or before a
     * time.
     */
    private static final String BCC_CUEPOINT_BY_VIDEO_AND_TIME = "%s = \"%s\" AND %s <= %s";
    private static final String MET_FAVORITE_BY_VIDEO_ID_QUERY =
        "select * from %s where %s=(select %s from %s where %s=\"%s\")";
    /**
     * Filled as SELECT cols FROM bccvideo JOIN metrecentvideo ON bccvideo.reference_id =
     * metrecentvideo.video_reference_id ORDER BY metrecentvideo.position_in_list ASC.
     */
    private static final String MET_RECENTLY_WATCHED_QUERY =
        "SELECT %s FROM %s JOIN %s ON %s.%s = %s.%s ORDER BY %s.%s ASC";
    private static final String TABLE_JOIN = "%s JOIN %s ON %s.%s = %s.%s";
    /**
     * Filled as video_reference_id = (SELECT reference_id from bccvideo where id="42"), turning a
     * bccvideo id into its recent-video row.
     */
    private static final String MET_RECENTLY_WATCHED_BY_VIDEO_QUERY =  "%s = (SELECT %s from %s where %s=\"%s\")";

    /**
     * Path segments shared by the public URIs and the matcher patterns; changing one changes both,
     * keeping them in step.
     */
    private static final String CUE_POINTS = "cue_points";
    private static final String VIDEO_BY_BCID = "video_by_brightcove_id";
    private static final String FAVORITE_VIDEOS = "favorite_videos";
    private static final String RECENT_VIDEOS = "recent_videos";
    private static final String FAVORITE_BY_REF_ID = "favorite_by_ref_id";
    private static final String FAVORITE_BY_VIDEO_ID = "favorite_by_video_id";
    private static final String PLAYLIST_VIDEOS = "playlist_videos";
    private static final String PREVIEW_OR_RECENT = "preview_or_recent";
    private static final String VIDEO_WITH_FEATURED = "video_with_featured";


    static {
        // Each URI appends one segment to a base content URI taken from the superclass.
        BCC_VIDEOS_IN_PLAYLIST_URI = BCC_PLAYLIST_CONTENT_URI.buildUpon()
                .appendPath(PLAYLIST_VIDEOS).build();
        BCC_CUEPOINTS_IN_VIDEO_URI = BCC_VIDEO_CONTENT_URI.buildUpon()
                .appendPath(CUE_POINTS).build();
        BCC_VIDEO_BY_BCID_URI = BCC_VIDEO_CONTENT_URI.buildUpon().
                appendPath(VIDEO_BY_BCID).build();
        BCC_VIDEOS_IN_FAVORITES_URI = BCC_VIDEO_CONTENT_URI.buildUpon().
                appendPath(FAVORITE_VIDEOS).build();
        BCC_FAVORITE_BY_VIDEO_ID_URI = MET_FAVORITE_CONTENT_URI.buildUpon().
                appendPath(FAVORITE_BY_VIDEO_ID).build();
        MET_PREVIEW_OR_RECENT_URI = BCC_VIDEO_CONTENT_URI.buildUpon()
                .appendPath(PREVIEW_OR_RECENT).build();
        BCC_VIDEOS_WITH_FEATURED_ROW_URI = BCC_VIDEO_CONTENT_URI.buildUpon()
                .appendPath(VIDEO_WITH_FEATURED).build();

        // In UriMatcher a "#" matches only a segment of digits, so ids and times in these paths
        // must be numeric.
        URI_MATCHER.addURI(AUTHORITY, "bccplaylist/" + PLAYLIST_VIDEOS + "/#", BCC_PLAYLIST_VIDEOS);
        URI_MATCHER.addURI(AUTHORITY, "bccvideo/" + CUE_POINTS + "/#", BCC_VIDEO_CUEPOINTS);
        // Two numeric segments: the video id first, then the time; query reads them from the end
        // of the path.
        URI_MATCHER.addURI(AUTHORITY, "bccvideo/" + CUE_POINTS + "/#/#", BCC_VIDEO_CUEPOINT_BY_TIME);
        URI_MATCHER.addURI(AUTHORITY, "bccvideo/" + VIDEO_BY_BCID + "/#", BCC_VIDEO_BY_BCID);
        URI_MATCHER.addURI(AUTHORITY, "bccvideo/" + FAVORITE_VIDEOS + "/", BCC_VIDEOS_IN_FAVORITES);
        URI_MATCHER.addURI(AUTHORITY, "bccvideo/" + RECENT_VIDEOS  + "/", BCC_VIDEOS_IN_RECENTS);
        URI_MATCHER.addURI(AUTHORITY, "metfavorite/" + FAVORITE_BY_REF_ID + "/#", BCC_FAVORITE_BY_REF_ID);
        URI_MATCHER.addURI(AUTHORITY, "metfavorite/" + FAVORITE_BY_VIDEO_ID + "/#", BCC_FAVORITE_BY_VIDEO_ID);
        // This pattern has no id segment, so getLastPathSegment on a matching URI yields
        // "preview_or_recent".
        URI_MATCHER.addURI(AUTHORITY, "bccvideo/" + PREVIEW_OR_RECENT, MET_PREVIEW_OR_RECENT);
        // RECENT_VIDEOS is registered twice: the bare path lists recents, and with a numeric id it
        // selects one video's recent row.
        URI_MATCHER.addURI(AUTHORITY, "bccvideo/" + RECENT_VIDEOS + "/#", MET_RECENT_BY_VIDEO_ID);
        URI_MATCHER.addURI(AUTHORITY, "bccvideo/" + VIDEO_WITH_FEATURED, BCC_VIDEOS_WITH_FEATURED);
    }


    /**
     * Only logs the message and URI; nothing is rethrown, so bulkInsert skips the failing row and
     * carries on with the rest.
     */
    @Override
    protected void handleBulkInsertException(Exception e, Uri uri, ContentValues[] valuesArray) {
        Timber.e("Error on bulk insert: %s", e.getLocalizedMessage());
        Timber.e("URI: %s", uri.toString());
    }

    @Override
    protected void handleInsertException(Exception e, Uri uri, ContentValues values) {
        Timber.e("Error on insert/update: %s", e.getLocalizedMessage());
        Timber.e("URI: %s", uri.toString());
    }

    /**
     * After a successful write, video changes notify the playlist URI and then fall through to
     * also notify the preview-or-recent URI; recent-video changes notify only the latter. Other
     * codes and failed writes notify nothing here.
     */
    private void notifyUriChanges(boolean successful, Uri uri) {
        if (successful) {
            switch (URI_MATCHER.match(uri)) {
                case BCC_VIDEO_DIR:
                case BCC_VIDEO_ID:
                    getContext().getContentResolver().notifyChange(BCC_PLAYLIST_CONTENT_URI, null);
                    // fall through
                case MET_RECENT_VIDEO_DIR:
                case MET_RECENT_VIDEO_ID:
                    getContext().getContentResolver().notifyChange(MET_PREVIEW_OR_RECENT_URI, null);
                    break;
            }

        }
    }

    @Override
    protected void onPostDelete(boolean successful, int affectedRows, Uri uri,
                                String selection, String[] selectionArgs) {
        notifyUriChanges(successful, uri);
    }
    /**
     * Matches on originalUri, the URI the caller passed, rather than the URI of the inserted row.
     */
    @Override
    protected void onPostInsert(boolean successful, Uri newUri, Uri originalUri, ContentValues values) {
        notifyUriChanges(successful, originalUri);
    }

    @Override
    protected void onPostUpdate(boolean successful, int affectedRows, Uri uri, ContentValues values,
                                String selection, String[] selectionArgs) {
        notifyUriChanges(successful, uri);
    }

    @Override
    protected void onPostBulkInsert(boolean successful, int affectedRows, Uri uri, ContentValues[] valuesArray) {
        notifyUriChanges(successful, uri);
    }

    @Override
    public boolean onCreate() {
        // Replaces the inherited mDatabase with the extended database so every handler below reads
        // and writes its tables.
        mDatabase = new ExtendedVideoCloudDatabase(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Every list-style route, including the single lookup by id, reports the video directory
        // type.
        switch (URI_MATCHER.match(uri)) {
            case BCC_PLAYLIST_VIDEOS:
            case BCC_VIDEOS_IN_FAVORITES:
            case BCC_VIDEOS_IN_RECENTS:
            case BCC_VIDEO_BY_BCID:
            case MET_PREVIEW_OR_RECENT:
            case BCC_VIDEOS_WITH_FEATURED:
                return BccVideoContent.CONTENT_TYPE;
            case BCC_VIDEO_CUEPOINTS:
            case BCC_VIDEO_CUEPOINT_BY_TIME:
                return BccCuepointContent.CONTENT_TYPE;
            case BCC_FAVORITE_BY_REF_ID:
            case BCC_FAVORITE_BY_VIDEO_ID:
                return MetFavoriteContent.CONTENT_TYPE;
            case MET_RECENT_BY_VIDEO_ID:
                return MetRecentVideoContent.CONTENT_TYPE;
            default:
                return super.getType(uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        Cursor results;
        SQLiteDatabase db = mDatabase.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        // Starts with the caller's order; some cases below substitute their own.
        String orderBy = sortOrder;
        String tables = null;
        switch (URI_MATCHER.match(uri)) {
            case BCC_PLAYLIST_VIDEOS:
                // Joins bccvideo.id = bccvideosbyplaylist.video_id; for .../playlist_videos/7 the
                // filter becomes playlist_id = 7.
                tables = String.format(TABLE_JOIN, "bccvideo", "bccvideosbyplaylist", "bccvideo",
                        "id", "bccvideosbyplaylist", "video_id");
                String playlistId = "playlist_id = " + uri.getLastPathSegment();
                queryBuilder.appendWhere(playlistId);

                if (TextUtils.isEmpty(sortOrder)) {
                    orderBy = "position_in_playlist ASC";
                }
                break;
            case BCC_VIDEO_ID:
                // appendWhere concatenates with no separator, so the trailing AND joins this
                // filter to the one the fall-through adds, giving _id=5 AND mobile_access IS NOT
                // "false".
                queryBuilder.appendWhere("_id=" + uri.getLastPathSegment() + " AND ");
                // fall through
            case BCC_VIDEO_DIR:
                tables = "bccvideo";
                // Hides rows whose mobile_access is false; IS NOT, unlike !=, also keeps rows
                // where it is NULL.
                queryBuilder.appendWhere("mobile_access IS NOT \"false\"");
                break;
            case BCC_VIDEOS_IN_FAVORITES:
                tables = "bccvideo";
                // Keeps only videos whose reference_id appears among the favorites'
                // video_reference_id values.
                queryBuilder.appendWhere(
                        String.format(BCC_VIDEOS_IN_FAVS_RECENTS_QUERY, "reference_id",
                                "video_reference_id", "metfavorite"));
                break;
            case  BCC_VIDEOS_IN_RECENTS:
                tables = "bccvideo";
                queryBuilder.appendWhere(
                        String.format(BCC_VIDEOS_IN_FAVS_RECENTS_QUERY, "reference_id",
                                "video_reference_id", "metrecentvideo"));
                break;
            case BCC_VIDEO_CUEPOINTS:
                tables = "bcccuepoint";
                // The id is quoted, so it is compared as text against video_id.
                queryBuilder.appendWhere("video_id=\"" + uri.getLastPathSegment() + "\"");
                break;
            case BCC_VIDEO_CUEPOINT_BY_TIME:
                tables = "bcccuepoint";
                // For .../cue_points/42/9000, size-2 gives "42" (video id) and size-1 gives "9000"
                // (time).
                List<String> segments = uri.getPathSegments();
                queryBuilder.appendWhere(String.format(BCC_CUEPOINT_BY_VIDEO_AND_TIME, "video_id",
                        segments.get(segments.size() - 2), "time", segments.get(segments.size() - 1)));
                // The LIMIT rides in the sort argument, so at most one row comes back: the latest
                // cue point at or before the time. Any caller sort order is replaced.
                orderBy = "time desc LIMIT 1";
                break;
            case BCC_VIDEO_BY_BCID:
                tables = "bccvideo";
                queryBuilder.appendWhere("id=\"" + uri.getLastPathSegment() + "\"");
                break;
            case MET_RECENT_BY_VIDEO_ID:
                tables = "metrecentvideo";
                // Maps the bccvideo id in the path to its reference_id through a subquery, then
                // selects the recent row with that reference.
                queryBuilder.appendWhere(String.format(MET_RECENTLY_WATCHED_BY_VIDEO_QUERY, "video_reference_id",
                        "reference_id", "bccvideo", "id", uri.getLastPathSegment()));
                break;
            case BCC_FAVORITE_BY_REF_ID:
                tables = "metfavorite";
                queryBuilder.appendWhere("video_reference_id=\"" + uri.getLastPathSegment() + "\"");
                break;
            case BCC_FAVORITE_BY_VIDEO_ID:
                // Runs as a raw query, so the projection, selection and sort order passed in are
                // not applied.
                String query  = String.format(MET_FAVORITE_BY_VIDEO_ID_QUERY, "metfavorite", "video_reference_id",
                        "reference_id", "bccvideo", "id", uri.getLastPathSegment());
                results = db.rawQuery(query, null);
                results.setNotificationUri(getContext().getContentResolver(), uri);
                return results;
            case MET_PREVIEW_OR_RECENT:
                // Subscribers get recently watched videos. Each bccvideo column is prefixed with
                // its table so joined names can't clash, then seconds_watched is added, e.g.
                // "bccvideo.id, bccvideo.name, metrecentvideo.seconds_watched". The caller's
                // projection and selection are ignored.
                if (AppConfig.getInstance().hasSubscription()) {
                    StringBuilder columns = new StringBuilder();
                    for (int i = 0; i < BccVideoTable.ALL_COLUMNS.length; i++) {
                        if (i > 0) {
                            columns.append(", ");
                        }
                        columns.append("bccvideo").append(".").append(BccVideoTable.ALL_COLUMNS[i]);
                    }
                    String metRecentColumns = "metrecentvideo" + "." + "seconds_watched";
                    columns.append(", ").append(metRecentColumns);
                    query = String.format(MET_RECENTLY_WATCHED_QUERY, columns.toString(), "bccvideo",
                            "metrecentvideo", "bccvideo", "reference_id",
                            "metrecentvideo", "video_reference_id",
                            "metrecentvideo", "position_in_list");
                    results = db.rawQuery(query, null);
                    results.setNotificationUri(getContext().getContentResolver(), uri);
                    return results;
                }
                // Other users get the free-previews playlist; its id comes from a string resource,
                // reusing the query variable, and the last path segment is used only when the
                // resource is empty.
                query = getContext().getString(R.string.home_free_previews_playlist);
                tables = String.format(TABLE_JOIN, "bccvideo", "bccvideosbyplaylist", "bccvideo",
                        "id", "bccvideosbyplaylist", "video_id");
                queryBuilder.appendWhere("playlist_id = "
                        + (TextUtils.isEmpty(query) ? uri.getLastPathSegment() : query));
                if (TextUtils.isEmpty(sortOrder)) {
                    orderBy = "position_in_playlist ASC";
                }
                break;
            case BCC_VIDEOS_WITH_FEATURED:
                // Prepend a header row, holding the column names, ahead of the video rows
                // for the featured row.
                tables = "bccvideo";
                // The header row holds the column names themselves as values, so the merged
                // cursor's first row is that header and the video rows follow from position 1.
                String[] columns = projection != null ? projection : BccVideoTable.ALL_COLUMNS;
                Cursor featuredCursor = new MatrixCursor(columns, 1);
                ((MatrixCursor) featuredCursor).addRow(columns);
                // Tables are set here because this case returns before the shared code after the
                // switch.
                queryBuilder.setTables(tables);
                queryBuilder.appendWhere("mobile_access IS NOT \"false\"");
                results = queryBuilder.query(db, projection, selection, selectionArgs, null, null, orderBy);
                results.setNotificationUri(getContext().getContentResolver(), uri);
                return new MergeCursor(new Cursor[]{featuredCursor, results});
            default:
                return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
        // Every case that breaks out of the switch sets tables, so this guard only protects the
        // call from a null value.
        if (tables != null) {
            queryBuilder.setTables(tables);
        }
        // The caller's selection is ANDed with the appended filters; the notification URI lets
        // loaders requery when that URI is notified.
        results = queryBuilder.query(db, projection, selection, selectionArgs, null, null, orderBy);
        results.setNotificationUri(getContext().getContentResolver(), uri);
        return results;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        int affectedRows;
        switch (URI_MATCHER.match(uri)) {
            // Only single-video updates are handled here; everything else goes to the superclass.
            case BCC_VIDEO_ID:
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                db.beginTransaction();
                try {
                    // parseId reads the last segment as a long and throws NumberFormatException
                    // when it is not numeric.
                    long videoId = ContentUris.parseId(uri);
                    // Matches on the id column, not _id, and wraps any caller filter:
                    // .../bccvideo/42 with "title=?" becomes id=42 AND (title=?).
                    affectedRows = db.update("bccvideo", values, "id=" + videoId
                            + (TextUtils.isEmpty(where) ? "" : " AND (" + where + ")"), whereArgs);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Notifies the exact URI only when rows changed; onPostUpdate then notifies the
                // playlist and preview URIs.
                if (affectedRows > 0) {
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                break;
            default:
                return super.update(uri, values, where, whereArgs);
        }
        onPostUpdate(true, affectedRows, uri, values, where, whereArgs);
        return affectedRows;

    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        switch (URI_MATCHER.match(uri)) {
            case BCC_VIDEO_DIR:
            case BCC_VIDEO_ID:
                SQLiteDatabase db = mDatabase.getWritableDatabase();
                db.beginTransaction();
                int count = 0;
                boolean successful;
                // Each row is inserted first; a constraint violation, such as an id that already
                // exists, falls back to updating that id through update with the same URI, so
                // which update path runs depends on that URI's match code.
                for (ContentValues values : valuesArray) {
                    String videoId = values.getAsString("id");
                    try {
                        db.insertOrThrow("bccvideo", null, values);
                        count++;
                    } catch (SQLiteConstraintException e) {
                        try {
                            int affectedRows = update(uri, values, "id=?",
                                    new String[]{videoId});
                            // When the update touches nothing the original constraint exception is
                            // rethrown; being an SQLException, it lands in the inner catch and is
                            // logged, skipping the row.
                            if (affectedRows > 0) {
                                count += affectedRows;
                            } else {
                                throw e;
                            }
                        } catch (SQLException updateException) {
                            handleBulkInsertException(updateException, uri, valuesArray);
                        }
                    } catch (SQLException e) {
                        handleBulkInsertException(e, uri, valuesArray);
                    }
                }
                // Regardless of if any exceptions occurred we want to mark this transaction as
                // successful if we added or updated any rows
                if ((successful = count > 0)) {
                    db.setTransactionSuccessful();
                    getContext().getContentResolver().notifyChange(uri, null);
                }
                db.endTransaction();
                // Passes the same success flag on, so playlist and preview notifications follow
                // only a committed batch.
                onPostBulkInsert(successful, count, uri, valuesArray);
                return count;
            default:
                return super.bulkInsert(uri, valuesArray);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int affectedRows = 0;
        SQLiteDatabase db = mDatabase.getWritableDatabase();
        String tableName = null;
        switch (URI_MATCHER.match(uri)) {
            // Deletes all cue points for the video id in the path; the caller's selection and
            // arguments are not applied.
            case BCC_VIDEO_CUEPOINTS:
                try {
                    db.beginTransaction();
                    tableName = "bcccuepoint";
                    String videoId = uri.getLastPathSegment();
                    affectedRows = db.delete(tableName, "video_id=?", new String[]{videoId});
                    db.setTransactionSuccessful();
                    // The break leaves the try, so finally commits the transaction before the code
                    // after the switch runs.
                    break;
                } finally {
                    db.endTransaction();
                }
            default:
                return super.delete(uri, selection, selectionArgs);
        }
        // Notifies only when something was deleted; onPostDelete adds nothing for cue-point URIs
        // since notifyUriChanges has no case for them.
        if (affectedRows > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        onPostDelete(true, affectedRows, uri, selection, selectionArgs);
        return affectedRows;
    }
}
