/*
 * A numeric keypad that edits the text of a TextView passed to setInputView instead of keeping
 * input of its own. onClick filters the zero, point and delete keys, then hands each key to
 * appendKey. appendKey builds a candidate string for the current inputType and writes it back only
 * if it passes that mode's rules and the optional maxInput cap. After a key is handled the
 * OnInputChangeListener is called, and the caller reads the TextView again to see the result.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.ToastUtil;

public class NormalKeyboard extends LinearLayout implements View.OnClickListener {


    private TextView inputView;
    private OnInputChangeListener changeListener;
    /**
     * Cap on the parsed value in modes 1 and 2. The default -1 means there is no cap.
     */
    private float maxInput = -1;
    /**
     * Any value other than 1, 2 or 3 makes appendKey change nothing, but the listener is still
     * called.
     */
    private int inputType = 1;  //输入类型：1最多两位小数，2整数，3数字串
    private View keyboardView;

    public NormalKeyboard(Context context) {
        super(context);
        initView(context);
    }

    public NormalKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public NormalKeyboard(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public NormalKeyboard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the keypad layout and sends the eleven buttons and the delete frame to onClick.
     */
    private void initView(Context context) {
        if (keyboardView == null) {
            // The layout is inflated with a null parent, so the MATCH_PARENT params below decide
            // how it fills this view.
            keyboardView = LayoutInflater.from(context).inflate(R.layout.normal_keyboard_view, null);
        }
        addView(keyboardView, new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        Button bt_1 = (Button) keyboardView.findViewById(R.id.bt_1);
        Button bt_2 = (Button) keyboardView.findViewById(R.id.bt_2);
        Button bt_3 = (Button) keyboardView.findViewById(R.id.bt_3);
        Button bt_4 = (Button) keyboardView.findViewById(R.id.bt_4);
        Button bt_5 = (Button) keyboardView.findViewById(R.id.bt_5);
        Button bt_6 = (Button) keyboardView.findViewById(R.id.bt_6);
        Button bt_7 = (Button) keyboardView.findViewById(R.id.bt_7);
        Button bt_8 = (Button) keyboardView.findViewById(R.id.bt_8);
        Button bt_9 = (Button) keyboardView.findViewById(R.id.bt_9);
        Button bt_0 = (Button) keyboardView.findViewById(R.id.bt_0);
        Button bt_point = (Button) keyboardView.findViewById(R.id.bt_point);
        FrameLayout bt_delete = (FrameLayout) keyboardView.findViewById(R.id.bt_delete);

        bt_1.setOnClickListener(this);
        bt_2.setOnClickListener(this);
        bt_3.setOnClickListener(this);
        bt_4.setOnClickListener(this);
        bt_5.setOnClickListener(this);
        bt_6.setOnClickListener(this);
        bt_7.setOnClickListener(this);
        bt_8.setOnClickListener(this);
        bt_9.setOnClickListener(this);
        bt_0.setOnClickListener(this);
        bt_point.setOnClickListener(this);
        bt_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each digit branch calls the listener after appendKey even when appendKey refused the
        // key, so a call does not prove that the text changed.
        switch (v.getId()) {
            case R.id.bt_1:
                if (inputView != null) {
                    appendKey("1");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_2:
                if (inputView != null) {
                    appendKey("2");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_3:
                if (inputView != null) {
                    appendKey("3");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_4:
                if (inputView != null) {
                    appendKey("4");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_5:
                if (inputView != null) {
                    appendKey("5");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_6:
                if (inputView != null) {
                    appendKey("6");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_7:
                if (inputView != null) {
                    appendKey("7");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_8:
                if (inputView != null) {
                    appendKey("8");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_9:
                if (inputView != null) {
                    appendKey("9");
                    if (changeListener != null) {
                        changeListener.onInputChanged();
                    }
                }
                break;
            case R.id.bt_0:
                if (inputView != null) {
                    // Outside mode 3, a zero is refused while the text is exactly "0", so an
                    // amount cannot start with "00". In mode 3, leading zeros are kept.
                    if (inputType != 3) {
                        if (!inputView.getText().toString().trim().equalsIgnoreCase("0")) {
                            appendKey("0");
                            if (changeListener != null) {
                                changeListener.onInputChanged();
                            }
                        }
                    } else {
                        appendKey("0");
                        if (changeListener != null) {
                            changeListener.onInputChanged();
                        }
                    }
                }
                break;
            case R.id.bt_point:
                if (inputView != null) {
                    // A point is offered only when there is text and it has no point yet, so "."
                    // can neither lead nor repeat. Modes 2 and 3 drop it again inside appendKey.
                    if (!TextUtils.isEmpty(inputView.getText().toString().trim()) && !inputView.getText().toString().trim().contains(".")) {
                        appendKey(".");
                        if (changeListener != null) {
                            changeListener.onInputChanged();
                        }
                    }
                }
                break;
            case R.id.bt_delete:
                if (inputView != null) {
                    // Deletes the last character of the trimmed text. On empty text nothing
                    // happens and the listener is not called.
                    if (!TextUtils.isEmpty(inputView.getText().toString().trim())) {
                        String str = inputView.getText().toString().trim();
                        str = str.substring(0, str.length() - 1);
                        inputView.setText(str);
                        if (changeListener != null) {
                            changeListener.onInputChanged();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the candidate from the trimmed current text plus key and writes it only if the mode
     * accepts it. A refused key leaves the text unchanged.
     */
    private void appendKey(String key) {
        String current = inputView.getText().toString().trim();
        switch (inputType) {
            case 1:
                // A lone "0" followed by a digit is replaced, not extended: "0" + "7" gives "7",
                // while "0" + "." gives "0.".
                if (!current.equalsIgnoreCase("0") || key.equalsIgnoreCase(".")) {
                    current += key;
                } else {
                    current = key;
                }
                if (current.contains(".")) {
                    // a1 - 1 counts the digits after the point, and a third decimal is refused.
                    // For example, "12.34" + "5" has length 6 with the point at 2, so a1 = 4, a1 -
                    // 1 = 3, and the text stays "12.34".
                    int a1 = current.length() - current.indexOf(".");
                    if (a1 - 1 == 3) {
                        break;
                    }
                }
                try {
                    // A trailing point still parses, so "12." reads as 12.0. With a cap of 50,
                    // typing "5" then "6" gives 56, which is refused with a toast, and "5" stays.
                    float a = Float.parseFloat(current);
                    if (maxInput != -1) {
                        if (a <= maxInput) {
                            inputView.setText(current);
                        } else {
                            ToastUtil.show("入账金额不可超过应收金额");
                        }
                    } else {
                        inputView.setText(current);
                    }
                } catch (Exception e) {
                    ToastUtil.show("输入过大");

                }
                break;
            case 2:
                // Integer mode ignores points and replaces a lone "0" with the next digit. "0" +
                // "." leaves "0".
                if (!current.equalsIgnoreCase("0") || key.equalsIgnoreCase(".")) {
                    if (!key.equalsIgnoreCase(".")) {
                        current += key;
                    }
                } else {
                    current = key;
                }
                try {
                    float a = Float.parseFloat(current);
                    // Unlike mode 1, a value over maxInput is dropped here without a toast.
                    if (maxInput != -1) {
                        if (a <= maxInput) {
                            inputView.setText(current);
                        }
                    } else {
                        inputView.setText(current);
                    }
                } catch (Exception e) {
                    ToastUtil.show("输入过大");
                }
                break;
            case 3:
                // Digit-string mode appends digits with no parse and no cap, and drops a point.
                if (!key.equalsIgnoreCase(".")) {
                    current += key;
                }
                inputView.setText(current);
                break;
        }

    }

    public void setInputChangeListener(OnInputChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * Until this is set, every key press is ignored and the listener is not called.
     */
    public void setInputView(TextView view) {
        this.inputView = view;
    }

    public void setInputType(int type) {
        inputType = type;
    }

    public void setMaxInput(float value) {
        this.maxInput = value;
    }

    /**
     * Called after a key is handled; the new text is read from the input view.
     */
    public interface OnInputChangeListener {
        void onInputChanged();
    }
}
