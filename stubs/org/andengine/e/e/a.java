package org.andengine.e.e;

import android.util.Log;

/** Stand-in for AndEngine's Debug: b(Throwable) is Debug.e, which only logs. */
public class a {
    public static void b(Throwable pThrowable) {
        Log.e("AndEngine", pThrowable.getMessage() == null ? "" : pThrowable.getMessage(), pThrowable);
    }
}
