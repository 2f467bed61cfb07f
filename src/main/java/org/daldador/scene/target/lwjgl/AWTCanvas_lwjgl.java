/*
 * Adapts LWJGL's AWTGLCanvas to GLCanvas_lwjgl: its GL init and paint callbacks are forwarded to
 * the owner, and the buffers are swapped after each paint.
 */
package org.daldador.scene.target.lwjgl;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.AWTGLCanvas;

final class AWTCanvas_lwjgl extends AWTGLCanvas {
	private static final long serialVersionUID = 1L;
	final GLCanvas_lwjgl		canvas;

	AWTCanvas_lwjgl(GLCanvas_lwjgl canvas) throws LWJGLException {
		super();
		this.canvas = canvas;
	}

	@Override
	protected final void initGL() {
		canvas.initGL();
	}

	@Override
	public final void paintGL() {
		canvas.paintGL();
		try {
			swapBuffers();
		} catch (Exception exc) {
			// A failed buffer swap is ignored
		}
	}

	@Override
	public final void componentResized(ComponentEvent e) {
		// The superclass handler runs first; the owner then gets the component's bounds, which is
		// skipped when the event has no component.
		super.componentResized(e);

		Component cmp;
		if((cmp = e.getComponent()) != null) {
			Rectangle bounds = cmp.getBounds();
			canvas.reshape(bounds.x, bounds.y, bounds.width, bounds.height);
		}
	}
}
