package com.velnora.lewaimai.shop.util.picutils;

/**
 * Shows the urls of the "imgs" extra, or without it the pictures picked for the shop (Bimp.bmp),
 * which can then be deleted from the pick.
 */
public class PhotoActivity extends PhotoActivity3 {

    @Override
    protected void loadPhotos() {
        // With "imgs", the parent has loaded the urls; without it, the shared bitmaps are shown.
        super.loadPhotos();
        if (!getIntent().hasExtra("imgs")) {
            photos.addAll(Bimp.bmp);
        }
    }

    @Override
    protected boolean canDelete() {
        return !getIntent().hasExtra("imgs");
    }

    @Override
    protected void deletePhoto(int position) {
        Bimp.bmp.remove(position);
        // bmp and drr share the index, but drr may be shorter, hence the size check.
        if (position < Bimp.drr.size()) {
            Bimp.drr.remove(position);
        }
        // The pictures before max are the decoded ones; one fewer of them remains.
        if (position < Bimp.max) {
            Bimp.max--;
        }
    }
}
