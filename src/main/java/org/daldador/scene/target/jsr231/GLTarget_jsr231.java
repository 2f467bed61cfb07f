/*
 * Shared base for JSR-231 scene targets, bridging JOGL GLEventListener callbacks to an IScene.
 * Subclasses call the protected init, which stores the scene and capabilities and creates a
 * GLRenderer_jsr231 bound to this target. Each GL init, reshape and display callback then first
 * points that renderer at the current drawable and hands it to the matching scene method. The
 * rendering loop is an Animator that exists only after the first GL init callback, so start and
 * stop requests made before that do nothing.
 */
package org.daldador.scene.target.jsr231;

import com.sun.opengl.util.Animator;

import java.awt.Component;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.media.opengl.GLAutoDrawable;
import javax.media.opengl.GLEventListener;

import org.daldador.renderer.IGLCapabilities;
import org.daldador.renderer.OpenGLApi;
import org.daldador.renderer.jsr231.GLRenderer_jsr231;
import org.daldador.scene.IScene;
import org.daldador.scene.ISceneTarget;

abstract class GLTarget_jsr231<T extends Component> implements GLEventListener, ISceneTarget<T> {
	private IScene scene;
	private IGLCapabilities capabilities;
	private GLRenderer_jsr231 glRenderer;
	private Animator animator;
	
	public GLTarget_jsr231() {
	}

	/**
	 * sharedContextRenderer may be null; it is passed unchanged to the renderer constructor.
	 */
	protected void init(IScene scene, IGLCapabilities glCapabilities, GLRenderer_jsr231 sharedContextRenderer) {
		if(this.scene != null) throw new RuntimeException("Already initialized");
		this.scene = scene;
		this.capabilities = glCapabilities;

		glRenderer = new GLRenderer_jsr231(this, sharedContextRenderer);
	}

	public void displayChanged(GLAutoDrawable drawable, boolean modeChanged, boolean deviceChanged) {
	}

	public void reshape(GLAutoDrawable drawable, int x, int y, int width, int height) {
		// Updating first lets the scene work with the drawable JOGL is calling back with.
		glRenderer.update(drawable);
		scene.reshape(glRenderer, x, y, width, height);
	}

	/**
	 * Runs on each GL context creation; the animator is made for the drawable on the first and
	 * kept after.
	 */
	public void init(GLAutoDrawable drawable) {
		if(animator == null) animator = new Animator(drawable);
		// The swap interval is changed only when the capabilities force it: 1 when vsync is on, 0
		// when it is off.
		if(capabilities != null && capabilities.isForceVSync())
			drawable.getGL().setSwapInterval(capabilities.isVSync() ? 1 : 0);

		glRenderer.update(drawable);
		scene.init(glRenderer);
	}

	public void display(GLAutoDrawable drawable) {
		glRenderer.update(drawable);
		scene.render(glRenderer);
	}

	/**
	 * Listener methods act on the renderer's drawable, so they need init to have run first; before
	 * that, glRenderer is null.
	 */
	public void addKeyListener(KeyListener listener) {
		this.glRenderer.getGLAutoDrawable().addKeyListener(listener);
	}

	public void removeKeyListener(KeyListener listener) {
		this.glRenderer.getGLAutoDrawable().removeKeyListener(listener);
	}

	public void addMouseListener(MouseListener listener) {
		this.glRenderer.getGLAutoDrawable().addMouseListener(listener);
	}

	public void removeMouseListener(MouseListener listener) {
		this.glRenderer.getGLAutoDrawable().removeMouseListener(listener);
	}

	public void addMouseMotionListener(MouseMotionListener listener) {
		this.glRenderer.getGLAutoDrawable().addMouseMotionListener(listener);
	}

	public void removeMouseMotionListener(MouseMotionListener listener) {
		this.glRenderer.getGLAutoDrawable().removeMouseMotionListener(listener);
	}

	public GLRenderer_jsr231 getGLRenderer() {
		return glRenderer;
	}

	public IScene getScene() {
		return scene;
	}

	public IGLCapabilities getGLCapabilities() {
		return capabilities;
	}
	
	public OpenGLApi getGLApi() {
		return OpenGLApi.JSR231;
	}
	
	public void stopRenderingLoop() {
		if(animator != null && animator.isAnimating())
			animator.stop();
	}
	
	public void startRenderingLoop() {
		if(animator != null && !animator.isAnimating())
			animator.start();
	}
}
