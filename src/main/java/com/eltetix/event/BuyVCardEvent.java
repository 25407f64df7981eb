/*
 * Data-free marker type; an instance means nothing beyond its class.
 */
package com.eltetix.event;

public class BuyVCardEvent {
}
