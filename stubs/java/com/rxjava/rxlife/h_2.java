// Stand-in for the RxLife library (not served by any registry): RxLife.toMain.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableConverter;

public class h_2 {
    // toMain(owner): 结果在主线程回调，owner 销毁时取消
    public static <T> ObservableConverter<T, f_2<T>> c(LifecycleOwner owner) {
        return up -> new f_2<>(up.observeOn(AndroidSchedulers.mainThread()), owner);
    }
}
