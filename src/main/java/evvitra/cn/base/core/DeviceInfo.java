/*
 * Holds device attributes as public fields with matching setters and getters. newInstance fills
 * most of them from DeviceUtil for a given Context. carrier, ip, conn, lon and lat are never set
 * by newInstance and stay null until a caller sets them. EvvitraBaseADManager.init builds one
 * instance and keeps it as its shared deviceInfo, and the OAID listener there may later overwrite
 * oaid on that instance.
 */
package evvitra.cn.base.core;

import android.content.Context;

import evvitra.cn.base.utils.DeviceUtil;

public class DeviceInfo {

    /**
     * Operating system code; newInstance always stores 1.
     */
    public int os;
    public String osv;
    public String make;
    public String model;
    /**
     * Not filled by newInstance, so it is null unless set through setCarrier.
     */
    public String carrier;
    /**
     * Not filled by newInstance; null until setIp is called.
     */
    public String ip;
    /**
     * Not filled by newInstance; null until setConn is called.
     */
    public String conn;
    public String imei;
    public String oaid;
    public String idfa;
    public String anid;
    public String mac;
    /**
     * Longitude and latitude are kept as strings and are left null by newInstance.
     */
    public String lon;
    public String lat;
    /** 屏幕宽高 **/
    public int sw;
    public int sh;
    //user-agent
    public String userAgent;
    //设备类型
    public int deviceType;

    /**
     * Builds a new object on every call, so every DeviceUtil lookup runs again each time. Reuse
     * the instance held by EvvitraBaseADManager rather than calling this repeatedly.
     */
    public static DeviceInfo newInstance(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();

        deviceInfo.setOs(1);
        deviceInfo.setOsv(DeviceUtil.getOsVersion());

        deviceInfo.setMake(DeviceUtil.getManufacturer());
        deviceInfo.setModel(DeviceUtil.getModel());

        String imei = DeviceUtil.getImei(context);
        deviceInfo.setImei(imei);

        // Both start as empty strings. oaid may later be overwritten by the OAID listener in
        // EvvitraBaseADManager.init when it reports support.
        deviceInfo.setOaid("");
        deviceInfo.setIdfa("");

        String anid = DeviceUtil.getAndroidId(context);
        deviceInfo.setAnid(anid);

        String macAddress = DeviceUtil.getMacAddress(context);
        deviceInfo.setMac(macAddress);

        // getScreenSize is called twice, once per dimension. Index 0 is stored as the width and
        // index 1 as the height.
        deviceInfo.setSw(DeviceUtil.getScreenSize(context)[0]);
        deviceInfo.setSh(DeviceUtil.getScreenSize(context)[1]);
        deviceInfo.setDevicetype(DeviceUtil.isTablet(context) ? 2 : 1);//1:手机，2:平板

        String userAgent = DeviceUtil.getUserAgent(context);
        deviceInfo.setUserAgent(userAgent);

        return deviceInfo;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setConn(String conn) {
        this.conn = conn;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setAnid(String anid) {
        this.anid = anid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getSw() {
        return sw;
    }

    public void setSw(int sw) {
        this.sw = sw;
    }

    public int getSh() {
        return sh;
    }

    public void setSh(int sh) {
        this.sh = sh;
    }

    /**
     * The accessor names use a lower-case t (Devicetype), while the field itself is deviceType.
     */
    public void setDevicetype(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDevicetype() {
        return deviceType;
    }
    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
    public int getOs() {
        return os;
    }

    public String getOsv() {
        return osv;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getIp() {
        return ip;
    }

    public String getConn() {
        return conn;
    }

    public String getImei() {
        return imei;
    }

    public String getOaid() {
        return oaid;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getAnid() {
        return anid;
    }

    public String getMac() {
        return mac;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }
}
