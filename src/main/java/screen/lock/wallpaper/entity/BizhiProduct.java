/*
 * A saved DIY wallpaper row in LitePal storing its file path, plus an add flag for a placeholder
 * entry built by the two-argument constructor.
 */
package screen.lock.wallpaper.entity;

import org.litepal.crud.LitePalSupport;

// 自制壁纸记录（LitePal 表）；isAdd 为列表末尾的“添加”条目
public class BizhiProduct extends LitePalSupport {
    private long id;
    private String filePath;
    private boolean isAdd;

    public BizhiProduct() {
    }

    public BizhiProduct(String filePath) {
        this.filePath = filePath;
    }

    public BizhiProduct(String filePath, boolean isAdd) {
        this.filePath = filePath;
        this.isAdd = isAdd;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isAdd() {
        return isAdd;
    }
}
