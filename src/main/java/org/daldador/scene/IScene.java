package org.daldador.scene;

import org.daldador.renderer.IGLRenderer;

/**
 * What a scene target draws; each call comes with the target's GL context current.
 */
public interface IScene {
	void init(IGLRenderer glRenderer);

	/**
	 * GLCanvas_lwjgl calls it just before the next render after a size change.
	 */
	void reshape(IGLRenderer glRenderer, int x, int y, int width, int height);

	void render(IGLRenderer glRenderer);
}
