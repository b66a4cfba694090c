/*
 * Turns a keypad layout into an amount entry that edits a TextView supplied from outside and
 * reports the result on OK. Every key press goes through onClick. Digit, 00 and dot keys build the
 * string through appendInput. Clear and delete edit the text directly. OK hands the trimmed text
 * to the listener. Until setNumberTextView has been called, every key press returns without
 * effect.
 */
package com.velnora.lewaimai.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.StringUtil;
import com.velnora.lewaimai.shop.util.ToastUtil;

/**
 * 数字输入 自定义 View
 */
public class CustomNumberInputView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private View rootView;
    private Button button0, button00, button1, button2, button3, button4, button5, button6, button7, button8, button9,
            buttonDel, buttonDian, buttonOk, buttonClear;
    /**
     * Display owned by the caller, not by the inflated layout; stays null until setNumberTextView,
     * and every onClick branch checks it first.
     */
    private TextView numberTextView;
    /**
     * Optional; when null, pressing OK does nothing.
     */
    private NumberInputListener listener;

    public interface NumberInputListener {
        void onConfirm(String text);
    }

    /**
     * All three constructors end in initView, so the keypad is built and wired however the view is
     * created.
     */
    public CustomNumberInputView(Context context) {
        super(context);
        initView(context);
    }

    public CustomNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    @SuppressLint("NewApi")
    public CustomNumberInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    private void initView(Context context) {

        this.context = context;
        // Inflated with no parent, so the layout's own root size settings are dropped; addView
        // below supplies MATCH_PARENT for both sides instead.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_number_input, null);
        button0 = (Button) rootView.findViewById(R.id.btn_number_0);
        button00 = (Button) rootView.findViewById(R.id.btn_number_00);
        button1 = (Button) rootView.findViewById(R.id.btn_number_1);
        button2 = (Button) rootView.findViewById(R.id.btn_number_2);
        button3 = (Button) rootView.findViewById(R.id.btn_number_3);
        button4 = (Button) rootView.findViewById(R.id.btn_number_4);
        button5 = (Button) rootView.findViewById(R.id.btn_number_5);
        button6 = (Button) rootView.findViewById(R.id.btn_number_6);
        button7 = (Button) rootView.findViewById(R.id.btn_number_7);
        button8 = (Button) rootView.findViewById(R.id.btn_number_8);
        button9 = (Button) rootView.findViewById(R.id.btn_number_9);
        buttonDel = (Button) rootView.findViewById(R.id.btn_number_del);
        buttonDian = (Button) rootView.findViewById(R.id.btn_number_dian);
        buttonOk = (Button) rootView.findViewById(R.id.btn_number_ok);
        buttonClear = (Button) rootView.findViewById(R.id.btn_number_clear);

        button0.setOnClickListener(this);
        button00.setOnClickListener(this);
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        button8.setOnClickListener(this);
        button9.setOnClickListener(this);
        buttonDian.setOnClickListener(this);
        buttonDel.setOnClickListener(this);
        buttonOk.setOnClickListener(this);
        buttonClear.setOnClickListener(this);

        // The inflated keypad becomes the single child of this LinearLayout.
        addView(rootView, new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Callers have already checked numberTextView for null. A lone "0" is replaced by any key
     * except the dot, so "0" plus "5" gives "5" while "0" plus "." gives "0.".
     */
    private void appendInput(String apend) {
        String number = numberTextView.getText().toString().trim();
        if (number.equalsIgnoreCase("0") && !apend.equalsIgnoreCase(".")) {
            number = apend;
        } else {
            number = number + apend;
        }
        // at most two digits after the decimal point
        if (number.indexOf(".") != -1) {
            // Counts characters after the point; for "3.141" that is 5 - 1 - 1 = 3, so the key is
            // dropped and the display keeps "3.14".
            int length = number.length() - 1 - number.indexOf(".");
            if (length == 3){
                return ;
            }
        }

        // At most 8 characters are shown: "12345678" is accepted, and a ninth key shows a toast
        // and leaves the text unchanged.
        if (number.length() < 9) {
            numberTextView.setText(number);
        } else {
            ToastUtil.showToast("输入金额过大");
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_number_0:
                if (numberTextView == null) {
                    return;
                }

                // Stops a second leading zero, so "0" never becomes "00".
                if (numberTextView.getText().toString().trim().equalsIgnoreCase("0")) {
                    return;
                }

                appendInput("0");

                break;

            case R.id.btn_number_00:
                if (numberTextView == null) {
                    return;
                }

                if (numberTextView.getText().toString().trim().equalsIgnoreCase("0")) {
                    return;
                }

                // When StringUtil.isDecimal accepts the current text, this key adds a single 0
                // only. That 0 still passes through appendInput's two-decimal limit.
                if (StringUtil.isDecimal(numberTextView.getText().toString().trim())) {
                    appendInput("0");
                    return;
                }
                // For whole numbers both zeros are added at once, so "12" becomes "1200". Text
                // with a point that isDecimal rejects gets nothing from this key.
                if (numberTextView.getText().toString().trim().indexOf(".") == -1) {
                    appendInput("00");
                }
                break;

            case R.id.btn_number_1:
                if (numberTextView == null) {
                    return;
                }
                appendInput("1");
                break;

            case R.id.btn_number_2:
                if (numberTextView == null) {
                    return;
                }
                appendInput("2");
                break;

            case R.id.btn_number_3:
                if (numberTextView == null) {
                    return;
                }
                appendInput("3");
                break;

            case R.id.btn_number_4:
                if (numberTextView == null) {
                    return;
                }
                appendInput("4");
                break;

            case R.id.btn_number_5:
                if (numberTextView == null) {
                    return;
                }
                appendInput("5");
                break;

            case R.id.btn_number_6:
                if (numberTextView == null) {
                    return;
                }
                appendInput("6");
                break;

            case R.id.btn_number_7:
                if (numberTextView == null) {
                    return;
                }
                appendInput("7");
                break;

            case R.id.btn_number_8:
                if (numberTextView == null) {
                    return;
                }
                appendInput("8");
                break;

            case R.id.btn_number_9:
                if (numberTextView == null) {
                    return;
                }
                appendInput("9");
                break;

            case R.id.btn_number_clear:
                if (numberTextView == null) {
                    return;
                }
                // Leaves an empty string, not "0", so the next digit starts a fresh number and the
                // dot key is blocked until one is typed.
                numberTextView.setText("");

                break;

            case R.id.btn_number_del:
                if (numberTextView == null) {
                    return;
                }
                // Removes exactly one trailing character. On empty text nothing happens, which
                // keeps subSequence from being called with an end of -1.
                if (numberTextView.getText().length() > 0) {
                    CharSequence sourceText = numberTextView.getText().toString();
                    CharSequence destText = sourceText.subSequence(0, sourceText.length() - 1);
                    numberTextView.setText(destText);
                }
                break;
            case R.id.btn_number_dian:
                if (numberTextView == null) {
                    return;
                }

                // A point cannot start an empty amount; after clear, a digit must be entered
                // first.
                if (TextUtils.isEmpty(numberTextView.getText().toString().trim())) {
                    return;
                }

                // Allows one point only; further presses of the dot key are ignored.
                if (numberTextView.getText().toString().trim().indexOf(".") == -1) {
                    appendInput(".");
                }

                break;
            case R.id.btn_number_ok:
                if (numberTextView == null) {
                    return;
                }
                if (listener != null) {
                    // The text is passed as typed, so it may be empty or end in a point, such as
                    // "12."; the listener has to handle those forms.
                    listener.onConfirm(numberTextView.getText().toString().trim());
                }

                break;
            default:
                break;
        }
    }

    /**
     * May be called at any time; the listener in place when OK is pressed is the one that receives
     * the text.
     */
    public void setNumberInputViewListener(NumberInputListener clickListener) {
        listener = clickListener;
    }

    /**
     * Must be called before the keypad has any effect. Replacing the view later moves the typing
     * target without copying the text already shown.
     */
    public void setNumberTextView(TextView numberTextView) {
        this.numberTextView = numberTextView;
    }

}
