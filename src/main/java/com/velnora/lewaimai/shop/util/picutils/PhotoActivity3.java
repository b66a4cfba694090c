/*
 * Shows a list of pictures full screen, one page each, with a bottom bar holding a back button, a
 * page counter and, when canDelete() is true, a delete button. onCreate calls loadPhotos() first,
 * then builds the views and an adapter that makes one ImageView per page from photos. Subclasses
 * override loadPhotos, canDelete and deletePhoto to show their own pictures and remove them from
 * their source. A deletion drops the page, sets RESULT_OK and closes the screen once no page is
 * left.
 */
package com.velnora.lewaimai.shop.util.picutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows pictures full screen, one page each, starting at the page given as "ID". This screen
 * shows the urls of the "imgs" extra (a JSON list of strings); the other picture screens show the
 * picked pictures and can delete them.
 */
public class PhotoActivity3 extends Activity {
    /** Each page: a url or file path (String) or a Bitmap. */
    protected final List<Object> photos = new ArrayList<>();
    /**
     * Read by deleteCurrent and showPageNumber to find the page on screen.
     */
    protected ViewPager pager;
    private TextView pageText;
    private PagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before the adapter is set, because getCount reads photos and the pager
        // asks for pages as soon as it has an adapter.
        loadPhotos();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels: at density 3 this is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        TextView back = barButton("返回");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(back);
        pageText = barButton("");
        pageText.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the counter all the space between the back and delete
        // buttons, so its centred text sits in the middle of the bar.
        bar.addView(pageText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The base class returns false, so the screen for the "imgs" urls has no delete button.
        if (canDelete()) {
            TextView delete = barButton("删除");
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteCurrent();
                }
            });
            bar.addView(delete);
        }
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, so matching a view to its page is an
                // identity check.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoActivity3.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                showPhoto(image, photos.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and rebuild every page on
                // notifyDataSetChanged. After a deletion, the pages that moved down one place then
                // show their new picture, not the one they held before.
                return POSITION_NONE;
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNumber();
            }
        });
        // A missing "ID" starts at page 0.
        pager.setCurrentItem(getIntent().getIntExtra("ID", 0));
        // Sets the counter once for the start page; from then on the page listener keeps it
        // current.
        showPageNumber();
    }

    /** Fills photos from the intent. */
    protected void loadPhotos() {
        String imgs = getIntent().getStringExtra("imgs");
        if (imgs != null) {
            // Gson gives null for an empty string, which the null check below turns into no pages.
            List<String> urls = new Gson().fromJson(imgs, new TypeToken<List<String>>() {
            }.getType());
            if (urls != null) {
                photos.addAll(urls);
            }
        }
    }

    protected boolean canDelete() {
        return false;
    }

    /** Removes the picture at position from where it was picked. */
    protected void deletePhoto(int position) {
    }

    private void deleteCurrent() {
        // The page on screen; with no photos the pager reports 0, and the check below returns.
        int position = pager.getCurrentItem();
        if (position >= photos.size()) {
            return;
        }
        // The subclass removes its entry before photos does, so the same position points at the
        // same picture in both lists. For example, deleting page 2 of 3 removes index 1 from the
        // picked list and from photos.
        deletePhoto(position);
        photos.remove(position);
        // Set on every deletion, so the caller sees RESULT_OK even when the screen then closes
        // itself.
        setResult(RESULT_OK);
        if (photos.isEmpty()) {
            finish();
            return;
        }
        // When the last page was deleted, the pager moves its current page back to the new last
        // page. Deleting index 2 of 3 leaves 2 pages with index 1 current, and the counter shows
        // 2/2.
        adapter.notifyDataSetChanged();
        showPageNumber();
    }

    private void showPageNumber() {
        // The counter is 1-based: index 0 of 4 pages shows 1/4.
        pageText.setText(photos.isEmpty() ? "" : (pager.getCurrentItem() + 1) + "/" + photos.size());
    }

    private void showPhoto(ImageView image, Object photo) {
        // A Bitmap is shown as it is. A string that names an existing file is loaded from that
        // file. Any other string is given to Glide as a url.
        if (photo instanceof Bitmap) {
            image.setImageBitmap((Bitmap) photo);
        } else if (photo != null && new File(photo.toString()).isFile()) {
            Glide.with(this).load(new File(photo.toString())).into(image);
        } else if (photo != null) {
            Glide.with(this).load(photo.toString()).into(image);
        }
    }

    private TextView barButton(String text) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }
}
