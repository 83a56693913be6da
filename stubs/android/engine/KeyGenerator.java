/*
 * Stand-in for the engine's licence key generator (KeyGenerator). The real key is the maker's
 * licence key; none is made here, so a "Key:" billing answer never matches and never registers.
 */
package android.engine;

public class KeyGenerator {

	/** Answers no key. */
	public String genereateKeyL(String imei, int offset) {
		return null;
	}
}
