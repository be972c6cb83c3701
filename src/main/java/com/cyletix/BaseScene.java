/*
 * Base for the game's scenes, which copies the shared engine, activity, vertex buffer manager and
 * camera from the ResourcesManager singleton into protected fields. Subclasses then build their
 * content in createScene and answer back-key, show, dispose and scene-type calls.
 */
package com.cyletix;

import android.app.Activity;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene {
	
	protected ResourcesManager resourcesManager;
	
	protected Engine engine;
	
	protected Activity activity;
	
	protected VertexBufferObjectManager vbom;
	
	protected Camera camera;
	
	public BaseScene() {
		this.resourcesManager = ResourcesManager.getInstance();
		this.engine = resourcesManager.engine;
		this.activity = resourcesManager.activity;
		this.vbom = resourcesManager.vbom;
		this.camera = resourcesManager.camera;
		// createScene is called last so it can use the copied fields, but it runs before the
		// subclass's own field initializers.
		createScene();
	}
	
	public abstract void createScene();
	
	public abstract void onBackKeyPressed();
	
	public abstract void showScene();
	
	public abstract void disposeScene();
	
	public abstract SceneManager.SceneType getSceneType();
}
