// Replacement for the B4A memory cache library (flm.b4a.cache): reports the memory the app can still take.
package flm.b4a.cache;

public class Cache {
    /** Bytes left: the heap's maximum less what is in use now. */
    public long getFreeMemory() {
        Runtime r = Runtime.getRuntime();
        return r.maxMemory() - (r.totalMemory() - r.freeMemory());
    }
}
