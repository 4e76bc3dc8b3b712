/*
 * Shared constants: an app id and secret, a default font size, and the style codes 0–4 that UIUtil
 * switches on.
 */
package com.zalnonia.olympic.itf;

public interface IEBookConstants {
    String YOUMI_APPID = "YOUR_YOUMI_APP_ID";
    String YOUMI_APPSECRET = "YOUR_YOUMI_APP_SECRET";
    float DEFAULT_FONT_SIZE = 21;
    int DEFAULT_ZUHE = 0;
    int TUHEI_ZUHE = 1;
    int BAIZONG_ZUHE = 2;
    int HEIHUI_ZUHE = 3;
    int BAIHEI_ZUHE = 4;
}
