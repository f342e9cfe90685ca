/*
 * Wraps one ContentResolver query in a fluent builder. The with* setters only store parts on the
 * instance, and each terminal call (visitAll, toList, first) rebuilds the uri from the base uri
 * plus joins, group-by and limit, runs the query and closes the cursor. Any exception is logged
 * and swallowed, so callers get an empty visit, an empty list or null instead of an error. The
 * builder stays mutable, and every terminal call issues a fresh query with the current settings.
 */
package com.bellenor.model.queries;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bellenor.model.providers.DataContract;
import com.bellenor.utils.Logger;

import java.util.ArrayList;

public class RawQuery {

    private final Uri baseUri;

    private final ContentResolver resolver;
    private String pathSegment;
    private String pathSuffix;
    /**
     * The default of -1 leaves the uri without a limit; withLimit(0) has the same effect.
     */
    private int limit = -1;
    private String sortOrder;
    private String[] projection;
    private String selection;
    private String[] selectionArgs;

    public RawQuery(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.baseUri = uri;
    }

    /**
     * Applies the decorations in a fixed order: joins from the path segment, then group-by from
     * the suffix, then the limit; a null or empty string skips its step.
     */
    private Uri buildUri() {
        Uri resultUri = baseUri;
        if (!TextUtils.isEmpty(pathSegment)) {
            resultUri = DataContract.withJoins(resultUri, pathSegment);
        }
        if (!TextUtils.isEmpty(pathSuffix)) {
            resultUri = DataContract.groupBy(resultUri, pathSuffix);
        }
        // only a positive limit is applied
        if (limit > 0) {
            resultUri = DataContract.withLimit(resultUri, limit);
        }
        return resultUri;
    }

    public RawQuery withPathSegment(String pathSegment) {
        this.pathSegment = pathSegment;
        return this;
    }

    public void visitAll(CursorVisitor cursorVisitor) {
        try {
            // try-with-resources closes the cursor even when the visitor throws; that exception
            // then reaches the outer catch and is only logged.
            try (Cursor cursor = resolver.query(buildUri(), projection, selection, selectionArgs, sortOrder)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        cursorVisitor.visit(cursor);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public <T> ArrayList<T> toList(CursorParser<T> cursorParser) {
        ArrayList<T> resultList = new ArrayList<>();
        try {
            try (Cursor cursor = resolver.query(buildUri(), projection, selection, selectionArgs, sortOrder)) {
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        resultList.add(cursorParser.parse(cursor));
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return resultList;
    }

    /**
     * Only the first row is parsed, but the query itself is not limited unless withLimit was
     * called; the result is null when there is no cursor, no row or an error.
     */
    public <T> T first(CursorParser<T> cursorParser) {
        try {
            try (Cursor cursor = resolver.query(buildUri(), projection, selection, selectionArgs, sortOrder)) {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        return cursorParser.parse(cursor);
                    }
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
        return null;
    }

    public RawQuery withPathSuffix(String suffix) {
        this.pathSuffix = suffix;
        return this;
    }

    public RawQuery withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public RawQuery withSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
        return this;
    }

    public RawQuery withProjection(String[] projection) {
        this.projection = projection;
        return this;
    }

    public RawQuery withSelection(String selection) {
        this.selection = selection;
        return this;
    }

    public RawQuery withSelectionArgs(String[] selectionArgs) {
        this.selectionArgs = selectionArgs;
        return this;
    }

    public interface CursorVisitor {
        void visit(Cursor cursor);
    }

    public interface CursorParser<T> {
        T parse(Cursor cursor);
    }
}
