/*
 * Full-screen pager over a list of image URLs passed in the intent, opened on the index the caller
 * chose. The three static starters differ only in a mode flag: "isDiy" hides the download button
 * and "ivTouxiang" hides the set button. DetailPagerAdapter reports page changes through
 * onPositionChanged, which keeps position current. downloadImage and setWallpaper read imgList at
 * that position when clicked, and both hide the loading indicator in either save callback.
 */
package screen.lock.wallpaper.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.adapter.DetailPagerAdapter;
import screen.lock.wallpaper.ads.BaseAdActivity;
import screen.lock.wallpaper.g.ImageSaver;
import screen.lock.wallpaper.g.SaveCallback;
import screen.lock.wallpaper.view.SlidingRecyclerView;

public class ImgDetailActivity extends BaseAdActivity implements DetailPagerAdapter.PositionListener {
    /**
     * These fields are package-visible so ImgDetailActivity_ViewBinding can assign them.
     */
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.ivDownload)
    TextView ivDownload;
    @BindView(R.id.ivSetting)
    TextView ivSetting;
    @BindView(R.id.rvImage)
    SlidingRecyclerView rvImage;

    /**
     * Index of the page now shown; starts from the "position" extra, and downloadImage and
     * setWallpaper read it at click time.
     */
    private int position;
    private ArrayList<String> imgList = new ArrayList<>();
    /**
     * Replaced in initView before any click handler can read it.
     */
    private String authority = "fileprovider";
    private boolean isTouxiang = false;
    private boolean isDiy = false;
    private DetailPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img;
    }

    @Override
    protected void initView() {
        authority = "screen.lock.wallpaper.fileprovider";
        // Defaults to 0, the first image, when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        isTouxiang = getIntent().getBooleanExtra("ivTouxiang", false);
        isDiy = getIntent().getBooleanExtra("isDiy", false);
        // The second argument registers this activity as the PositionListener that receives page
        // changes.
        pagerAdapter = new DetailPagerAdapter(this, this);
        rvImage.setAdapter(pagerAdapter);
        // Every starter puts this extra; without it, getStringArrayListExtra returns null and
        // addAll throws NullPointerException.
        imgList.addAll(getIntent().getStringArrayListExtra("imgList"));
        pagerAdapter.setImages(imgList);
        // Runs after setImages so the requested page exists when the pager moves to it.
        rvImage.moveToPosition(position);

        if (isTouxiang) {
            ivSetting.setVisibility(View.GONE);
        }
        if (isDiy) {
            ivDownload.setVisibility(View.GONE);
        }
        // The banner goes into the bannerView frame; loadBannerAd comes from BaseAdActivity.
        loadBannerAd(bannerView);
    }

    @OnClick({R.id.back, R.id.ivDownload, R.id.ivSetting})
    public void onViewClick(View view) {
        // Back finishes the screen; the other two ids act on the image at the current position.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ivDownload:
                downloadImage();
                break;
            case R.id.ivSetting:
                setWallpaper();
                break;
            default:
                break;
        }
    }

    private void downloadImage() {
        // Cleared in both callbacks; only success shows a toast, and a failure just hides the
        // loading indicator.
        showLoading("");
        ImageSaver.ImageSaveHelper.save(this, imgList.get(position),
                new SaveCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        Toast.makeText(ImgDetailActivity.this.activity, "下载成功", Toast.LENGTH_SHORT).show();
                        ImgDetailActivity.this.hideLoading();
                    }

                    @Override
                    public void onFailure() {
                        ImgDetailActivity.this.hideLoading();
                    }
                });
    }

    //设为壁纸
    private void setWallpaper() {
        // isDiy is checked first, so if both flags were set the diy branch runs. Both branches
        // pass the list entry itself, unsaved, to d.a.a.a.a with the authority.
        if (isDiy) {
            d.a.a.a.a(activity, imgList.get(position), authority);
        } else if (isTouxiang) {
            d.a.a.a.a(activity, imgList.get(position), authority);
        } else {
            showLoading("");
            //壁纸详情 设为壁纸
            ImageSaver.ImageSaveHelper.save(this, imgList.get(position),
                    new SaveCallback() {
                        @Override
                        public void onSuccess(String filePath) {
                            d.a.a.a.a(ImgDetailActivity.this.activity, filePath, ImgDetailActivity.this.authority);
                            ImgDetailActivity.this.hideLoading();
                        }

                        @Override
                        public void onFailure() {
                            ImgDetailActivity.this.hideLoading();
                        }
                    });
        }

    }

    /**
     * Called by DetailPagerAdapter; keeps position in step with the page the user has swiped to.
     */
    @Override
    public void onPositionChanged(int position) {
        this.position = position;
    }

    public static void start(Context context, int position, ArrayList<String> data) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("position", position);
        intent.putStringArrayListExtra("imgList", data);
        context.startActivity(intent);
    }

    /**
     * The "isDiy" key must match the one initView reads.
     */
    public static void startDiy(Context context, int position, ArrayList<String> data) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("isDiy", true);
        intent.putStringArrayListExtra("imgList", data);
        context.startActivity(intent);
    }

    /**
     * The "ivTouxiang" key must match the one initView reads.
     */
    public static void startTouxiang(Context context, int position, ArrayList<String> data) {
        Intent intent = new Intent(context, ImgDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("ivTouxiang", true);
        intent.putStringArrayListExtra("imgList", data);
        context.startActivity(intent);
    }
}
