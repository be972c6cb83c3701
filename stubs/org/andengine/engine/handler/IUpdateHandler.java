// Stand-in for AndEngine's IUpdateHandler: something the engine, a scene or an entity calls on each update.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
