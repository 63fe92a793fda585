/*
 * Stand-in for Google Mobile Ads' rewarded ad implementation: b is the context, a_6 the remote ad.
 * There is no ad network here: a load reports a network error on the main thread, the ad is never
 * loaded, and showing it shows nothing.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.dynamic.ObjectWrapper;

public class vh {
    public interface Remote {
        boolean Z() throws RemoteException;

        void r3(xh callback) throws RemoteException;

        void O4(ObjectWrapper<?> activity) throws RemoteException;

        void L0(ik2 request, di loadCallback) throws RemoteException;
    }

    public final Context b;
    public final Remote a_6 = new Remote() {
        @Override
        public boolean Z() {
            return false;
        }

        @Override
        public void r3(xh callback) {
        }

        @Override
        public void O4(ObjectWrapper<?> activity) {
        }

        @Override
        public void L0(ik2 request, di loadCallback) {
            new Handler(Looper.getMainLooper()).post(() -> loadCallback.callback.onRewardedAdFailedToLoad(InterstitialAd.ERROR_CODE_NETWORK_ERROR));
        }
    };

    public vh(Context context) {
        this.b = context;
    }
}
