// Stand-in for the ad SDK, which is not served and not rebuilt here: which ad network source a request goes to.
package b.c.d.b;

public class AdRequestInfo {

    /** The stand-in fills every request itself, so the source is not used. */
    public void setAdSourceId(String adSourceId) {
    }
}
