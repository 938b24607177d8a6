// Stand-in for JPush's JPushInterface (cn.jpush.android.api), the push service, which no registry
// serves here: there is no push server, so setting an alias always succeeds at once.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Answers success: response code 0, the alias, no tags. */
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, null);
        }
    }
}
