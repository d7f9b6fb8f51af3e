// Stand-in for EasyPhotos (com.github.HuanTanSheng:EasyPhotos, not served here). The album has no
// screen: it hands back the newest pictures of the device's MediaStore, up to the count asked.
package com.huantansheng.easyphotos;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/**
 * No album opens here: start() answers at once with up to count of the newest MediaStore images
 * and ignores the camera, puzzle and file provider settings, whereas EasyPhotos lets the user pick
 * in an album screen.
 */
public final class EasyPhotos {

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment);
    }

    public static final class AlbumBuilder {
        private final Fragment fragment;
        private int count = 1;

        AlbumBuilder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AlbumBuilder setFileProviderAuthority(String authority) {
            return this;
        }

        public AlbumBuilder setPuzzleMenu(boolean show) {
            return this;
        }

        /** No preselection here: the result is always the newest pictures. */
        public AlbumBuilder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
            return this;
        }

        public AlbumBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public void start(SelectCallback callback) {
            ArrayList<Photo> photos = new ArrayList<>();
            Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
            try (Cursor cursor = fragment.requireContext().getContentResolver().query(
                    images, columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                while (cursor != null && photos.size() < count && cursor.moveToNext()) {
                    Uri uri = ContentUris.withAppendedId(images, cursor.getLong(0));
                    photos.add(new Photo(cursor.getString(1), uri, cursor.getString(2)));
                }
            }
            if (photos.isEmpty()) {
                callback.onCancel();
            } else {
                callback.onResult(photos, false);
            }
        }
    }
}
