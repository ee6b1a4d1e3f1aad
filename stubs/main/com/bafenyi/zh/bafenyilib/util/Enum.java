// Stand-in for the vendor SDK's enums: the kinds of web page it opens and the update answer.
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum UrlType {
        UrlTypeMoreApp, UrlTypeFeedBack, UrlTypeUserAgreement, UrlTypePrivacy
    }

    public enum ShowUpdateType {
        ShowUpdateTypeNone
    }
}
