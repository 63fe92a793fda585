/*
 * Stand-in for Google Mobile Ads' process-wide state: the lock a_6, the request configuration e
 * (never null) and the remote ads service b, which is null as there is no ads service here.
 */
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

public class lk2 {
    public interface Service {
        void E3(il2 configuration) throws RemoteException;
    }

    private static final lk2 INSTANCE = new lk2();

    public final Object a_6 = new Object();
    public Service b;
    public RequestConfiguration e = new RequestConfiguration(-1, -1, null, new ArrayList<>(), null);

    public static lk2 c() {
        return INSTANCE;
    }
}
