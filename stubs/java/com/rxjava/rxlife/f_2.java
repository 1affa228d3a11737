// Stand-in for the RxLife library (not served by any registry): ObservableLife, subscribes and disposes on ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

public class f_2<T> {
    private final Observable<T> up;
    private final LifecycleOwner owner;

    f_2(Observable<T> up, LifecycleOwner owner) {
        this.up = up;
        this.owner = owner;
    }

    public void a(Observer<? super T> observer) {
        bind().subscribe(observer);
    }

    public Disposable a(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bind().subscribe(onNext, onError);
    }

    // 订阅时（调用线程，即主线程）挂上生命周期观察者
    private Observable<T> bind() {
        // This lifecycle observer stays registered after the stream ends, while RxLife removes it
        // once the subscription finishes.
        return up.doOnSubscribe(d -> owner.getLifecycle().addObserver((LifecycleEventObserver) (src, e) -> {
            if (e == Lifecycle.Event.ON_DESTROY) d.dispose();
        }));
    }
}
