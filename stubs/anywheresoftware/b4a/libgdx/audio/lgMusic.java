// Stand-in for the libGDX audio device (music): keeps playing, volume and looping state, plays nothing.
package anywheresoftware.b4a.libgdx.audio;

public class lgMusic {
	private boolean playing, looping;
	private float volume = 1;

	public void Play() { playing = true; }
	public void Pause() { playing = false; }
	public void Stop() { playing = false; }
	public boolean IsPlaying() { return playing; }
	public float getVolume() { return volume; }
	public void setVolume(float v) { volume = v; }
	public boolean IsLooping() { return looping; }
	public void setLooping(boolean l) { looping = l; }
	public void dispose() { playing = false; }
}
