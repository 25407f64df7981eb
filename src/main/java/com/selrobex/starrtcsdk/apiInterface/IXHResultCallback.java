/*
 * A generic two-way result: success carries an untyped Object, and failed carries an error message
 * string.
 */
package com.selrobex.starrtcsdk.apiInterface;

public interface IXHResultCallback {
    void success(Object data);
    void failed(String errMsg);
}
