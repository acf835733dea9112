package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Filter: which categories a fixture is, which it meets, and its group. */
public class Filter {
    public short categoryBits = 0x0001;
    public short maskBits = -1;
    public short groupIndex = 0;

    org.jbox2d.dynamics.Filter toJBox2D() {
        org.jbox2d.dynamics.Filter filter = new org.jbox2d.dynamics.Filter();
        filter.categoryBits = categoryBits & 0xFFFF;
        filter.maskBits = maskBits & 0xFFFF;
        filter.groupIndex = groupIndex;
        return filter;
    }
}
