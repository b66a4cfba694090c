/*
 * Generic text editor screen. The caller puts the starting text in the static initialText before
 * launching, and the user edits it. Save returns the trimmed text under the "data" extra with
 * RESULT_OK, while back closes the screen without setting a result.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

public class EditActivity extends BaseActivity {
    /**
     * Static, so it keeps its value between launches; the caller must set it before each launch.
     */
    public static String initialText;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.et_content)
    EditText content;
    private View rootView;

    /**
     * Trims before returning, so input of only whitespace comes back as an empty string.
     */
    public void returnResult() {
        String text = content.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("data", text);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        rootView = View.inflate(this, R.layout.activity_edit, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        mToolbar.setTitleText("编辑");
        mToolbar.setMenuText("保存");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                returnResult();
            }
        });
        content.setText(initialText);
    }

    @Override
    public void onClick(View v) {
    }
}
