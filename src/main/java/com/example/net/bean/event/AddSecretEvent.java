/*
 * Carries a dirType string set by the constructor; the field is public and not final.
 */
package com.example.net.bean.event;

public class AddSecretEvent {
    public String dirType;

    public AddSecretEvent(String dirType) {
        this.dirType = dirType;
    }

}
