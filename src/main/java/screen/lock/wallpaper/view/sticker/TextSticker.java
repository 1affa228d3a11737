/*
 * Draws a string as a StaticLayout in anti-aliased 24sp type, its width fitted to the text but
 * capped at the screen width. The setters only store values; resizeText() folds colour, width and
 * alignment into a new layout, which getWidth, getHeight and onDraw all read, so until it reruns
 * they show the previous values.
 */
package screen.lock.wallpaper.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

// 文字贴纸：设置 text/textColor/textAlign 后调用 resizeText() 排版
public class TextSticker extends Sticker {
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final int maxWidth;
    private String text = "";
    private int textColor;
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_NORMAL;
    private StaticLayout layout;

    public TextSticker(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, dm));
        maxWidth = dm.widthPixels;
        // Builds the first layout from the empty default text so the size getters and onDraw have
        // a layout from the start; textColor is still 0 here, which is transparent.
        resizeText();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Layout.Alignment getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Layout.Alignment textAlign) {
        this.textAlign = textAlign;
    }

    public void resizeText() {
        paint.setColor(textColor);
        // The desired width is the widest unwrapped line rounded up, e.g. 312.4px becomes 313;
        // text wider than maxWidth wraps instead, making the layout taller.
        int width = Math.min((int) Math.ceil(StaticLayout.getDesiredWidth(text, paint)), maxWidth);
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(textAlign).build();
    }

    @Override
    public int getWidth() {
        return layout.getWidth();
    }

    @Override
    public int getHeight() {
        return layout.getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        layout.draw(canvas);
    }
}
