// Stand-in for the JPush Android SDK (cn.jiguang.sdk:jpush, not served here): result of setAlias.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
