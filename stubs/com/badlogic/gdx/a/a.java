package com.badlogic.gdx.a;

/** Stand-in for libGDX's Vector2: a is x, b is y. */
public class a {
    public float a;
    public float b;

    public a() {
    }

    public a(float pX, float pY) {
        a = pX;
        b = pY;
    }

    public a(a pVector) {
        this(pVector.a, pVector.b);
    }
}
