/*
 * One video entry read from the videos JSON asset: title, play URL and cover image URL.
 */
package screen.lock.wallpaper.entity;

public class TiktokBean {
    public String title;
    public String videoPlayUrl;
    public String coverImgUrl;
}
