/*
 * A single-method callback that receives an error message plus an untyped data object.
 */
package com.selrobex.starrtcsdk.apiInterface;

public interface IXHErrorCallback {
    public void error(String errMsg,Object data);
}
