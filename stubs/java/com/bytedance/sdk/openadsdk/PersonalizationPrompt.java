// Stand-in for the Pangle ad SDK (not served by any registry): personalized-ads feedback entry.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
}
