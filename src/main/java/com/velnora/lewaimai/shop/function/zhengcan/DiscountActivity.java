/*
 * Lets the user choose between the discount shown read-only in tv_backdiscount (from the
 * "shopDiscount" extra) and a typed value from 0 to 100. The choice is returned to the caller
 * through setResult with "discountpop" and "discountType". Type 1 returns the shown discount and
 * type 2 returns the typed one. The type starts from the intent extra, defaulting to 1, and each
 * tap also stores it in preferences under "select". initView reads tableName, shopDiscount,
 * discountType and zcDiscount, which initData fills from the intent.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.regex.Pattern;

public class DiscountActivity extends BaseActivity {

    private ImageView shopCheckIcon;
    private ImageView customCheckIcon;
    /**
     * 1 returns tv_backdiscount's text and 2 returns the edit box's text; any other value makes
     * confirm do nothing.
     */
    private int discountType = 1;
    private String zcDiscount;
    String shopDiscount;
    private EditText discountEdit;

    @Override
    public void initView() {
        setContentView(R.layout.activity_discount);
        toolbar = (CustomToolbar) findViewById(R.id.toolbar_discount);
        toolbar.setTitleText(tableName);
        toolbar.setCustomToolbarListener(new CustomToolbar.OnToolbarClickListener() {
            @Override
            public void onRightClick() {

            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        shopCheckIcon = (ImageView) findViewById(R.id.img_select_2);
        customCheckIcon = (ImageView) findViewById(R.id.img_select_1);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        // Chooses type 1: it shows img_select_1, hides img_select_2 and commits the choice to
        // preferences synchronously.
        findViewById(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discountType = 1;
                customCheckIcon.setVisibility(View.VISIBLE);
                shopCheckIcon.setVisibility(View.INVISIBLE);
                BaseApplication.getPrefs().edit().putInt("select", discountType).commit();
            }
        });
        // Chooses type 2, with the icons swapped from the ll_shop case.
        findViewById(R.id.ll_custom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discountType = 2;
                customCheckIcon.setVisibility(View.INVISIBLE);
                shopCheckIcon.setVisibility(View.VISIBLE);
                BaseApplication.getPrefs().edit().putInt("select", discountType).commit();
            }
        });

        discountEdit = (EditText) findViewById(R.id.et_discount);
        backDiscountView = (TextView) findViewById(R.id.tv_backdiscount);

        discountEdit.addTextChangedListener(new TextWatcher() {
            int lastLength = 0;
            int location = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastLength = s.length();
                location = discountEdit.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Accepts only whole numbers from 0 to 100 without leading zeros: "85" and "100"
                // pass, while "05", "101" and "8.5" clear the field. Empty text is exempt, so the
                // setText("") call, which fires this callback again, does not loop.
                String regex = "^(100|[1-9]\\d|\\d)$";
                Pattern pattern = Pattern.compile(regex);
                if (!pattern.matcher(s.toString()).find() && !"".equals(s.toString())) {
                    discountEdit.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the starting state from the intent; the edit box is prefilled with zcDiscount only
        // for type 2.
        backDiscountView.setText(shopDiscount);
        if (discountType == 1) {
            customCheckIcon.setVisibility(View.VISIBLE);
            shopCheckIcon.setVisibility(View.INVISIBLE);
        } else if (discountType == 2) {
            discountEdit.setText(zcDiscount);
            customCheckIcon.setVisibility(View.INVISIBLE);
            shopCheckIcon.setVisibility(View.VISIBLE);
        }
    }


    private TextView backDiscountView;
    //初始化标题
    private CustomToolbar toolbar;
    private String tableName;

    @Override
    public void initData() {
        zcDiscount = getIntent().getStringExtra("zcdiscount");
        shopDiscount = getIntent().getStringExtra("shopDiscount");
        tableName = getIntent().getStringExtra("zctablename");
        discountType = getIntent().getIntExtra("discountType", 1);
    }

    //点击监听器
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确定进行折扣处理
            case R.id.btn_confirm:
                // For type 2 the returned text may be empty, because the input filter allows an
                // empty field.
                if (discountType == 1) {
                    String discount = backDiscountView.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("discountpop", discount);
                    intent.putExtra("discountType", discountType);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (discountType == 2) {

                    String discount = discountEdit.getText().toString();
                    Intent intent = new Intent();
                    intent.putExtra("discountpop", discount);
                    intent.putExtra("discountType", discountType);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            //取消
            case R.id.btn_cancel:
                // Closes without calling setResult.
                finish();
                break;
        }
    }

}
