package org.daldador.renderer.lwjgl;

import org.daldador.renderer.IGLRenderer;

/**
 * LWJGL renderer: GL11's static calls go to the context current in the callback.
 */
public class GLRenderer_lwjgl implements IGLRenderer {
}
