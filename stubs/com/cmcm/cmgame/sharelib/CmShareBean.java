// Stand-in for the CM game SDK (com.cmcm.cmgame) internals: not served by any registry.
package com.cmcm.cmgame.sharelib;

public class CmShareBean {
    public int action, caseId;
    public byte position;
    public String title, des, imageUrl, toUrl, urlExtParam, gameId;
    public CmShare.SHARE_MEDIA media;
    public CmShare.SHARE_TYPE type;

    public int getAction() { return action; }
    public void setAction(int v) { action = v; }
    public void setCaseId(int v) { caseId = v; }
    public void setPosition(byte v) { position = v; }
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getDes() { return des; }
    public void setDes(String v) { des = v; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String v) { imageUrl = v; }
    public String getToUrl() { return toUrl; }
    public void setToUrl(String v) { toUrl = v; }
    public String getUrlExtParam() { return urlExtParam; }
    public void setUrlExtParam(String v) { urlExtParam = v; }
    public void setGameId(String v) { gameId = v; }
    public CmShare.SHARE_MEDIA getMedia() { return media; }
    public void setMedia(CmShare.SHARE_MEDIA v) { media = v; }
    public CmShare.SHARE_TYPE getType() { return type; }
    public void setType(CmShare.SHARE_TYPE v) { type = v; }
}
