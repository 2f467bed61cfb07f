/*
 * Builds a JOGL GLCanvas whose GL events drive the shared scene logic in GLTarget_jsr231. init
 * first lets the base class store the scene and create its own renderer. It then copies the
 * requested buffer bit depths into JOGL capabilities and creates the canvas, sharing the GL
 * context of a given JSR-231 renderer when there is one. Last, it registers this object as the
 * canvas's event listener.
 */
package org.daldador.scene.target.jsr231;

import javax.media.opengl.GLCanvas;
import javax.media.opengl.GLCapabilities;

import org.daldador.renderer.IGLCapabilities;
import org.daldador.renderer.IGLRenderer;
import org.daldador.renderer.jsr231.GLRenderer_jsr231;
import org.daldador.scene.IScene;

public class GLCanvas_jsr231 extends GLTarget_jsr231<GLCanvas> {

	private GLCanvas canvas = null;

	@Override
	public void init(IScene scene, IGLCapabilities glCapabilities, IGLRenderer glRenderer) {
		// A second init call fails here, before any state is touched.
		if(canvas != null) throw new RuntimeException("Already initialized.");

		if(glRenderer instanceof GLRenderer_jsr231)
			super.init(scene, glCapabilities, (GLRenderer_jsr231)glRenderer);
		else super.init(scene, glCapabilities, null);

		// When no capabilities are given, the JOGL defaults are kept.
		final GLCapabilities caps = new GLCapabilities();
		if(glCapabilities != null) {
			caps.setDepthBits(glCapabilities.getNumDepthBits());
			caps.setStencilBits(glCapabilities.getNumStencilBits());
			caps.setRedBits(glCapabilities.getNumRedBits());
			caps.setGreenBits(glCapabilities.getNumGreenBits());
			caps.setBlueBits(glCapabilities.getNumBlueBits());
			caps.setAlphaBits(glCapabilities.getNumAlphaBits());
			caps.setAccumRedBits(glCapabilities.getNumAccumRedBits());
			caps.setAccumGreenBits(glCapabilities.getNumAccumGreenBits());
			caps.setAccumBlueBits(glCapabilities.getNumAccumBlueBits());
			caps.setAccumAlphaBits(glCapabilities.getNumAccumAlphaBits());
		}
		if(glRenderer instanceof GLRenderer_jsr231)
			canvas =
				new GLCanvas(caps, null, ((GLRenderer_jsr231)glRenderer).getGLAutoDrawable()
					.getContext(), null);
		else canvas = new GLCanvas(caps);
		canvas.addGLEventListener(this);
	}

	public GLCanvas getComponent() {
		return canvas;
	}
}
