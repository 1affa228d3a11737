// Stand-in for the Pangle ad SDK (not served by any registry): one dislike reason.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface FilterWord {
    boolean hasSecondOptions();

    List<FilterWord> getOptions();

    String getName();
}
