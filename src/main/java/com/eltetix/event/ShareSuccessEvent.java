/*
 * Holds nothing; ShareHelper posts it after the server accepts a share report.
 */
package com.eltetix.event;

public class ShareSuccessEvent {
}
