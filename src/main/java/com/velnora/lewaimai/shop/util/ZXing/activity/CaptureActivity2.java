package com.velnora.lewaimai.shop.util.ZXing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the camera code scanner: there is no camera here, so the code is typed (or sent
 * by a keyboard-like scanner) into the field. Confirming hands it back as the "result" extra with
 * RESULT_OK, as a scan would.
 */
public class CaptureActivity2 extends Activity {
    /**
     * Protected so a subclass can read or fill the entered code.
     */
    protected EditText codeEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16dp turned into pixels for this screen's density.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText("扫一扫");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(0xff333333);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        codeEdit = new EditText(this);
        codeEdit.setHint("输入或扫描条码");
        codeEdit.setSingleLine(true);
        codeEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        root.addView(codeEdit);
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so blank or spaces-only input does nothing and the screen stays
                // open.
                String code = codeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    onCodeScanned(code);
                }
            }
        });
        root.addView(confirm);
        setContentView(root);
    }

    /** Returns the code to the screen that opened this one. */
    protected void onCodeScanned(String code) {
        // Subclasses override this to act on the code themselves. Leaving with back sets no
        // result, so the caller gets RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("result", code));
        finish();
    }
}
