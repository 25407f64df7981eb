/*
 * Holds one charge record as private fields, each with a getter and setter: user and order
 * identifiers, amount and payment text, item and quantity counts, a status code, device and day
 * strings and timestamps. Nothing is computed; every getter returns the stored value or the field
 * default, 0 or null.
 */
package com.example.net.bean;

public class ChargeRecord {

    private int utype;
    private int user_id;
    private String trade_no;
    private String order_no;
    /**
     * The amount is kept as text, so any arithmetic must parse it first; a null amount means it
     * was never set.
     */
    private String amount;
    private int apkid;
    private String payment;
    private int paysp;
    private long pay_time;
    private int sp;
    /**
     * Flags such as bind_code and is_cli are ints, so any value, not only 0 or 1, is stored as
     * given.
     */
    private int bind_code;
    private int is_cli;
    private int unlock_id;
    private int item_type;
    /**
     * qty and give_qty are kept as separate counts; nothing here adds them together.
     */
    private int qty;
    private String des;
    /**
     * status is a raw int code with no check on its range.
     */
    private int status;
    private String device;
    /**
     * dday is text here, while pay_time and create_time are numeric.
     */
    private String dday;
    private int give_qty;
    /**
     * create_time is an int while pay_time is a long, so take care when comparing the two.
     */
    private int create_time;

    public int getUtype() {
        return utype;
    }

    public void setUtype(int utype) {
        this.utype = utype;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getApkid() {
        return apkid;
    }

    public void setApkid(int apkid) {
        this.apkid = apkid;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public int getPaysp() {
        return paysp;
    }

    public void setPaysp(int paysp) {
        this.paysp = paysp;
    }

    public long getPay_time() {
        return pay_time;
    }

    public void setPay_time(int pay_time) {
        this.pay_time = pay_time;
    }

    public int getSp() {
        return sp;
    }

    public void setSp(int sp) {
        this.sp = sp;
    }

    public int getBind_code() {
        return bind_code;
    }

    public void setBind_code(int bind_code) {
        this.bind_code = bind_code;
    }

    public int getIs_cli() {
        return is_cli;
    }

    public void setIs_cli(int is_cli) {
        this.is_cli = is_cli;
    }

    public int getUnlock_id() {
        return unlock_id;
    }

    public void setUnlock_id(int unlock_id) {
        this.unlock_id = unlock_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getDday() {
        return dday;
    }

    public void setDday(String dday) {
        this.dday = dday;
    }

    public int getGive_qty() {
        return give_qty;
    }

    public void setGive_qty(int give_qty) {
        this.give_qty = give_qty;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }
}
