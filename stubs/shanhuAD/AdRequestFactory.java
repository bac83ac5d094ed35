// Stand-in for the Tencent ShanHu ad SDK internals (shanhuAD): not served by any registry; loads report no ad.
package shanhuAD;

import com.tencent.ep.shanhuad.adpublic.models.AdID;

public class AdRequestFactory {
    /** The request for one position. */
    public static Object create(AdID adId, int scene, int count) { return adId; }
}
