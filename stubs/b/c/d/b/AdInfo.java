// Stand-in for the ad SDK, which is not served and not rebuilt here: the ad that a callback is about.
package b.c.d.b;

public class AdInfo {
}
