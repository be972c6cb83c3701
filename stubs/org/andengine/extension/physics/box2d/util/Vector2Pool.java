// Stand-in for AndEngine's Box2D extension Vector2Pool: reuses Vector2 objects.
package org.andengine.extension.physics.box2d.util;

import java.util.ArrayDeque;

import com.badlogic.gdx.math.Vector2;

/**
 * Reuses the last recycled vector, else makes one.
 */
public class Vector2Pool {
	private static final ArrayDeque<Vector2> POOL = new ArrayDeque<>();

	public static Vector2 obtain(final float pX, final float pY) {
		final Vector2 lVector2 = POOL.poll();
		return (lVector2 == null) ? new Vector2(pX, pY) : lVector2.set(pX, pY);
	}

	public static void recycle(final Vector2 pVector2) {
		POOL.push(pVector2);
	}
}
