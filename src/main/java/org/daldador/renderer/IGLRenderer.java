package org.daldador.renderer;

/**
 * What a scene target hands its scene to draw with; each binding has its own type.
 */
public interface IGLRenderer {
}
