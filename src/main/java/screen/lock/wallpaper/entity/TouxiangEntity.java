/*
 * Avatar entry holding one image URL; the empty constructor lets Gson build it from JSON.
 */
package screen.lock.wallpaper.entity;

public class TouxiangEntity {
    private String sourceUrl;

    public TouxiangEntity() {
    }

    public TouxiangEntity(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }
}
