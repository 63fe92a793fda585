/*
 * Stand-in for Google Mobile Ads' process-wide state: the lock a_6, the request configuration e
 * (never null) and the remote ads service b, which is null as there is no ads service here.
 */
package a.c.b.d.g.a;

import a.c.b.d.a.n;

import android.os.RemoteException;

import java.util.ArrayList;

public class lk2 {
    public interface Service {
        void E3(il2 configuration) throws RemoteException;
    }

    private static final lk2 INSTANCE = new lk2();

    public final Object a_6 = new Object();
    public Service b;
    public n e = new n(-1, -1, null, new ArrayList<>(), null);

    public static lk2 c() {
        return INSTANCE;
    }
}
