// Stand-in for ShareSDK (com.mob.sdk, not served here): a share target; used as a type only.
package cn.sharesdk.framework;

public class Platform {
}
