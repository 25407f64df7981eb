// Stand-in for the Baidu location SDK (com.baidu.lbsyun, not served here): one location fix.
// Locating is a device service; whoever produces fixes fills them with the setters.
package com.baidu.location;

public class BDLocation {

    private double latitude;
    private double longitude;
    private Address address = new Address();

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddr(Address address) {
        this.address = address;
    }
}
