// Stand-in for the Baidu location SDK (com.baidu.lbsyun, not served here): the address of a fix.
package com.baidu.location;

public class Address {
    public String address;
    public String province;
    public String city;
    public String cityCode;
    public String street;
    public String streetNumber;
}
