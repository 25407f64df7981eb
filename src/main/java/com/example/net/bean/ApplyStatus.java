/*
 * Wraps a single integer review status with a getter and setter; it defaults to 0.
 */
package com.example.net.bean;

public class ApplyStatus {

    /**
     * auth_status : 0 未提交 1 审核通过  2审核不通过 3待审核
     */

    private int auth_status;

    public int getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(int auth_status) {
        this.auth_status = auth_status;
    }
}
