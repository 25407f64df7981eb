package com.eltetix.event;

/**
 * A comment was added to the dynamic with this id, which now has num comments.
 */
public class AddCommentEvent {
    private final int id;
    /**
     * num is the total after the add, not an increment.
     */
    private final int num;

    public AddCommentEvent(int id, int num) {
        this.id = id;
        this.num = num;
    }

    public int getId() {
        return id;
    }

    public int getNum() {
        return num;
    }
}
