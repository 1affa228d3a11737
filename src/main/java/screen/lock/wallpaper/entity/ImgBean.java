/*
 * Wallpaper entry with full-size and thumbnail image URLs, filled from JSON.
 */
package screen.lock.wallpaper.entity;

public class ImgBean {
    public String sourceUrl;
    public String smallUrl;
}
