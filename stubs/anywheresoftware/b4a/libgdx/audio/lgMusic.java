// Stand-in for the libGDX audio device (music): keeps playing and volume state, plays nothing.
package anywheresoftware.b4a.libgdx.audio;

public class lgMusic {
	private boolean playing;
	private float volume = 1;

	public void Play() { playing = true; }
	public void Pause() { playing = false; }
	public void Stop() { playing = false; }
	public boolean IsPlaying() { return playing; }
	public float getVolume() { return volume; }
	public void setVolume(float v) { volume = v; }
	/**
	 * Looping is ignored here; libGDX music would repeat.
	 */
	public void setLooping(boolean l) { }
	public void dispose() { playing = false; }
}
