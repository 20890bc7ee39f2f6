package com.lantevik.pandainjungle;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

/**
 * Device stand-in: the phone's part that Robolectric lacks. It gives the game view a surface of a
 * fixed size with an OpenGL renderer that draws nothing, draws frames at about 60 a second in real
 * time, sends touches and the BACK key to the game view, and tells Robolectric's MediaPlayer how
 * long each sound is.
 */
public class Device {

	public static final int WIDTH = 1024, HEIGHT = 512;
	private static final long FRAME_NANOS = 1000000000L / 60;

	private final AndroidGraphics graphics;
	private final View view;
	private final GL10 gl;
	private int nextId = 1;
	private long nextFrame = System.nanoTime();

	public Device(PandaRunnerMain activity) {
		// Each track is an hour long: Robolectric's MediaPlayer doubles its events at every end of a
		// short looping track, which would flood the main thread.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		graphics = (AndroidGraphics) activity.getGraphics();
		view = graphics.getView();
		gl = (GL10) Proxy.newProxyInstance(Device.class.getClassLoader(), new Class<?>[] { GL20.class, GL10.class },
				(proxy, method, args) -> renderer(method, args));
		graphics.setGL20((GL20) gl);
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
	}

	/**
	 * The renderer: it keeps no pixels and answers what libGDX asks as a working GL ES 2.0 would.
	 */
	private Object renderer(Method method, Object[] args) {
		String name = method.getName();
		Class<?> type = method.getReturnType();
		if (name.equals("glGetString")) {
			return (Integer) args[0] == GL20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "stand-in";
		}
		if (name.startsWith("glGen") || name.startsWith("glCreate")) {
			return type == int.class ? nextId++ : null;
		}
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv") || name.equals("glGetIntegerv")) {
			int pname = (Integer) args[args.length - 2];
			int value = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1
					: pname == GL20.GL_MAX_TEXTURE_SIZE ? 4096 : 0;
			((IntBuffer) args[args.length - 1]).put(0, value);
			return null;
		}
		if (name.equals("glCheckFramebufferStatus")) {
			return GL20.GL_FRAMEBUFFER_COMPLETE;
		}
		if (type == int.class) {
			return 0;
		}
		if (type == float.class) {
			return 0f;
		}
		return type == boolean.class ? Boolean.FALSE : null;
	}

	/**
	 * Draws one frame on the next 1/60 s tick, then lets the main thread's clock run on by that
	 * frame's time, running what was posted to it.
	 */
	public void frame() {
		long wait = nextFrame - System.nanoTime();
		if (wait > 0) {
			try {
				Thread.sleep(wait / 1000000, (int) (wait % 1000000));
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		nextFrame = Math.max(nextFrame, System.nanoTime() - FRAME_NANOS) + FRAME_NANOS;
		graphics.onDrawFrame(gl);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(FRAME_NANOS));
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			frame();
		}
	}

	/**
	 * Runs a lifecycle step (such as a pause) while the phone goes on drawing frames, as libGDX
	 * waits for one to finish its pause.
	 */
	public void keepDrawing(Runnable step) throws InterruptedException {
		Thread drawing = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted()) {
				graphics.onDrawFrame(gl);
			}
		});
		drawing.start();
		step.run();
		drawing.interrupt();
		drawing.join();
	}

	/**
	 * A finger down and up at a point of the game's 512x256 view (origin bottom-left), seen in the
	 * next frame.
	 */
	public void tap(float x, float y) {
		float px = x * WIDTH / 512f, py = (256 - y) * HEIGHT / 256f;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		frame();
	}

	/**
	 * The BACK key, held for one frame.
	 */
	public void back() {
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frame();
		view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frame();
	}
}
