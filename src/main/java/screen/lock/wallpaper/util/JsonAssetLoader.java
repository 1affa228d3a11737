/*
 * Loads a JSON array from an asset file into a typed list with Gson; the two helpers fix the
 * element type to image or avatar entries.
 */
package screen.lock.wallpaper.util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import screen.lock.wallpaper.entity.ImgBean;
import screen.lock.wallpaper.entity.TouxiangEntity;

// 读取 assets 里的 JSON 数组
public final class JsonAssetLoader {
    public static List<ImgBean> loadImgBeans(Context context, String assetPath) {
        return load(context, assetPath, ImgBean.class);
    }

    public static List<TouxiangEntity> loadTouxiangEntities(Context context, String assetPath) {
        return load(context, assetPath, TouxiangEntity.class);
    }

    // 文件不存在时返回空列表
    public static <T> List<T> load(Context context, String assetPath, Class<T> type) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(assetPath), StandardCharsets.UTF_8)) {
            // getParameterized builds List of the given type at runtime, since a generic T cannot
            // be named in a TypeToken subclass.
            return new Gson().fromJson(reader, TypeToken.getParameterized(List.class, type).getType());
        } catch (IOException e) {
            // Other failures, such as malformed JSON, are not caught here.
            return new ArrayList<>();
        }
    }
}
