/*
 * No-argument hook that UIUtil.showOkAndCancel runs from its dialog's positive button.
 */
package com.zalnonia.olympic.itf;

public interface ICallBack {
    void callBack();
}
