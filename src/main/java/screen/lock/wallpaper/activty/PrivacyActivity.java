/*
 * Shows either the privacy policy or the user agreement in a WebView, picked by the integer "type"
 * extra that start() puts in the launching Intent. For the privacy policy, loadPolicy() fetches
 * text from the server and falls back to the bundled privacy_policy.html asset whenever that
 * fails. The user agreement always comes from a bundled asset. After each page finishes loading,
 * the WebViewClient runs JavaScript that passes the company name and app name string resources
 * into the page, plus an extra notice on one channel.
 */
package screen.lock.wallpaper.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.h_2;

import io.reactivex.rxjava3.observers.DefaultObserver;
import j.f.i.o;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.base.BaseActivity;
import screen.lock.wallpaper.entity.PolicyModel;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Entry point used by the settings and start screens: type 0 opens the privacy policy, and any
     * other value opens the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }



    @Override
    protected void initData() {
        // A missing extra reads as 0, so launching without start() shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript has to be on for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This fires for every finished load, so the injected calls also run on the
                // fallback asset page and on server content loaded through loadDataWithBaseURL.
                // The string resources are placed directly inside single quotes in the script
                // text.
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {

                    // The script's return value is discarded here, as it is for the other two
                    // calls.
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                // The notice is injected only when the channel string resource equals this one
                // fixed value.
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {

                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }

            }
        });

        // Type 0 goes through the network request; every other type loads a local asset directly.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // The back arrow only finishes this activity; nothing is saved.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }


    /**
     * Shows a loading dialog, requests "api/getPolicy" with the package name as a parameter, and
     * renders the returned privContent. A non-200 code, a null obj, empty content or an error all
     * end in the bundled privacy_policy.html.
     */
    private void loadPolicy() {
        showLoading("加载中...");
        o.n("api/getPolicy").d("umengid", "screen.lock.wallpaper")
                .b(PolicyModel.class).to(h_2.c(this))
                .a(new DefaultObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel model) {
                        dismissLoadingDialog();
                        // Example: code 200 with non-empty privContent renders that content, while
                        // code 500, or 200 with a null obj, takes the else branch and shows the
                        // asset.
                        if (model.code == 200 && model.obj != null) {
                            String content = model.obj.privContent;
                            if (!TextUtils.isEmpty(content)) {
                                // Html.fromHtml parses the markup into styled text, and toString()
                                // keeps only its characters, so what reaches the WebView below is
                                // that text declared as text/html.
                                Spanned htmlContent = Html.fromHtml(content);
                                webView.loadDataWithBaseURL(null, htmlContent.toString(), "text/html", "UTF-8", null);
                            } else {
                                webView.loadUrl("file:///android_asset/privacy_policy.html");
                            }
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The dialog is also dismissed here, so it closes even when the stream
                        // completes without delivering an item.
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An error never reaches onNext, so both the dialog and the fallback page
                        // are handled here.
                        dismissLoadingDialog();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });

    }

    private void onBackClick(View v) {
        finish();
    }
}
