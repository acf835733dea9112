package org.andengine.ui;

import java.io.IOException;

/**
 * Stand-in for AndEngine's IGameInterface: a() onCreateEngineOptions, a(b.c.c) onCreateEngine,
 * then the creation chain a(resources callback), a(scene callback), a(scene, populate callback).
 */
public interface a_2 {
    org.andengine.b.c.c a();

    org.andengine.b.a_2 a(org.andengine.b.c.c pEngineOptions);

    void a(a pOnCreateResourcesCallback) throws IOException;

    void a(b pOnCreateSceneCallback) throws IOException;

    void a(org.andengine.c.e.e pScene, c pOnPopulateSceneCallback) throws IOException;

    /** OnCreateResourcesCallback. */
    interface a {
        void a();
    }

    /** OnCreateSceneCallback. */
    interface b {
        void a(org.andengine.c.e.e pScene);
    }

    /** OnPopulateSceneCallback. */
    interface c {
        void a();
    }
}
