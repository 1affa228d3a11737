/*
 * Collects feedback text, hands it to whatever app the user picks from the system share chooser,
 * then closes.
 */
package screen.lock.wallpaper.activty;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.base.BaseActivity;

// 意见反馈：没有反馈服务器，内容交给系统分享
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimmed, so input of only spaces counts as empty and shows a toast instead of
            // sending.
            String text = content.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // A plain-text ACTION_SEND with the text as EXTRA_TEXT; the chooser lets the user pick
            // the target app each time.
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(send, "意见反馈"));
            // Closes right after starting the chooser, so the screen does not wait for the share's
            // outcome.
            finish();
        });
    }
}
