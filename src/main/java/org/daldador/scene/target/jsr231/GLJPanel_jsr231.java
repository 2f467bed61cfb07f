/*
 * Builds a JOGL GLJPanel as a Swing-embeddable render target, following the same steps as the
 * canvas variant. The base class stores the scene and makes its renderer first. Requested bit
 * depths are then copied into JOGL capabilities, and the panel is created, sharing another
 * renderer's context if a JSR-231 renderer was passed. Last, this object is registered to receive
 * the panel's GL callbacks.
 */
package org.daldador.scene.target.jsr231;

import javax.media.opengl.GLCapabilities;
import javax.media.opengl.GLJPanel;

import org.daldador.renderer.IGLCapabilities;
import org.daldador.renderer.IGLRenderer;
import org.daldador.renderer.jsr231.GLRenderer_jsr231;
import org.daldador.scene.IScene;

public class GLJPanel_jsr231 extends GLTarget_jsr231<GLJPanel> {

	private GLJPanel panel = null;

	@Override
	public void init(IScene scene, IGLCapabilities glCapabilities, IGLRenderer glRenderer) {
		// A repeated init is rejected before anything changes.
		if(panel != null) throw new RuntimeException("Already initialized.");

		if(glRenderer instanceof GLRenderer_jsr231)
			super.init(scene, glCapabilities, (GLRenderer_jsr231)glRenderer);
		else super.init(scene, glCapabilities, null);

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
		// Sharing another renderer's context lets both use the same textures and other GL objects;
		// otherwise both the chooser and the shared context are null.
		if(glRenderer instanceof GLRenderer_jsr231)
			panel =
				new GLJPanel(caps, null, ((GLRenderer_jsr231)glRenderer).getGLAutoDrawable()
					.getContext());
		else panel = new GLJPanel(caps, null, null);
		panel.addGLEventListener(this);
	}

	public GLJPanel getComponent() {
		return panel;
	}
}
