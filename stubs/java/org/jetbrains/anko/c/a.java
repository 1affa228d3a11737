// Stand-in for Anko's AnkoInternals (not served by any registry): startActivity<T>(pairs).
package org.jetbrains.anko.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public class a {
    // internalStartActivity
    public static void c(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        // Every value is cast to Serializable; Anko also accepts Bundle and Parcelable values.
        for (Pair<String, ?> p : params) intent.putExtra(p.getFirst(), (Serializable) p.getSecond());
        context.startActivity(intent);
    }
}
