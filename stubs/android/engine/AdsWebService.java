/*
 * Stand-in for the engine's ad server client (AdsWebService). The screens only hold a field of
 * this type, so it has no members.
 */
package android.engine;

public class AdsWebService {
}
