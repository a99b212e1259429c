// Stand-in for the Kaveh colour picker library (served only from JitPack, not reachable here): a horizontal hue bar.
// Touching or dragging picks a hue (0-360); the KavehColorPicker linked to it follows.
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

public class KavehHueSlider extends View {
    /** Told of every hue the user picks; set by KavehColorPicker.setHueSliderView. */
    interface OnHueChangedListener {
        void onHueChanged(float hue);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private final float density;
    private float hue;
    private OnHueChangedListener hueListener;

    public KavehHueSlider(Context context) {
        this(context, null);
    }

    public KavehHueSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KavehHueSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * density);
        thumbPaint.setColor(Color.WHITE);
    }

    float getHue() {
        return hue;
    }

    void setOnHueChangedListener(OnHueChangedListener listener) {
        hueListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (240 * density), widthMeasureSpec);
        int height = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float inset = h / 2f;
        float barHeight = h / 2f;
        bar.set(inset, (h - barHeight) / 2f, Math.max(inset, w - inset), (h + barHeight) / 2f);
        int[] colors = new int[7];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = bar.height() / 2f;
        canvas.drawRoundRect(bar, radius, radius, barPaint);
        float x = bar.left + bar.width() * hue / 360f;
        canvas.drawCircle(x, bar.centerY(), getHeight() / 2f - thumbPaint.getStrokeWidth(), thumbPaint);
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
                float fraction = bar.width() > 0 ? (event.getX() - bar.left) / bar.width() : 0f;
                hue = Math.max(0f, Math.min(1f, fraction)) * 360f;
                invalidate();
                if (hueListener != null) {
                    hueListener.onHueChanged(hue);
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
}
