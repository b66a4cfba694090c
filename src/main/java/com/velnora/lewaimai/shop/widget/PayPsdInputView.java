/*
 * Draws a fixed-length password field as cells on top of an EditText whose own background and
 * cursor are hidden. Attributes set the cell count, colors, radius and style, either boxes with
 * dividers or underlines. onSizeChanged derives the cell geometry that onDraw uses, and each text
 * change updates the dot count and the current cell. When the text reaches maxLength, a registered
 * listener is told the entry is complete, or whether it matches a comparison password.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.velnora.lewaimai.shop.R;

public class PayPsdInputView extends EditText {

    private Paint dotPaint, dividerPaint, borderPaint, linePaint;

    private float currentX;
    private float centerY;
    /**
     * Half a cell's width; cell i is centered at firstCellCenter*(2i+1), for example 50, 150 and
     * 250 for 100-pixel cells.
     */
    private float firstCellCenter;
    private int height, width, cellWidth, underlineLength;
    private int dotRadius = 10;
    /**
     * passwordLength counts the typed characters and equals the number of dots drawn; maxLength is
     * both the cell count and the input limit.
     */
    private int passwordLength = 0, maxLength = 6;
    private int dotColor = 0xff000000;
    private int lineColor = 0xff888888;
    private int strokeColor = 0xff888888;
    private int strokeWidth = 2;
    private int hintColor = 0xff888888;
    private int selectedColor = 0x00000000;
    private Context context;

    private RectF boundsRect = new RectF();
    private RectF cellRect = new RectF();
    /**
     * MODE_BOX draws a rounded border with dividers and highlights the current cell; MODE_LINE
     * draws one underline per cell.
     */
    private static final int MODE_BOX = 0;
    private static final int MODE_LINE = 1;
    private int mode = MODE_BOX;
    private int cornerRadius = 0;
    private String comparePassword = null;
    //光标位置
    private int cursorPosition = 0;

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read before the paints and the length filter are built, so psdMaxCount
        // and the colors take effect.
        readAttributes(attrs);
        initPaints();
        setBackgroundColor(Color.TRANSPARENT);
        // 隐藏原生输入光标
        setCursorVisible(false);
        // 限制输入字数
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(maxLength)
        });
    }

    // 绘制下划线
    private void drawUnderlines(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // Each underline is underlineLength wide, centered in its cell and drawn along the
            // view's bottom edge.
            currentX = firstCellCenter + i * 2 * firstCellCenter;
            canvas.drawLine(
                    currentX - underlineLength / 2,
                    height,
                    currentX + underlineLength / 2,
                    height,
                    linePaint);
        }
    }

    /**
     * draw the current cell
     *
     * @param canvas
     * @param currentCell
     */
    private void drawCurrentCell(Canvas canvas, int currentCell) {
        // Once every cell is filled the cursor index equals maxLength, so no cell is highlighted.
        if (currentCell > maxLength - 1) {
            return;
        }
        cellRect.set(currentCell * cellWidth, 0, (currentCell + 1) * cellWidth, height);
        canvas.drawRoundRect(cellRect, cornerRadius, cornerRadius, createPaint(3, Paint.Style.STROKE, selectedColor));
    }

    //绘制实心圆点
    private void drawDots(Canvas canvas) {
        for (int i = 0; i < passwordLength; i++) {
            canvas.drawCircle(firstCellCenter + i * 2 * firstCellCenter, centerY, dotRadius, dotPaint);
        }
    }

    //绘制边框
    private void drawBox(Canvas canvas) {
        canvas.drawRoundRect(boundsRect, cornerRadius, cornerRadius, borderPaint);
        //绘制分割线
        for (int i = 0; i < maxLength - 1; i++) {
            canvas.drawLine(cellWidth * (i + 1), 0, cellWidth * (i + 1), height, dividerPaint);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        // psdMaxCount must be positive, because onSizeChanged divides the width by it.
        maxLength = typedArray.getInt(R.styleable.PayPsdInputView_psdMaxCount, maxLength);
        dotColor = typedArray.getColor(R.styleable.PayPsdInputView_psdDotColor, dotColor);
        lineColor = typedArray.getColor(R.styleable.PayPsdInputView_psdLineColor, lineColor);
        dotRadius = typedArray.getDimensionPixelOffset(R.styleable.PayPsdInputView_psdDotRadius, dotRadius);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.PayPsdInputView_psdStrokeWidth, strokeWidth);
        hintColor = typedArray.getColor(R.styleable.PayPsdInputView_psdHintColor, hintColor);
        mode = typedArray.getInt(R.styleable.PayPsdInputView_psdMode, mode);
        cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.PayPsdInputView_psdCornerRadius, cornerRadius);
        selectedColor = typedArray.getColor(R.styleable.PayPsdInputView_psdSelectedColor, selectedColor);
        typedArray.recycle();
    }

    //创建画笔
    private Paint createPaint(int widthd, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(widthd);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    private void initPaints() {
        dotPaint = createPaint(5, Paint.Style.FILL, dotColor);
        linePaint = createPaint(2, Paint.Style.FILL, lineColor);
        borderPaint = createPaint(3, Paint.Style.STROKE, strokeColor);
        dividerPaint = createPaint(strokeWidth, Paint.Style.FILL, strokeColor);
    }

    private onPasswordListener passwordListener;

    public void cleanPsd() {
        setText("");
    }

    public String getPasswordString() {
        return getText().toString().trim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (mode) {
            case MODE_LINE:
                drawUnderlines(canvas); // 绘制下划线风格
                break;
            case MODE_BOX:
                drawBox(canvas); // 绘制方框风格
                drawCurrentCell(canvas, cursorPosition);
                break;
        }
        drawDots(canvas);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 防止光标出现在输入框左侧
        if (selStart == selEnd) {
            // Any collapsed cursor is moved to the end, so taps cannot place it earlier and typing
            // always goes at the end.
            setSelection(getText().length());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        // With integer division, w=600 and six cells give cellWidth 100, firstCellCenter 50 and
        // underlineLength 600/8 = 75; any leftover width stays unused on the right.
        cellWidth = w / maxLength;
        firstCellCenter = (w / maxLength) / 2;
        centerY = h / 2;
        underlineLength = w / (maxLength + 2);
        boundsRect.set(0, 0, w, h);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 重设当前光标
        cursorPosition = start + lengthAfter;
        passwordLength = text.toString().length();
        // Fires on every change that leaves the text at full length, and only when a listener has
        // been set.
        if (passwordLength == maxLength && passwordListener != null) {
            //如果设置比对密码为空
            if (TextUtils.isEmpty(comparePassword)) {
                passwordListener.onPasswordComplete(getPasswordString());
            } else {
                if (TextUtils.equals(comparePassword, getPasswordString())) {
                    passwordListener.onPasswordMatch(getPasswordString());
                } else {
                    passwordListener.onPasswordMismatch(comparePassword, getPasswordString());
                }
            }
        }
        invalidate();
    }

    /**
     * The three overloads set the comparison password, the listener, or both; none of them clears
     * the value it does not set.
     */
    public void setComparePassword(String psd, onPasswordListener listener) {
        comparePassword = psd;
        passwordListener = listener;
    }

    public void setComparePassword(onPasswordListener listener) {
        passwordListener = listener;
    }

    public void setComparePassword(String psd) {
        comparePassword = psd;
    }

    /**
     * Callbacks for a full-length entry; exactly one is called each time, chosen by whether a
     * comparison password is set and equals the trimmed text.
     */
    public interface onPasswordListener {
        void onPasswordComplete(String psd);

        void onPasswordMismatch(String comparePassword, String psd);

        void onPasswordMatch(String psd);
    }
}
