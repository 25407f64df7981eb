package com.example.chatmodel.emoji;

/**
 * One emoji of the panel; its text is the unicode emoji itself, so it shows without image assets.
 */
public class EaseEmojicon {
    /**
     * Can be two chars long, so its length is not always 1.
     */
    private final String emojiText;

    public EaseEmojicon(String emojiText) {
        this.emojiText = emojiText;
    }

    public String getEmojiText() {
        return emojiText;
    }
}
