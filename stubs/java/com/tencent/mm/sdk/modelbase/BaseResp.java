// Stand-in for the WeChat SDK's BaseResp (old package com.tencent.mm.sdk), which no registry serves
// here: an answer given to IWXAPIEventHandler.onResp; errCode 0 is success, -2 the user cancelled.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String openId;

    public abstract int getType();
}
