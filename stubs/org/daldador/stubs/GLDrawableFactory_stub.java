/*
 * Gives JOGL's factory drawables whose contexts make no native calls and whose GL ignores drawing;
 * each context records what it shares and its swap interval.
 */
package org.daldador.stubs;

import com.sun.opengl.impl.*;
import com.sun.opengl.impl.windows.WindowsGLContext;

import java.awt.Graphics;
import java.nio.Buffer;

import javax.media.opengl.*;

/**
 * Stand-in for JOGL 1.1.1's native layer: a GL that draws nothing, on JOGL's Windows context,
 * which calls no native code until made current; contexts record what they share.
 */
public class GLDrawableFactory_stub extends GLDrawableFactoryImpl {
	public GLDrawableImpl createOffscreenDrawable(GLCapabilities caps, GLCapabilitiesChooser chooser) { return new Drawable(caps); }
	public GLDrawable getGLDrawable(Object target, GLCapabilities caps, GLCapabilitiesChooser chooser) { return new Drawable(caps); }
	public AbstractGraphicsConfiguration chooseGraphicsConfiguration(GLCapabilities caps, GLCapabilitiesChooser chooser, AbstractGraphicsDevice device) { return null; }
	public boolean canCreateGLPbuffer() { return false; }
	public GLPbuffer createGLPbuffer(GLCapabilities caps, GLCapabilitiesChooser chooser, int width, int height, GLContext shareWith) { return null; }
	public boolean canCreateContextOnJava2DSurface() { return false; }
	public GLContext createContextOnJava2DSurface(Graphics g, GLContext shareWith) { return null; }
	public boolean canCreateExternalGLDrawable() { return false; }
	public GLDrawable createExternalGLDrawable() { return null; }
	public GLContext createExternalGLContext() { return null; }
	public long dynamicLookupFunction(String name) { return 0; }
	public void lockAWTForJava2D() {}
	public void unlockAWTForJava2D() {}
	public void loadGLULibrary() {}

	static class Drawable extends GLDrawableImpl {
		Drawable(GLCapabilities caps) { setChosenGLCapabilities(caps); }
		public GLContext createContext(GLContext shareWith) { return new Context(shareWith); }
		public void setRealized(boolean realized) {}
		public void setSize(int width, int height) {}
		public int getWidth() { return 0; }
		public int getHeight() { return 0; }
		public void swapBuffers() {}
		public void destroy() {}
	}

	public static class Context extends WindowsGLContext {
		public final GLContext shareWith;
		public int swapInterval = -1;

		Context(GLContext shareWith) {
			super(null, shareWith);
			this.shareWith = shareWith;
		}

		/**
		 * JOGL creates a native WGL context here; this stub only marks the handle as set.
		 */
		protected int makeCurrentImpl() {
			if(isCreated()) return CONTEXT_CURRENT;
			hglrc = 1;
			return CONTEXT_CURRENT_NEW;
		}

		protected void releaseImpl() {}
		protected void destroyImpl() { hglrc = 0; }
		/**
		 * Recorded, not sent to the driver as in JOGL; -1 means never set.
		 */
		public void setSwapInterval(int interval) { swapInterval = interval; }
		public boolean offscreenImageNeedsVerticalFlip() { return false; }
		public int getOffscreenContextPixelDataType() { return GL.GL_UNSIGNED_BYTE; }

		protected GL createGL() {
			return new GLImpl(this) {
				public void glViewport(int x, int y, int width, int height) {}
				public void glFinish() {}
				public void glGetIntegerv(int name, int[] params, int offset) {}
				public void glPixelStorei(int name, int param) {}
				public void glReadBuffer(int mode) {}
				public void glReadPixels(int x, int y, int width, int height, int format, int type, Buffer pixels) {}
				public void glClearColor(float red, float green, float blue, float alpha) {}
				public void glClear(int mask) {}
			};
		}
	}
}
