/*
 * Maps names to asset paths and reads them through JsonAssetLoader: a category name gives the
 * image list in 分类/<name>.json, and the video list comes from one fixed file.
 */
package screen.lock.wallpaper.toktik;

import android.content.Context;

import java.util.List;

import screen.lock.wallpaper.entity.ImgBean;
import screen.lock.wallpaper.entity.TiktokBean;
import screen.lock.wallpaper.util.JsonAssetLoader;

// 分类壁纸与视频列表，来自 assets
public final class WallpaperRepository {
    public static List<ImgBean> getImages(Context context, String fileName) {
        return JsonAssetLoader.loadImgBeans(context, "分类/" + fileName + ".json");
    }

    public static List<TiktokBean> getVideos(Context context) {
        return JsonAssetLoader.load(context, "视频/videos.json", TiktokBean.class);
    }
}
