package com.eltetix.event;

/**
 * Carries one dynamic's id; Tiktok2Adapter posts it after the server confirms a delete.
 */
public class DynamicDeleteEvent {
    private final int id;

    public DynamicDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
