// Stand-in for the Kaveh colour picker library (served only from JitPack, not reachable here): a saturation/value
// square for the current hue. Touching or dragging picks a colour and reports it (ARGB int) to the listener;
// a linked KavehHueSlider changes the hue.
package ir.kotlin.kavehcolorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function1;

public class KavehColorPicker extends View {
    private final Paint huePaint = new Paint();
    private final Paint saturationPaint = new Paint();
    private final Paint valuePaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF square = new RectF();
    private final float density;
    private float hue;
    private float saturation = 1f;
    private float value = 1f;
    private Function1<? super Integer, ?> onColorChangedListener;

    public KavehColorPicker(Context context) {
        this(context, null);
    }

    public KavehColorPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KavehColorPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
    }

    /** Links a hue slider: each hue picked on it recolours this square and reports the new colour. */
    public void setHueSliderView(KavehHueSlider slider) {
        if (slider == null) {
            return;
        }
        hue = slider.getHue();
        updateHuePaint();
        slider.setOnHueChangedListener(new KavehHueSlider.OnHueChangedListener() {
            @Override
            public void onHueChanged(float newHue) {
                hue = newHue;
                updateHuePaint();
                invalidate();
                notifyColor();
            }
        });
        invalidate();
    }

    /** The listener receives the picked colour as an Integer (ARGB). */
    public void setOnColorChangedListener(Function1<? super Integer, ?> listener) {
        onColorChangedListener = listener;
    }

    private int currentColor() {
        return Color.HSVToColor(new float[]{hue, saturation, value});
    }

    private void notifyColor() {
        if (onColorChangedListener != null) {
            onColorChangedListener.invoke(currentColor());
        }
    }

    private void updateHuePaint() {
        huePaint.setColor(Color.HSVToColor(new float[]{hue, 1f, 1f}));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (200 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        square.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        updateHuePaint();
        saturationPaint.setShader(new LinearGradient(square.left, 0, square.right, 0,
                Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        valuePaint.setShader(new LinearGradient(0, square.top, 0, square.bottom,
                Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(square, huePaint);
        canvas.drawRect(square, saturationPaint);
        canvas.drawRect(square, valuePaint);
        float x = square.left + square.width() * saturation;
        float y = square.top + square.height() * (1f - value);
        canvas.drawCircle(x, y, 8 * density, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (square.width() > 0 && square.height() > 0) {
                    saturation = clamp((event.getX() - square.left) / square.width());
                    value = 1f - clamp((event.getY() - square.top) / square.height());
                    invalidate();
                    notifyColor();
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private static float clamp(float f) {
        return Math.max(0f, Math.min(1f, f));
    }
}
