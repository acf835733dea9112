package com.badlogic.gdx.physics.box2d;

/** Stand-in for libGDX's Manifold (handed to preSolve). */
public class Manifold {
    Manifold(org.jbox2d.collision.Manifold pManifold) {
    }
}
