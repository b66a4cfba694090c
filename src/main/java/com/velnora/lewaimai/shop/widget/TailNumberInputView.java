/*
 * Draws a fixed row of bordered cells over an EditText and paints each typed character centred in
 * its own cell, in place of the normal text and cursor. The constructor reads size and colour
 * attributes, builds the paints and caps input at maxLength. onSizeChanged then works out the cell
 * width and text baseline that onDraw needs. Each text change recounts the length, tells the
 * listener once the text reaches maxLength, and redraws. A collapsed selection is pushed to the
 * end, so typing and deleting act on the last filled cell.
 */
package com.velnora.lewaimai.shop.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.UIUtils;

/**
 * 描述：输入尾号的控件
 */
public class TailNumberInputView extends AppCompatEditText {

    private Context context;

    private int viewWidth;//控件宽度
    private int viewHeight;//高度
    private int borderWidth = 10;//线粗
    private int textLength = 0; //输入长度，也可以通过getText.length获取
    /**
     * Used as the input filter length, the number of cells drawn and the divisor for the cell
     * width, so it must be at least 1 or onSizeChanged divides by zero.
     */
    private int maxLength = 6; //默认长度
    private int borderColor = 0xffc5c5c5; //边框颜色
    private int cellGap = 0; //每个小块之间大小
    private int hintColor = Color.GRAY; //提示符的颜色
    private int textColor = 0; //内容的颜色

    /**
     * Y coordinate given to drawText so the digits sit vertically centred in the cells; set in
     * onSizeChanged.
     */
    private float textBaseline;
    private float strokeOffset;
    private float centerY;
    /**
     * Pixel width of one cell: the view width minus all gaps, divided by maxLength with integer
     * division, so any remainder pixels stay empty at the right edge.
     */
    private int cellWidth; //输入块宽度
    private int paddingHint; //提示文字和边框的距离

    private Paint borderPaint; //边框
    private Paint textPaint; //输入文字

    private RectF clipRect = new RectF(); //圆角(弹性) 未使用
    private RectF cellRect = new RectF(); //方角

    private TailNumberListener listener;

    private int spareInt = 0;

    private int cornerRadius = 0;
    /**
     * End of the most recent edit (start + lengthAfter), as recorded by onTextChanged.
     */
    private int cursorPosition = 0;

    public TailNumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Attributes are read before setFilters below, so the length filter uses the maxLength set
        // in XML rather than the default of 6.
        readAttributes(attrs);
        initPaints();
        //透明背景
        setBackgroundColor(Color.TRANSPARENT);
        //隐藏光标
        setCursorVisible(false);
        //设置最大长度
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }


    /**
     * 画字符
     */
    private void drawDigits(Canvas canvas) {
        // The text is trimmed, so leading or trailing spaces are not drawn and the remaining
        // characters move left into earlier cells.
        String digits = getText().toString().trim();
        for (int i = 0; i < digits.length(); i++) {
            String text = "" + digits.charAt(i);
            // Cell i starts at i*(cellWidth+cellGap). With cellWidth 100 and cellGap 10, the third
            // digit (i=2) is centred at 210+50=260, and Paint.Align.CENTER makes that x the
            // glyph's midpoint.
            canvas.drawText(text,
                    //居中显示
                    i * cellWidth + i * cellGap + cellWidth * 0.5f,
                    textBaseline,
                    textPaint);
        }
    }

    /**
     * 画输入格子
     */
    private void drawCellBorders(Canvas canvas) {
        // Draws one rounded outline for every possible character, filled or not, each spanning the
        // full view height. The cell origins are the same as in drawDigits, so outlines and digits
        // line up.
        for (int i = 0; i < maxLength; i++) {

            RectF rect = new RectF(i * cellWidth + i * cellGap, 0,
                    i * cellWidth + cellWidth + i * cellGap, viewHeight);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }


    /*****************************************Initialize**********************************************/

    /**
     * 读取自定义属性
     */
    private void readAttributes(AttributeSet attrs) {
        // PayPsdInputView's styleable is reused, so some attributes stand for other things here:
        // psdDotRadius is the border width and psdStrokeColor the cell gap. Any attribute not set
        // in XML keeps the field default.
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PayPsdInputView);
        maxLength = arr.getInt(R.styleable.PayPsdInputView_psdMaxCount, maxLength);
        borderWidth = arr.getDimensionPixelOffset(R.styleable.PayPsdInputView_psdDotRadius, borderWidth);
        cornerRadius = arr.getDimensionPixelOffset(R.styleable.PayPsdInputView_psdCornerRadius, cornerRadius);
        textColor = arr.getColor(R.styleable.PayPsdInputView_psdSelectedColor, textColor);
        cellGap = arr.getDimensionPixelOffset(R.styleable.PayPsdInputView_psdStrokeColor, cellGap);
        arr.recycle();
    }

    private Paint createPaint(int strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    private void initPaints() {
        // Cell outlines use a 1dp stroke in borderColor.
        borderPaint = createPaint(
                UIUtils.dip2px(1),
                Paint.Style.STROKE, borderColor);

        textPaint = new Paint();
        textPaint.setColor(0xFF222222);
        // The digit size follows the EditText's own text size, so android:textSize in XML sets the
        // drawn digits. It is read once, at construction.
        textPaint.setTextSize(getTextSize());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));

    }

    /**
     * 清除内容
     */
    public void cleanTailNumber() {
        // Clearing triggers onTextChanged, which resets textLength and redraws the empty cells.
        setText("");
    }

    /**
     * 获取尾号
     */
    public String getTailNumber() {
        return getText().toString().trim();
    }

    /****************************************Draw*****************************************************/

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text and cursor are never painted,
        // only the cells and digits.
        drawCellBorders(canvas);
        drawDigits(canvas);
    }

    /****************************************Events***************************************************/
    @Override protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A collapsed caret (no range selected) is moved to the end of the text, so a tap inside
        // the cells cannot place it in the middle of the string.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Example: width 640, maxLength 6 and cellGap 8 give (640 - 5*8) / 6 = 100.
        cellWidth = (w - (maxLength - 1) * cellGap) / maxLength;

        centerY = h / 2;

        cellRect.set(0, 0, cellWidth, h);

        //offset 是为了居中显示
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textSize = fm.bottom - fm.top;
        // Centres the text box from top to bottom on centerY. For example, top -30 and bottom 8
        // give a height of 38 and an offset of 19-8 = 11, so the baseline is centerY+11.
        float offset = textSize / 2 - fm.bottom;
        textBaseline = centerY + offset;
    }

    @Override protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        this.cursorPosition = start + lengthAfter;

        textLength = text.toString().length();
        // Fires each time the text reaches exactly maxLength. The length filter stops the text
        // going past that, so deleting a digit and typing it again fires the listener again.
        if (textLength == maxLength) {
            if (listener != null) {
                listener.onInputComplete(getTailNumber());
            }
        }
        // drawDigits reads getText directly, so a redraw is enough to show the new digit or the
        // deletion.
        invalidate();
    }


    public void setTailNumberListener(TailNumberListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the trimmed text once every cell is filled.
     */
    public interface TailNumberListener {
        void onInputComplete(String psdString);
    }
}
