package com.mob.tools.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

/** Stand-in for the host framework's resource helper. */
public class ResHelper {

	/**
	 * The image's content URI in the media store, adding a copy of the file there when it isn't
	 * listed; null when that fails.
	 */
	public static Uri pathToContentUri(Context context, String path) {
		Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		try (Cursor cursor = context.getContentResolver().query(images, new String[] {MediaStore.Images.Media._ID},
				MediaStore.Images.Media.DATA + "=?", new String[] {path}, null)) {
			if (cursor != null && cursor.moveToFirst()) {
				return ContentUris.withAppendedId(images, cursor.getLong(0));
			}
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(path).getName());
			Uri uri = context.getContentResolver().insert(images, values);
			try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
				Files.copy(new File(path).toPath(), out);
			}
			return uri;
		} catch (Exception e) {
			return null;
		}
	}
}
