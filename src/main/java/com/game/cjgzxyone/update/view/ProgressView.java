/*
 * Draws a horizontal percent progress bar from two bitmap resources, with a rounded grey track, a
 * green fill and an "N%" label. All sizes use one unit, the pixel size of 1sp, which init computes
 * once and both onMeasure and onDraw use. onMeasure must run before onDraw, because it sets width,
 * height, trackWidth and ratio, which onDraw reads. setProgress stores the value and asks for a
 * redraw.
 */
package com.game.cjgzxyone.update.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.game.core.R;

public class ProgressView extends View {

    public int width = 0;
    public int trackWidth = 0;
    public int height = 0;
    public Paint paint;
    public Bitmap progressBitmap, tipsBitmap;
    public Context context;
    public int progress;
    public float ratio;
    /**
     * Pixel size of 1sp rather than the display density, so a larger system font scale enlarges
     * the whole bar; e.g. density 3 at font scale 1 gives 3.
     */
    public float density = 0;

    public ProgressView(Context context) {
        this(context,null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * Both bitmaps are decoded once here and reused by every onDraw.
     */
    public final void init(Context mContext) {
        this.context = mContext;
        paint = new Paint();
        density = computeDensity(context);
        progressBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.progress);
        tipsBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.progress_tips);
    }

    /**
     * Sets a throwaway TextView to 1sp and reads its size back in pixels, so the result includes
     * the user's font scale.
     */
    public final float computeDensity(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
        return tv.getTextSize();
    }

    //这个方法是用来测量View的大小的。记住，在系统绘制时是先调该方法，后调onDraw方法的。
    // 这个方法的widthMeasureSpec和heightMeasureSpec参数是来自父控件的约束。不是最具体（准确）的
    // 因为这个View的大小是父控件指定的，可能是指定大小，也可能是自适应的
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The default box is 280 by 40 units, e.g. 840 by 120 px with a 3 px unit; under AT_MOST a
        // 600 px limit gives width 600.
        int defaultWidth = (int) (density * 280);
        int defaultHeight = (int) (density * 40);

        final int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        final int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);

        //计算宽
        if (specModeWidth == MeasureSpec.EXACTLY) {
            //精确模式，说明大小已确定，则直接赋值
            width = specSizeWidth;
        } else if (specModeWidth == MeasureSpec.AT_MOST) {
            //至多模式，此时要与“最大值”或“精确大小”比对
            width = Math.min(defaultWidth, specSizeWidth);
        } else {
            //未指定模式，此时要与“最大值”比对
            width = defaultWidth;
        }

        //计算高
        if (specModeHeight == MeasureSpec.EXACTLY) {
            height = specSizeHeight;
        } else if (specModeHeight == MeasureSpec.AT_MOST) {
            height = Math.min(defaultHeight, specSizeHeight);
        } else {
            height = defaultHeight;
        }

        //保存宽高
        setMeasuredDimension(width, (height));
        // The track spans 244/280 of the width, e.g. 840 gives 732. ratio is pixels per percent,
        // so 732 gives 7.32.
        trackWidth = (int) (width / 280f * 244);
        ratio = trackWidth / 100f;
        Log.e("w + h:",width+"  "+height+"   "+ratio+"  "+trackWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The track spans x from 18 units to trackWidth plus 17 units, and y from 28/40 to 38/40
        // of the height, e.g. 84 to 114 px at height 120.
        RectF rectF = new RectF(18 * density,
                (int) (height / 40f * 28),
                trackWidth + 17 * density,
                (int) (height / 40f * 38)
        );
        paint.setColor(Color.parseColor("#d9d9d9"));
        canvas.drawRoundRect(rectF,100,100,paint);

        // 按钮
        canvas.drawBitmap(progressBitmap, 18 * density + ratio * progress, (int) (height / 40f * 26), paint);

        // 文本
        paint.setColor(Color.parseColor("#7ec059"));
        paint.setTextSize(density*12);
        // The tip bubble sits 10 units left of the thumb's x, which is 18 units plus ratio times
        // progress; e.g. 50% with ratio 7.32 and a 3 px unit gives 54 + 366 - 30 = 390 px.
        canvas.drawBitmap(tipsBitmap, 18 * density + ratio * progress - 10 * density, 0, paint);
        // The label starts at the thumb's x, with its baseline 14 units from the top.
        canvas.drawText(progress+"%",18 * density + ratio * progress ,14 * density,paint);
        // The green fill uses the track's band, from the track start to the thumb's x plus 10 raw
        // pixels, not units.
        RectF rectF2 = new RectF(18 * density,
                (int) (height / 40f * 28),
                18 * density + ratio * progress+10,
                (int) (height / 40f * 38)
        );
        canvas.drawRoundRect(rectF2,100,100,paint);
    }
}
