/*
 * Empty class with no state; only its type carries meaning.
 */
package com.example.net.bean.event;

public class ChangeInfoSuccess {
}
