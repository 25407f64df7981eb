/*
 * Holds server feature switches as integer fields and turns most of them into boolean checks. Each
 * boolean method, such as off_talk or offVideo, is true only when its field equals exactly 1; 0, 2
 * or any other value gives false. Serializable lets a whole config be written and read back with
 * Java serialization.
 */
package com.example.net.bean;

import java.io.Serializable;

public class OpenConfig implements Serializable {

    /**
     * off_video : 0
     * off_check_ver : 0
     * off_bind_code : 0
     * off_income : 0
     * off_meet : 0
     * off_money : 0
     * off_profit : 0
     * off_talk : 1
     * pull_new : 0
     * recharge : 0
     */

    private int off_video;
    /**
     * off_meet_ver has only a getter and setter, with no boolean check like its neighbours.
     */
    private int off_meet_ver;
    private int off_check_ver;
    private int off_bind_code;
    private int off_income;
    private int off_meet;
    private int off_money;
    private int off_profit;
    private int off_talk;
    private int pull_new;
    private int recharge;
    /**
     * on_test_ver : 0  1开启检查
     */

    private int on_test_ver;

    public int getOff_video() {
        return off_video;
    }

    public void setOff_video(int off_video) {
        this.off_video = off_video;
    }

    public int getOff_meet_ver() {
        return off_meet_ver;
    }

    public void setOff_meet_ver(int off_meet_ver) {
        this.off_meet_ver = off_meet_ver;
    }

    public int getOff_check_ver() {
        return off_check_ver;
    }

    public void setOff_check_ver(int off_check_ver) {
        this.off_check_ver = off_check_ver;
    }

    public int getOff_bind_code() {
        return off_bind_code;
    }

    public void setOff_bind_code(int off_bind_code) {
        this.off_bind_code = off_bind_code;
    }

    public int getOff_income() {
        return off_income;
    }

    public void setOff_income(int off_income) {
        this.off_income = off_income;
    }

    public int getOff_meet() {
        return off_meet;
    }

    public void setOff_meet(int off_meet) {
        this.off_meet = off_meet;
    }

    public int getOff_money() {
        return off_money;
    }

    public void setOff_money(int off_money) {
        this.off_money = off_money;
    }

    public int getOff_profit() {
        return off_profit;
    }

    public void setOff_profit(int off_profit) {
        this.off_profit = off_profit;
    }

    public int getOff_talk() {
        return off_talk;
    }

    public void setOff_talk(int off_talk) {
        this.off_talk = off_talk;
    }

    public int getPull_new() {
        return pull_new;
    }

    public void setPull_new(int pull_new) {
        this.pull_new = pull_new;
    }

    public int getRecharge() {
        return recharge;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    /**
     * Example: off_bind_code 1 returns true, while 0 or an unset field returns false.
     */
    public boolean off_bind_code() {
        return off_bind_code == 1;
    }

    public boolean off_income() {
        return off_income == 1;
    }

    public boolean off_meet() {
        return off_meet == 1;
    }

    public boolean off_money() {
        return off_money == 1;
    }

    public boolean off_profit() {
        return off_profit == 1;
    }

    public boolean off_talk() {
        return off_talk == 1;
    }

    /**
     * Reads the pull_new field, which has no off_ prefix although this method name does.
     */
    public boolean off_pull_new() {
        return pull_new == 1;
    }

    /**
     * Tests the recharge field: 1 gives true, anything else false.
     */
    public boolean offRecharge() {
        return recharge == 1;
    }

    /**
     * Reads off_check_ver; the field default 0 makes this false.
     */
    public boolean offCheckVer() {
        return off_check_ver == 1;
    }

    public boolean offVideo() {
        return off_video == 1;
    }

    /**
     * The only check read from an on_ field; an unset value 0 gives false.
     */
    public boolean onTest() {
        return on_test_ver == 1;
    }

    public int getOn_test_ver() {
        return on_test_ver;
    }

    public void setOn_test_ver(int on_test_ver) {
        this.on_test_ver = on_test_ver;
    }
}
