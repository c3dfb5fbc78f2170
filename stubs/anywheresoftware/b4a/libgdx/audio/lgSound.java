// Stand-in for the libGDX audio device (sound effects): counts plays, plays nothing.
package anywheresoftware.b4a.libgdx.audio;

public class lgSound {
	public int playCount;

	/**
	 * Path ignored; libGDX loads it.
	 */
	public void Initialize(String path) { }
	public void Play() { playCount++; }
	public void dispose() { }
}
