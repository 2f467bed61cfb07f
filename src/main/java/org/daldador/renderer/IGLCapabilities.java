package org.daldador.renderer;

/**
 * Buffer bit depths and vertical sync settings that a scene target asks of its GL context.
 */
public interface IGLCapabilities {
	int getNumDepthBits();

	int getNumStencilBits();

	int getNumRedBits();

	int getNumGreenBits();

	int getNumBlueBits();

	int getNumAlphaBits();

	int getNumAccumRedBits();

	int getNumAccumGreenBits();

	int getNumAccumBlueBits();

	int getNumAccumAlphaBits();

	/**
	 * GLCanvas_lwjgl reads isVSync only when this returns true.
	 */
	boolean isForceVSync();

	boolean isVSync();
}
