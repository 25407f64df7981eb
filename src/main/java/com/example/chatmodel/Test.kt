/*
 * Prints a sample outgoing text message built for target "002".
 */
package com.example.chatmodel

fun main(){
    val createTxtMessage = MessageCreater.createTxtMessage("你好啊", "002")
    print(createTxtMessage)
}
