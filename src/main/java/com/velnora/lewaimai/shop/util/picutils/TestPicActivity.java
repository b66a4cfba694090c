package com.velnora.lewaimai.shop.util.picutils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.velnora.lewaimai.shop.util.ImageUtil;

/**
 * Picks a picture from the phone's albums for the add-picture screens: it opens the system's
 * picture chooser and adds the chosen picture's path to Bimp.drr, which the calling screen shows
 * when it comes back.
 */
public class TestPicActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the chooser was already launched and its result is still due. Launching
        // again would open a second chooser.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            // When no app can pick a picture, the screen closes with nothing added.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty pick adds nothing; the screen finishes either way.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = ImageUtil.getRealPathFromURI(this, data.getData());
            // Content with no real path that can be found is skipped.
            if (path != null) {
                Bimp.drr.add(path);
            }
        }
        finish();
    }
}
