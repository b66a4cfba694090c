/*
 * Turns a file-scheme image URI taken from an intent into a MediaStore content URI by finding the
 * external image row whose DATA column equals the decoded path. Any other scheme, a null path, or
 * a path with no matching row returns the intent's URI unchanged.
 */
package com.velnora.lewaimai.shop.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class URIUtil {
	public static Uri geturi(Intent intent, Context context) {
		Uri uri = intent.getData();
		if (uri.getScheme().equals("file")) {
			String path = uri.getEncodedPath();
			if (path != null) {
				path = Uri.decode(path);
				ContentResolver cr = context.getContentResolver();
				StringBuffer buff = new StringBuffer();
				buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
				// Only the _ID column is fetched, and the path is bound as a selection argument so
				// it is compared as a literal value.
				Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.ImageColumns._ID }, buff.toString(), new String[] { path }, null);
				int index = 0;
				int dataIdx = 0;
				// If several rows match, the last row's id is the one kept.
				for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
					index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
					index = cur.getInt(index);
					dataIdx = index;
				}
				cur.close();
				// An id of 0 counts as no match, so the file URI is returned.
				if (dataIdx != 0) {
					uri = Uri.parse("content://media/external/images/media/" + dataIdx);
					if (uri != null) {
						return uri;
					}
				}
			}
		}
		return uri;
	}
}
