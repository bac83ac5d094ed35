// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): not served by any registry.
package com.kwad.sdk.export.model;

public class ContentItem {
    public String id;
    /** Position of the item in the feed. */
    public int Ika;
}
