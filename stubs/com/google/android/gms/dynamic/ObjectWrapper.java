/* Stand-in for Google Mobile Ads' object wrapper, handing an object to the remote side. */
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> {
    public final T a;

    public ObjectWrapper(T a) {
        this.a = a;
    }
}
