// Stand-in for the ad SDK, which is not served and not rebuilt here: how a splash ad was dismissed.
package b.c.h.b;

public class DismissInfo {
}
