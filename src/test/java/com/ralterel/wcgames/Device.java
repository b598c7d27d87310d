/*
 * Boots MainActivity under Robolectric and drives libgdx's Android backend by hand.
 * AndroidGraphics gets a GL proxy, and the game advances only when onDrawFrame is called here,
 * after the main looper has been drained. Input goes in as MotionEvents dispatched to the game
 * view, so the backend's own touch handling converts them. The timing helpers loop frames against
 * the wall clock, so animations that read real elapsed time move as they would on a device.
 */
package com.ralterel.wcgames;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.ralterel.scenes.GdxDirector;
import com.ralterel.scenes.GdxScene;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the device for MainActivity under Robolectric: a GL surface that answers defaults, frames
 * pumped in real time, and taps on the game view in the game's 800x480 coordinates (y from the
 * top, as the screen reports them).
 */
public class Device {

	/**
	 * Shared by every Device, so generated ids keep rising across tests in one JVM. Starting at 1
	 * keeps 0, GL's "no object" name, from ever being handed out.
	 */
	private static final AtomicInteger GL_IDS = new AtomicInteger(1);

	/** A GL10/GL11 that draws nothing: strings are a short text and generated ids increase. */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(),
			new Class<?>[] { GL10.class, GL11.class }, (proxy, method, args) -> {
				String name = method.getName();
				if (name.equals("glGetString")) return "OpenGL ES-CM 1.1 stand-in";
				// Both generators come in a buffer form and an array form; args[0] is the count.
				// The buffer form writes at absolute indexes from its position, which leaves the
				// position unchanged.
				if ((name.equals("glGenTextures") || name.equals("glGenBuffers")) && args[1] instanceof IntBuffer) {
					IntBuffer ids = (IntBuffer) args[1];
					for (int i = 0; i < (Integer) args[0]; i++) ids.put(ids.position() + i, GL_IDS.getAndIncrement());
				} else if ((name.equals("glGenTextures") || name.equals("glGenBuffers")) && args[1] instanceof int[]) {
					int[] ids = (int[]) args[1];
					// In the array form args[2] is the offset, so count 2 at offset 1 fills ids[1]
					// and ids[2].
					for (int i = 0; i < (Integer) args[0]; i++) ids[(Integer) args[2] + i] = GL_IDS.getAndIncrement();
				}
				// Every other call, and the generators once they have filled the ids, answers its
				// return type's zero: false, 0, 0f, or null for void and for objects.
				Class<?> type = method.getReturnType();
				if (type == boolean.class) return false;
				if (type == int.class) return 0;
				if (type == float.class) return 0f;
				return null;
			});

	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final AndroidGraphics graphics;

	/** Starts MainActivity and gives its game view a surface of 800x480. */
	public Device() {
		// Robolectric's setup runs the activity through create, start and resume before any
		// surface exists.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		// Surface creation comes before the size change, the order a GLSurfaceView reports them,
		// and both come before the constructor's first frame.
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, 800, 480);
		frame();
	}

	/** One frame: the UI thread's queue, then the game's render. */
	public void frame() {
		// Draining the looper first runs whatever the game posted to the UI thread, so its effects
		// are in place before the render reads them.
		shadowOf(Looper.getMainLooper()).idle();
		graphics.onDrawFrame(GL);
	}

	/** Pumps frames for the given real time. */
	public void run(float seconds) {
		// The loop runs on real time, not a frame count, because libgdx takes delta time from the
		// clock. With 15 ms sleeps, 1.2 s yields at most about 80 frames.
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < end) {
			frame();
			try {
				Thread.sleep(15);
			} catch (InterruptedException e) {
				// The interrupt flag is restored and pumping stops early.
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** Pumps frames until the named scene is current and no transition runs, at most maxSeconds. */
	public boolean runUntilScene(String scene, float maxSeconds) {
		// The input processor is null while a transition plays, so a non-null one means the scene
		// has taken input.
		return until(() -> scene.equals(scene()) && Gdx.input.getInputProcessor() != null, maxSeconds);
	}

	/** Pumps frames until done holds; false after maxSeconds. */
	public boolean until(BooleanSupplier done, float maxSeconds) {
		long end = System.nanoTime() + (long) (maxSeconds * 1e9);
		while (!done.getAsBoolean()) {
			// The deadline is checked only after a false answer, so done is always asked once and
			// can still win on the last check. Each retry pumps 10 ms, which is at least one
			// frame.
			if (System.nanoTime() > end) return false;
			run(0.01f);
		}
		return true;
	}

	/** The current scene's name, or null before the first scene. */
	public String scene() {
		GdxScene current = GdxDirector.instance().getCurrentScene();
		return current == null ? null : current.getSceneName();
	}

	/** A tap at x, y of the 800x480 screen, y from the top: down, a frame, up, a frame. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** A vertical drag from y0 to y1 at x, in steps of one frame each. */
	public void drag(float x, float y0, float y1, int steps) {
		touch(MotionEvent.ACTION_DOWN, x, y0);
		frame();
		for (int i = 1; i <= steps; i++) {
			// Step i lies i/steps of the way, so the last move lands on y1 and UP repeats it. For
			// 380 to 80 in 10 steps the moves go 350, 320 and so on down to 80.
			touch(MotionEvent.ACTION_MOVE, x, y0 + (y1 - y0) * i / steps);
			frame();
		}
		touch(MotionEvent.ACTION_UP, x, y1);
		frame();
	}

	private void touch(int action, float x, float y) {
		long t = SystemClock.uptimeMillis();
		// Down time and event time are both the current uptime; the final 0 is the meta state,
		// meaning no modifier keys.
		MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
		gameView().dispatchTouchEvent(event);
		// Returned to MotionEvent's pool once dispatch has returned.
		event.recycle();
	}

	public View gameView() {
		return graphics.getView();
	}
}
