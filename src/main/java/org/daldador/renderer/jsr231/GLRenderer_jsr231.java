package org.daldador.renderer.jsr231;

import javax.media.opengl.GLAutoDrawable;

import org.daldador.renderer.IGLRenderer;
import org.daldador.scene.ISceneTarget;

/**
 * JSR-231 renderer; hands the scene the drawable of the GL callback in progress, or before the
 * first callback the target's component.
 */
public class GLRenderer_jsr231 implements IGLRenderer {
	private final ISceneTarget<?> target;
	private GLAutoDrawable drawable = null;

	public GLRenderer_jsr231(ISceneTarget<?> target, GLRenderer_jsr231 sharedContextRenderer) {
		this.target = target;
	}

	public void update(GLAutoDrawable drawable) {
		this.drawable = drawable;
	}

	public GLAutoDrawable getGLAutoDrawable() {
		// Before the first update the component stands in, so that component must itself be a
		// GLAutoDrawable or the cast fails.
		if(drawable == null) return (GLAutoDrawable)target.getComponent();
		return drawable;
	}
}
