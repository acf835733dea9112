package org.andengine.b.b.d;

/** Stand-in for AndEngine's ITimerCallback: a(handler) is onTimePassed. */
public interface a {
    void a(b pTimerHandler);
}
