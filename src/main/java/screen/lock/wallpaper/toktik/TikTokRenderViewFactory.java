/*
 * Gives the player a TextureView-based render view factory from the player library.
 */
package screen.lock.wallpaper.toktik;

import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderViewFactory;

// 播放器的渲染视图（TextureView）
public class TikTokRenderViewFactory {

    public static RenderViewFactory create() {
        return TextureRenderViewFactory.create();
    }
}
