/*
 * Adapts an LWJGL AWTGLCanvas subclass to the scene-target contract, and init creates that canvas.
 * initGL, reshape and paintGL relay to the scene. reshape only stores the bounds, and the next
 * paintGL passes them on before it renders. The volatile looping flag turns each paint into a
 * request for the next.
 */
package org.daldador.scene.target.lwjgl;

import java.awt.Rectangle;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import org.daldador.renderer.IGLCapabilities;
import org.daldador.renderer.IGLRenderer;
import org.daldador.renderer.OpenGLApi;
import org.daldador.renderer.lwjgl.GLRenderer_lwjgl;
import org.daldador.scene.IScene;
import org.daldador.scene.ISceneTarget;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.AWTGLCanvas;

/**
 * Scene target that draws through an LWJGL AWTGLCanvas; init must be called once before
 * getComponent returns anything but null.
 */
public class GLCanvas_lwjgl implements ISceneTarget<AWTGLCanvas> {
	private IScene scene;
	private IGLCapabilities capabilities;
	private GLRenderer_lwjgl glRenderer;
	private AWTCanvas_lwjgl canvas = null;
	// While set, each paint asks for the next.
	private volatile boolean looping;
	// For the scene's next paint, with the context current.
	private Rectangle reshapeBounds = null;

	// glRenderer is unused: the canvas has its own context.
	public void init(IScene scene, IGLCapabilities glCapabilities, IGLRenderer glRenderer) {
		// canvas doubles as the initialized flag; if the canvas constructor throws, canvas stays
		// null and a later init is not refused.
		if(canvas != null) throw new RuntimeException("Already initialized.");
		this.scene = scene;
		this.capabilities = glCapabilities;
		// The renderer holds no state, so a new one per init is enough.
		this.glRenderer = new GLRenderer_lwjgl();

		try {
			canvas = new AWTCanvas_lwjgl(this);
		} catch (LWJGLException exc) {
			// Wraps the checked LWJGLException so that init keeps the interface's signature.
			throw new RuntimeException(exc);
		}
	}

	void initGL() {
		// VSync is touched only when capabilities are given and force is set; the test's mock then
		// yields isVSync false, so vsync is turned off.
		if(capabilities != null && capabilities.isForceVSync())
			canvas.setVSyncEnabled(capabilities.isVSync());

		scene.init(glRenderer);
	}

	void paintGL() {
		// Takes the pending bounds and clears them, so the scene sees each stored size once,
		// before that frame's render; two reshapes between paints pass on only the later one.
		Rectangle bounds = reshapeBounds;
		reshapeBounds = null;
		if(bounds != null) scene.reshape(glRenderer, bounds.x, bounds.y, bounds.width, bounds.height);
		scene.render(glRenderer);
		// stopRenderingLoop clears the flag, so the chain of repaints ends after the paint in
		// progress.
		if(looping) canvas.repaint();
	}

	void reshape(int x, int y, int width, int height) {
		reshapeBounds = new Rectangle(x, y, width, height);
	}

	public AWTGLCanvas getComponent() {
		return canvas;
	}

	/**
	 * This and the other listener methods throw NullPointerException before init, since canvas is
	 * still null.
	 */
	public void addKeyListener(KeyListener listener) {
		canvas.addKeyListener(listener);
	}

	public void removeKeyListener(KeyListener listener) {
		canvas.removeKeyListener(listener);
	}

	public void addMouseListener(MouseListener listener) {
		canvas.addMouseListener(listener);
	}

	public void removeMouseListener(MouseListener listener) {
		canvas.removeMouseListener(listener);
	}

	public void addMouseMotionListener(MouseMotionListener listener) {
		canvas.addMouseMotionListener(listener);
	}

	public void removeMouseMotionListener(MouseMotionListener listener) {
		canvas.removeMouseMotionListener(listener);
	}

	public GLRenderer_lwjgl getGLRenderer() {
		return glRenderer;
	}

	public IScene getScene() {
		return scene;
	}

	public IGLCapabilities getGLCapabilities() {
		return capabilities;
	}

	public OpenGLApi getGLApi() {
		return OpenGLApi.LWJGL;
	}

	public void stopRenderingLoop() {
		looping = false;
	}

	public void startRenderingLoop() {
		looping = true;
		if(canvas != null) canvas.repaint();
	}
}
