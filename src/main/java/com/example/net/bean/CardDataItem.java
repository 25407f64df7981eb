/*
 * Plain holder of a card's image path, user name, like count and image count.
 */
package com.example.net.bean;

public class CardDataItem {
    public String imagePath;
    public String userName;
    public int likeNum;
    public int imageNum;
}
