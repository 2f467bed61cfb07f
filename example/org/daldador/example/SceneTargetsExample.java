/*
 * Puts three scene targets side by side in one window: a JSR-231 canvas, a JSR-231 panel and an
 * LWJGL canvas. Each gets its own scene, which starts the target's loop once its context exists
 * and then clears to a colour that cycles every 100 frames.
 */
package org.daldador.example;

import java.awt.GridLayout;

import javax.swing.JFrame;

import org.daldador.renderer.IGLRenderer;
import org.daldador.renderer.jsr231.GLRenderer_jsr231;
import org.daldador.scene.*;
import org.daldador.scene.target.jsr231.*;
import org.daldador.scene.target.lwjgl.GLCanvas_lwjgl;
import org.lwjgl.opengl.GL11;

/**
 * Shows the three scene targets, the panel sharing the canvas's context; each clears to a colour
 * that changes with the frames.
 */
public class SceneTargetsExample {
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setLayout(new GridLayout());
		GLCanvas_jsr231 canvas = new GLCanvas_jsr231();
		ISceneTarget<?>[] targets = {canvas, new GLJPanel_jsr231(), new GLCanvas_lwjgl()};
		for(final ISceneTarget<?> target : targets) {
			// targets[1], the panel, gets the canvas's renderer as its third argument so that it
			// shares the canvas's context; the other two get null, and no target gets
			// capabilities.
			target.init(new IScene() {
				int frames = 0;

				// A JSR-231 loop needs the context.
				public void init(IGLRenderer glRenderer) {
					target.startRenderingLoop();
				}

				public void reshape(IGLRenderer glRenderer, int x, int y, int width, int height) {
					// frames stays 0 until the first render, so only reshapes that come before any
					// frame print the size.
					if(frames == 0) System.out.println(width + "x" + height);
				}

				public void render(IGLRenderer glRenderer) {
					// The modulo runs on ints before the float division, so frame 150 gives 50 /
					// 100f = 0.5; red climbs to 0.99 and wraps to 0, while blue mirrors it.
					float shade = frames++ % 100 / 100f;
					// JSR-231 calls go through the drawable's GL object; the LWJGL path uses
					// GL11's static calls on whatever context is current.
					if(glRenderer instanceof GLRenderer_jsr231) {
						javax.media.opengl.GL gl = ((GLRenderer_jsr231)glRenderer).getGLAutoDrawable().getGL();
						gl.glClearColor(shade, 0.5f, 1 - shade, 1);
						gl.glClear(GL11.GL_COLOR_BUFFER_BIT);
					} else {
						GL11.glClearColor(shade, 0.5f, 1 - shade, 1);
						GL11.glClear(GL11.GL_COLOR_BUFFER_BIT);
					}
				}
			}, null, target == targets[1] ? canvas.getGLRenderer() : null);
			frame.add(target.getComponent());
		}
		frame.setSize(600, 200);
		frame.setVisible(true);
	}
}
