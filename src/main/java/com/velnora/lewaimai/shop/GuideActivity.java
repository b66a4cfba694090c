/*
 * Builds the three welcome pages from asset images, inflating each once and keeping it in pages,
 * and shows them in a ViewPager. A row of dot ImageViews, kept in the same order, marks the
 * selected page. Only the last page shows the button, which opens LoginActivity and closes this
 * screen.
 */
package com.velnora.lewaimai.shop;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.databinding.ActivityGuideBinding;
import com.velnora.lewaimai.shop.databinding.FragmentGuideBinding;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 引导页：翻看三张欢迎图（下方圆点标出当前页），最后一页的按钮进入登录。
 */
public class GuideActivity extends BaseActivity {

    /**
     * The asset names in page order; their count sets how many pages and dots are built.
     */
    private static final String[] IMAGES = {"welcome_img1.jpg", "welcome_img2.jpg", "welcome_img3.jpg"};

    private ActivityGuideBinding binding;
    /**
     * pages and dots run in parallel: index i in each belongs to page position i.
     */
    private final List<View> pages = new ArrayList<>();
    private final List<ImageView> dots = new ArrayList<>();

    @Override
    public void initView() {
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        for (int i = 0; i < IMAGES.length; i++) {
            FragmentGuideBinding page = FragmentGuideBinding.inflate(getLayoutInflater());
            // try-with-resources closes the asset stream. If the asset cannot be opened, the page
            // falls back to a white background instead of failing.
            try (InputStream in = getAssets().open(IMAGES[i])) {
                page.vvBg.setBackground(Drawable.createFromStream(in, IMAGES[i]));
            } catch (IOException e) {
                page.vvBg.setBackgroundResource(R.color.white);
            }
            page.btnGuide.setText("立即体验");
            // With three images, only i == 2 shows the button.
            page.btnGuide.setVisibility(i == IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            page.btnGuide.setOnClickListener(this);
            pages.add(page.getRoot());
            ImageView dot = new ImageView(this);
            // The first dot starts red to match the page the pager shows first.
            dot.setImageResource(i == 0 ? R.drawable.bg_red_msg_dot : R.drawable.bg_gray_msg_dot);
            dot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            binding.llViews.addView(dot);
            dots.add(dot);
        }
        binding.viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's own View is the key returned by instantiateItem, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same View objects are reused. destroyItem must remove them from the
                // container, because adding a view that still has a parent throws.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every dot is repainted: red for the selected position and gray for all others.
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setImageResource(i == position ? R.drawable.bg_red_msg_dot : R.drawable.bg_gray_msg_dot);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_guide) {
            // entryActivity with true also finishes this screen, so Back from login does not
            // return to the guide.
            entryActivity(LoginActivity.class, true);
        }
    }
}
