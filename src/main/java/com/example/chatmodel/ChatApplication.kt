/*
 * Keeps a process-wide reference to the running application in instance and registers one shared
 * activity lifecycle callback object when the application starts.
 */
package com.example.chatmodel

import android.app.Application

import com.example.chatmodel.inte.UserActivityLifecycleCallbacks

open class ChatApplication : Application() {

    val mLifecycleCallbacks:UserActivityLifecycleCallbacks= UserActivityLifecycleCallbacks()

    companion object{
        lateinit var instance:ChatApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        //Application注册
        registerActivityLifecycleCallbacks(mLifecycleCallbacks)
    }

}
