/*
 * Runs the three kinds of target with mocked scenes in a real frame. show waits for each scene's
 * init, reshape and render in that order. The main test then checks capabilities and vsync on the
 * JSR-231 context, context sharing, a restart after the frame is shown again, the loops starting
 * and stopping, and listeners being forwarded and removed. The last test checks that a second init
 * is refused.
 */
package org.daldador.scene.target;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.awt.*;
import java.awt.event.*;

import javax.swing.JFrame;

import org.daldador.renderer.*;
import org.daldador.scene.*;
import org.daldador.scene.target.jsr231.*;
import org.daldador.scene.target.lwjgl.GLCanvas_lwjgl;
import org.daldador.stubs.GLDrawableFactory_stub.Context;
import org.junit.*;
import org.mockito.InOrder;

/**
 * The scene targets, JSR-231 ones on the stand-in for JOGL's native layer.
 */
public class SceneTargetsTest {
	private final IGLCapabilities caps = mock(IGLCapabilities.class);
	private final GLCanvas_jsr231 canvas = new GLCanvas_jsr231();
	private final GLCanvas_lwjgl lwjgl = new GLCanvas_lwjgl();

	/** Shows the targets: each scene is initialised, reshaped, then rendered. */
	private static JFrame show(ISceneTarget<?>... targets) {
		// On other processor architectures the test is skipped rather than failed.
		Assume.assumeTrue(System.getProperty("os.arch").matches("amd64|x86.*|i.86"));
		JFrame frame = new JFrame();
		frame.setLayout(new GridLayout());
		for(ISceneTarget<?> target : targets) frame.add(target.getComponent());
		// 100 pixels wide per target, so four targets give 400 by 150; the reshape check below
		// expects 0, 0, 100, 150 for each.
		frame.setSize(100 * targets.length, 150);
		frame.setVisible(true);
		for(ISceneTarget<?> target : targets) {
			// Painting happens on other threads, so each verify waits up to five seconds for its
			// call, in order per scene.
			InOrder order = inOrder(target.getScene());
			order.verify(target.getScene(), timeout(5000)).init(target.getGLRenderer());
			order.verify(target.getScene(), timeout(5000)).reshape(target.getGLRenderer(), 0, 0, 100, 150);
			order.verify(target.getScene(), timeout(5000).atLeastOnce()).render(target.getGLRenderer());
		}
		return frame;
	}

	private static void checkLoop(ISceneTarget<?> target) throws InterruptedException {
		target.startRenderingLoop();
		// Waits for ten renders, stops the loop, and gives paints already in flight 100 ms to
		// finish before it forgets the recorded calls; 300 ms with no new call then shows the loop
		// ended.
		verify(target.getScene(), timeout(5000).atLeast(10)).render(any());
		target.stopRenderingLoop();
		Thread.sleep(100);
		clearInvocations(target.getScene());
		Thread.sleep(300);
		verifyNoInteractions(target.getScene());
	}

	@Test
	public void targetsDrawTheirScenesInLoopsAndPassOnEvents() throws InterruptedException {
		// The 16 depth bits come back at the first assert; forcing vsync while the mock's isVSync
		// defaults to false leads to a swap interval of 0.
		when(caps.getNumDepthBits()).thenReturn(16);
		when(caps.isForceVSync()).thenReturn(true);
		canvas.init(mock(IScene.class), caps, null);
		GLJPanel_jsr231 panel = new GLJPanel_jsr231(), unshared = new GLJPanel_jsr231();
		panel.init(mock(IScene.class), null, canvas.getGLRenderer());
		// A renderer from no JSR-231 target; the test expects this panel's context to share with
		// nothing.
		unshared.init(mock(IScene.class), null, mock(IGLRenderer.class));
		lwjgl.init(mock(IScene.class), caps, null);
		canvas.startRenderingLoop();
		JFrame frame = show(lwjgl, canvas, panel, unshared);

		assertEquals(16, canvas.getComponent().getChosenGLCapabilities().getDepthBits());
		assertEquals(0, ((Context)canvas.getComponent().getContext()).swapInterval);
		assertSame(canvas.getComponent().getContext(), ((Context)panel.getComponent().getContext()).shareWith);
		assertNull(((Context)unshared.getComponent().getContext()).shareWith);
		// Two calls, from the two targets given caps, the JSR-231 canvas and the LWJGL canvas; the
		// panels got null.
		verify(caps, times(2)).isVSync();
		// Shown again: new context, same loop.
		canvas.startRenderingLoop();
		frame.dispose();
		frame.setVisible(true);
		// times(2) counts the first showing's init as well.
		verify(canvas.getScene(), timeout(5000).times(2)).init(any());
		checkLoop(canvas);
		checkLoop(lwjgl);

		Component component = canvas.getComponent();
		// The mock implements all three listener interfaces, so one object is registered for every
		// kind of event.
		AWTEventMulticaster listener = mock(AWTEventMulticaster.class);
		canvas.addKeyListener(listener);
		canvas.addMouseListener(listener);
		canvas.addMouseMotionListener(listener);
		// The first round dispatches with the listener attached and then removes it, so the second
		// round's events must reach nothing.
		for(int i = 0; i < 2; i++) {
			component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, 0, 'a'));
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
			component.dispatchEvent(new MouseEvent(component, MouseEvent.MOUSE_MOVED, 0, 0, 1, 1, 0, false));
			canvas.removeKeyListener(listener);
			canvas.removeMouseListener(listener);
			canvas.removeMouseMotionListener(listener);
		}
		// One call an event of the first round.
		assertEquals(3, mockingDetails(listener).getInvocations().size());
	}

	@Test
	public void secondInitThrows() {
		for(ISceneTarget<?> target : new ISceneTarget<?>[] {canvas, new GLJPanel_jsr231(), lwjgl}) {
			// Null scene, capabilities and renderer are accepted, since init only stores them and
			// builds the component.
			target.init(null, null, null);
			try {
				target.init(null, null, null);
				fail();
			} catch (RuntimeException exc) {
				assertEquals("Already initialized.", exc.getMessage());
			}
		}
	}
}
