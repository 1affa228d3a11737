/*
 * Custom dislike dialog attached to a banner ad: it lists the ad's feedback reasons and reports
 * the one tapped. The constructor flattens the reason tree into filterWords, the layout supplies
 * the list view whose id is reported to the base class, and FilterWordAdapter renders each reason
 * as a centered text row. Tapping a row dismisses the dialog and then calls the registered
 * FilterWordSelectListener, which AdManager uses to empty the banner container.
 */
package screen.lock.wallpaper.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;

import java.util.ArrayList;
import java.util.List;

import screen.lock.wallpaper.R;

public class DislikeDialog extends TTDislikeDialogAbstract {

    // 反馈列表
    final List<FilterWord> filterWords;

    // 个性化广告反馈信息
    final PersonalizationPrompt personalizationPrompt;

    // 选中反馈列表Listener
    private FilterWordSelectListener filterWordSelectListener;

    final DislikeInfo dislikeInfo;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        this.dislikeInfo = dislikeInfo;
        // dislikeInfo must be non-null here; AdManager builds this dialog only after checking it
        // and its filter words.
        this.filterWords = flattenFilterWords(dislikeInfo.getFilterWords());
        this.personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
    }

    /**
     * Depth-first: an option with second options is replaced by its leaves, so reasons A and B,
     * where B has children B1 and B2, become A, B1, B2. A null input gives an empty list.
     */
    private List<FilterWord> flattenFilterWords(List<FilterWord> filterWords) {
        List<FilterWord> filterWordList = new ArrayList<>();
        if (null != filterWords) {
            for (FilterWord filterWord : filterWords) {
                if (filterWord.hasSecondOptions()) {
                    filterWordList.addAll(flattenFilterWords(filterWord.getOptions()));
                } else {
                    filterWordList.add(filterWord);
                }
            }
        }
        return filterWordList;
    }

    public void setOnFilterWordSelectListener(FilterWordSelectListener filterWordSelectListener) {
        this.filterWordSelectListener = filterWordSelectListener;
    }

    public void setDismissCallback(DismissCallback dismissCallback) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Reports the list view id in dlg_dislike_custom, the same id that onCreate looks up.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismisses before calling back, so the listener runs with the dialog already
                // closing.
                DislikeDialog.this.dismiss();
                if (filterWordSelectListener != null) {
                    FilterWord filterWord = null;
                    // If the item cannot be read or cast, the listener is still called, with null.
                    try {
                        filterWord = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable e) {

                    }
                    filterWordSelectListener.onFilterWordSelected(filterWord);
                }
            }
        });
    }

    class FilterWordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return null == filterWords ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return null == filterWords ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, since the list is fixed once the dialog is built.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterWord filterWord = (FilterWord) getItem(position);
            // Each row is built in code as a padded black text view rather than inflated from a
            // layout.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(filterWord.getName());
            return tv;
        }
    }

    /**
     * Receives the tapped reason, or null when the adapter item could not be read.
     */
    public interface FilterWordSelectListener {
        void onFilterWordSelected(FilterWord filterWord);
    }

    public interface DismissCallback {

    }
}
