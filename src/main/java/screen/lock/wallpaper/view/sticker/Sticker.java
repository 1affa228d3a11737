/*
 * Base for movable drawings: subclasses give size and content in their own coordinates, and the
 * shared matrix places them on the canvas.
 */
package screen.lock.wallpaper.view.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

// 贴纸基类：按自身的 matrix 绘制
public abstract class Sticker {
    final Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void onDraw(Canvas canvas);

    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        onDraw(canvas);
        canvas.restore();
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // The hit test maps the touch back into sticker space, so it follows any translation in
        // the matrix.
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getWidth() && p[1] <= getHeight();
    }
}
