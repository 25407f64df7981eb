package com.example.chatmodel.event

//刷新会话列表和头像、昵称事件
class ConversationRefreshEvent @JvmOverloads constructor(
    var avatar: String? = null,
    var nick: String? = null
)
