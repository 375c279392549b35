package spice.mudra.utils.pinview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import in.calnoria.R;

/**
 * OTP field drawn as itemCount boxes (or lines with viewType 1), one character in each; the text
 * itself is a normal EditText value limited to itemCount characters, so callers read and set it
 * as usual. Masked input types show a dot per character.
 */
public class OtpView extends AppCompatEditText {

    private static final int VIEW_TYPE_RECTANGLE = 0;
    private static final int VIEW_TYPE_LINE = 1;

    private int itemCount;
    private int itemWidth;
    private int itemHeight;
    private int itemRadius;
    private int itemSpacing;
    private int lineWidth;
    private int lineColor;
    private int viewType;
    private boolean hideLineWhenFilled;
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        itemCount = 4;
        itemWidth = (int) (48 * density);
        itemHeight = (int) (48 * density);
        itemSpacing = (int) (8 * density);
        lineWidth = (int) (1 * density);
        lineColor = Color.GRAY;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OtpView, defStyleAttr, 0);
            try {
                itemCount = a.getInt(R.styleable.OtpView_itemCount, itemCount);
                itemWidth = (int) a.getDimension(R.styleable.OtpView_itemWidth, itemWidth);
                itemHeight = (int) a.getDimension(R.styleable.OtpView_itemHeight, itemHeight);
                itemRadius = (int) a.getDimension(R.styleable.OtpView_itemRadius, 0);
                itemSpacing = (int) a.getDimension(R.styleable.OtpView_itemSpacing, itemSpacing);
                lineWidth = (int) a.getDimension(R.styleable.OtpView_lineWidth_1, lineWidth);
                lineColor = a.getColor(R.styleable.OtpView_lineColor, lineColor);
                viewType = a.getInt(R.styleable.OtpView_viewType, VIEW_TYPE_RECTANGLE);
                hideLineWhenFilled = a.getBoolean(R.styleable.OtpView_hideLineWhenFilled, false);
            } finally {
                a.recycle();
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(lineWidth);
        boxPaint.setColor(lineColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + itemCount * itemWidth + Math.max(0, itemCount - 1) * itemSpacing;
        int height = getPaddingTop() + getPaddingBottom() + itemHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private boolean isMasked() {
        int variation = getInputType() & InputType.TYPE_MASK_VARIATION;
        return variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || (getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT
                && (variation == InputType.TYPE_TEXT_VARIATION_PASSWORD || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        textPaint.setTypeface(getTypeface());
        float top = getPaddingTop();
        for (int i = 0; i < itemCount; i++) {
            float left = getPaddingLeft() + i * (itemWidth + itemSpacing);
            rect.set(left, top, left + itemWidth, top + itemHeight);
            boolean filled = i < text.length();
            if (!(hideLineWhenFilled && filled)) {
                if (viewType == VIEW_TYPE_LINE) {
                    canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, boxPaint);
                } else {
                    canvas.drawRoundRect(rect, itemRadius, itemRadius, boxPaint);
                }
            }
            if (filled) {
                String ch = isMasked() ? "\u2022" : String.valueOf(text.charAt(i));
                float baseline = rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
                canvas.drawText(ch, rect.centerX(), baseline, textPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        try {
            if (text != null && !TextUtils.isEmpty(text) && getText() != null) {
                setSelection(getText().length());
            }
        } catch (Exception ignored) {
        }
        invalidate();
    }
}
