// Stand-in for the Tencent ShanHu ad SDK (com.tencent.ep.shanhuad): not served by any registry; loads report no ad.
package com.tencent.ep.shanhuad.adpublic.models;

public class AdID {
    public int positionId, width, height;

    public AdID(int positionId, int width, int height) {
        this.positionId = positionId;
        this.width = width;
        this.height = height;
    }

    public AdID(int positionId, java.util.List<Integer> formatTypes, int width, int height) { this(positionId, width, height); }
}
