package screen.lock.wallpaper;

// 反编译留下的 Kotlin synthetic 视图 id，与 R.id 相同
public final class ViewIds {
    public static final int qtb = R.id.qtb;
    public static final int list = R.id.list;
    public static final int topBar = R.id.topBar;
    public static final int image = R.id.image;
    public static final int tabSegment = R.id.tabSegment;
    public static final int viewPager = R.id.viewPager;
}
