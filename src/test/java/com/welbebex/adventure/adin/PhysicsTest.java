package com.welbebex.adventure.adin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.welbebex.adventure.adin.entity.EnemySpawnInfo;
import com.welbebex.adventure.adin.entity.GroundBodies;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ground built by GroundBodies from a level map's objects holds falling bodies and the player. */
@RunWith(RobolectricTestRunner.class)
public class PhysicsTest {

	static org.andengine.d.c.e slope(org.andengine.d.c.o map, String direction) {
		for (org.andengine.d.c.e object : map.getObjectGroup("ground").getObjects()) {
			if (object.g().size() > 0 && object.g().get(0).b().equals(direction)) {
				return object;
			}
		}
		return null;
	}

	@Test
	public void mapGroundHoldsABodyAndThePlayerStandsOnIt() throws Exception {
		GameRunner game = GameRunner.startToMenu();
		game.resources().loadGameLevel(1);
		org.andengine.d.c.o map = new org.andengine.d.c.c(game.activity.getAssets(), game.activity.p(),
				org.andengine.opengl.d.h.b, game.activity.o()).a("tmx/level1.tmx");
		assertEquals(22, map.getRows());
		assertTrue(map.g().get(0).g().isLoaded());

		org.andengine.d.b.a.f world = new org.andengine.d.b.a.f(new com.badlogic.gdx.a.a(0, -30), false);
		FixtureDef ground = org.andengine.d.b.a.e.a(0, 0, 0.5f);
		for (org.andengine.d.c.e object : map.getObjectGroup("ground").getObjects()) {
			GroundBodies.createGroundFromObject(object, world, ground, ground);
		}
		final ArrayList<String> contacts = new ArrayList<String>();
		final org.andengine.d.b.a.f physicsWorld = world;
		world.a(new ContactListener() {
			public void beginContact(Contact contact) {
				// a body destroyed while the world steps goes once the step ends
				for (Body body : new Body[]{contact.getFixtureA().getBody(), contact.getFixtureB().getBody()}) {
					if ("doomed".equals(body.getUserData())) {
						physicsWorld.a(body);
					}
				}
				contacts.add("begin " + contact.getFixtureA().getBody().getUserData() + " " + contact.getFixtureB().getBody().getUserData());
			}

			public void endContact(Contact contact) {
				contacts.add("end");
			}

			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
		game.activity.getEngine().a(world);

		// a 32-px box dropped on the flat ground, and small bodies on the middle of a slope up and of a slope down
		org.andengine.d.c.e up = slope(map, "1"), down = slope(map, "-1");
		FixtureDef box = org.andengine.d.b.a.e.a(1, 0, 1);
		Body onFlat = org.andengine.d.b.a.e.a(world, 300, 300, 32, 32, BodyDef.BodyType.DynamicBody, box);
		Body onSlopeUp = org.andengine.d.b.a.e.a(world, up.c() + up.e() / 2, 300, 2, BodyDef.BodyType.DynamicBody, box);
		Body onSlopeDown = org.andengine.d.b.a.e.a(world, down.c() + down.e() / 2, 300, 2, BodyDef.BodyType.DynamicBody, box);
		Body doomed = org.andengine.d.b.a.e.a(world, 600, 300, 32, 32, BodyDef.BodyType.DynamicBody, box);
		doomed.setUserData("doomed");
		onSlopeUp.setFixedRotation(true);
		onSlopeDown.setFixedRotation(true);
		game.run(1.0);
		assertEquals(80, onFlat.getPosition().b * 32, 1);
		float middle = 704 - up.d() - up.f() / 2f;
		assertEquals(middle + 2, onSlopeUp.getPosition().b * 32, 3);
		assertEquals(middle + 2, onSlopeDown.getPosition().b * 32, 3);
		assertTrue(contacts.contains("begin ground null") || contacts.contains("begin null ground"));
		for (java.util.Iterator<Body> bodies = world.i(); bodies.hasNext(); ) {
			assertTrue(bodies.next() != doomed);
		}

		contacts.clear();
		onFlat.setLinearVelocity(0, 20);
		game.run(0.2);
		assertTrue(contacts.contains("end"));

		// the player, over the flat ground
		EnemySpawnInfo player = new EnemySpawnInfo(400, 300, game.activity.o(), game.resources().engine, world,
				org.andengine.d.b.a.e.a(1, 0, 0), org.andengine.d.b.a.e.a(0, 0, 0), org.andengine.d.b.a.e.a(0, 0, 0.5f),
				(short) -1, (short) 1, 0) {
			@Override
			public void onFallOut() {
			}
		};
		game.run(1.5);
		float restY = player.U();
		game.run(0.5);
		assertEquals(restY, player.U(), 0.5f);
		assertEquals(64 + 53.5f, player.U(), 1.5f);
		assertEquals(player.getBody().getPosition().b * 32, player.U(), 0.01f);
		assertEquals(player.getBody().getPosition().a * 32, player.T(), 0.01f);
	}
}
