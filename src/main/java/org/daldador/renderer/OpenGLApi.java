package org.daldador.renderer;

/**
 * The OpenGL bindings a scene target can draw through.
 */
public enum OpenGLApi {
	/**
	 * GLCanvas_lwjgl reports LWJGL and hands its scene a GLRenderer_lwjgl.
	 */
	JSR231, LWJGL
}
