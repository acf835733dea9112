package org.andengine.c.b;

import org.andengine.c.b_2;

/** Stand-in for AndEngine's IEntityModifier. */
public interface n extends org.andengine.e.l.i<b_2> {

    /**
     * IEntityModifierListener: a(...) is onModifierFinished, b(...) onModifierStarted. The engine
     * calls the raw pair, so listeners written either way (typed or raw) are reached.
     */
    interface a {
        default void a(org.andengine.e.l.i<b_2> pModifier, b_2 pItem) {
        }

        default void b(org.andengine.e.l.i<b_2> pModifier, b_2 pItem) {
        }

        @SuppressWarnings("unchecked")
        default void a(org.andengine.e.l.i pModifier, Object pItem) {
            a((org.andengine.e.l.i<b_2>) pModifier, (b_2) pItem);
        }

        @SuppressWarnings("unchecked")
        default void b(org.andengine.e.l.i pModifier, Object pItem) {
            b((org.andengine.e.l.i<b_2>) pModifier, (b_2) pItem);
        }
    }
}
