/*
 * Sets out an OpenGL surface that is backed by an AWT component of type T and drives an IScene
 * through init, reshape and render. It hands the scene a renderer for its binding and passes input
 * listeners on to the component.
 */
package org.daldador.scene;

import java.awt.Component;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import org.daldador.renderer.IGLCapabilities;
import org.daldador.renderer.IGLRenderer;
import org.daldador.renderer.OpenGLApi;

/**
 * An OpenGL drawing surface for an AWT or Swing window that drives an IScene.
 */
public interface ISceneTarget<T extends Component> {
	/**
	 * A second call throws "Already initialized.", as the test checks for all three targets;
	 * glRenderer names a renderer whose context to share, which the LWJGL canvas ignores.
	 */
	void init(IScene scene, IGLCapabilities glCapabilities, IGLRenderer glRenderer);

	/**
	 * Null before init on the LWJGL canvas.
	 */
	T getComponent();

	void addKeyListener(KeyListener listener);

	void removeKeyListener(KeyListener listener);

	void addMouseListener(MouseListener listener);

	void removeMouseListener(MouseListener listener);

	void addMouseMotionListener(MouseMotionListener listener);

	void removeMouseMotionListener(MouseMotionListener listener);

	IGLRenderer getGLRenderer();

	IScene getScene();

	IGLCapabilities getGLCapabilities();

	OpenGLApi getGLApi();

	void stopRenderingLoop();

	/**
	 * Calls made before init still take effect on the LWJGL canvas, whose loop then begins at its
	 * first paint.
	 */
	void startRenderingLoop();
}
