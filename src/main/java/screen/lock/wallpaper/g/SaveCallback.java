/*
 * Reports a save's outcome: the saved file path, or failure.
 */
package screen.lock.wallpaper.g;

public interface SaveCallback {
    void onSuccess(String filePath);

    void onFailure();
}
