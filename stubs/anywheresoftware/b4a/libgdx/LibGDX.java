// Replacement for the B4A libGDX library's game loop: a plain view that raises the game's lifecycle and frame
// events (<event>_create, _resize, _render every ~16 ms, _pause, _resume, _dispose) through BA.handler.
package anywheresoftware.b4a.libgdx;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.audio.lgMusic;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class LibGDX {
	/** The game view made last; the input processor listens to its touches. */
	public static View gameView;
	private BA ba;
	private String eventName;
	private View view;
	private boolean created, running, paused;
	private long last;
	private float delta;

	public ConcreteViewWrapper InitializeView(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		// A plain View that never draws, unlike libGDX, which renders into a GLSurfaceView.
		view = new GameView(ba.context);
		gameView = view;
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view);
		return w;
	}

	public boolean IsInitialized() { return view != null; }

	public void Pause() {
		stop();
		paused = true;
		if (created) ba.raiseEvent(null, eventName + "_pause");
	}

	public void Resume() {
		paused = false;
		if (!created) return;
		ba.raiseEvent(null, eventName + "_resume");
		start();
	}

	public lgGraphics Graphics() { return new lgGraphics(); }
	public lgFiles Files() { return new lgFiles(); }
	public lgAudio Audio() { return new lgAudio(); }

	public class lgGraphics {
		public int getWidth() { return view.getWidth(); }
		public int getHeight() { return view.getHeight(); }
		/** Seconds between the last two frames. */
		public float getDeltaTime() { return delta; }
	}

	public static class lgFiles {
		public FileHandle internal(String path) { return new AssetHandle(path); }
	}

	public static class lgAudio {
		/**
		 * File and eventName are ignored and nothing is loaded; libGDX opens the music file.
		 */
		public lgMusic NewMusic(BA ba, String file, String eventName) { return new lgMusic(); }
	}

	/** A gdx file handle over an app asset; the app's backslashes become '/'. */
	public static class AssetHandle extends FileHandle {
		public AssetHandle(String path) { super(path.replace('\\', '/'), FileType.Internal); }
		@Override public InputStream read() {
			try {
				return BA.applicationContext.getAssets().open(path());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private final Runnable frame = new Runnable() {
		public void run() {
			if (!running) return;
			long now = SystemClock.uptimeMillis();
			delta = (now - last) / 1000f;
			last = now;
			// Frames are posted on BA.handler every 16 ms, unlike libGDX, whose render calls come
			// from its GL thread in step with the display.
			BA.handler.postDelayed(this, 16);
			ba.raiseEvent(null, eventName + "_render");
		}
	};

	private void start() {
		if (running) return;
		running = true;
		last = SystemClock.uptimeMillis();
		BA.handler.postDelayed(frame, 16);
	}

	private void stop() {
		running = false;
		BA.handler.removeCallbacks(frame);
	}

	private class GameView extends View {
		GameView(Context c) { super(c); }
		@Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			if (w == 0 || h == 0) return;
			if (!created) {
				created = true;
				ba.raiseEvent(null, eventName + "_create");
			}
			ba.raiseEvent(null, eventName + "_resize", w, h);
			if (!paused) start();
		}
		@Override protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			stop();
			if (created) ba.raiseEvent(null, eventName + "_dispose");
		}
	}
}
