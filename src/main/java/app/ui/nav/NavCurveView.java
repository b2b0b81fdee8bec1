/*
 * Draws a filled bump: the path rises from curveHeight at the left edge to the top at mid-width
 * and falls back to curveHeight at curveWidth. The public curveWidth, curveHeight and color fields
 * are read on each draw, and both sizes start at 0.
 */
package app.ui.nav;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.compat.NotificationCompatUtil;

import com.jaltenor.indonesia.R;

public final class NavCurveView extends RelativeLayout {

    public final Paint paint;

    public int curveHeight;

    public int color;

    public int curveWidth;

    public final Path path;

    public final Context context;

    public NavCurveView(Context context, int color) {
        super(context);

        this.context = context;
        this.color = color;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        paint.setStrokeWidth(0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        final Paint paint = this.paint;
        paint.setColor(color);
        final Path path = this.path;
        path.reset();
        path.moveTo(0, curveHeight);
        // Control points use int division, so widths not divisible by 4 round down. With width 400
        // and height 40, the path runs from (0,40) to (200,0) via (100,40) and (100,0), then to
        // (400,40) via (300,0) and (300,40).
        path.cubicTo(curveWidth / 4, curveHeight,  // control point 1
                curveWidth / 4, 0.0f,        // control point 2
                curveWidth / 2, 0.0f);       // end point
        path.cubicTo(curveWidth / 4 * 3, 0.0f,       // control point 1
                curveWidth / 4 * 3, curveHeight,   // control point 2
                curveWidth, curveHeight);  // end point
        // Filling closes the open path with a straight edge at curveHeight, so only the bump above
        // that line is painted.
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setBackgroundColor(NotificationCompatUtil.getColorCompat(context, R.color.space_transparent));
    }
}
