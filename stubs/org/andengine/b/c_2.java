package org.andengine.b;

/** Stand-in for AndEngine's LimitedFPSEngine: the engine's frames already run at 60 per second. */
public class c_2 extends a_2 {
    public c_2(org.andengine.b.c.c pEngineOptions, int pFramesPerSecond) {
        super(pEngineOptions);
    }
}
