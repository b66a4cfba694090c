/*
 * Tries the direct cases first, and a file uri gives its path at once. A document uri from the
 * media provider becomes an id lookup in the external images table, and one from the downloads
 * provider becomes a lookup of its public downloads row. Any other uri, and any downloads id that
 * is not a number, is queried for its DATA column as it stands; an empty result gives null.
 */
package com.velnora.lewaimai.shop.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * The file path of a picture the user picked from the gallery or a file manager.
 */
public class PictureHelper {
    private PictureHelper() {
    }

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                // Media document ids have the form "type:id", and the part after the colon is the
                // images row id ("image:42" gives "42"). With no colon, indexOf returns -1, so the
                // whole id is kept.
                String id = documentId.substring(documentId.indexOf(':') + 1);
                return dataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                if (documentId.startsWith("raw:")) {
                    // A "raw:" id carries the file path itself after the four-character prefix.
                    return documentId.substring(4);
                }
                try {
                    Uri download = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId));
                    return dataColumn(context, download, null, null);
                } catch (NumberFormatException e) {
                    // not a numeric id; query the document uri itself below
                }
            }
        }
        return dataColumn(context, uri, null, null);
    }

    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws when the provider lacks a DATA column; nothing here
                // catches it, so the exception reaches the caller.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        return null;
    }
}
