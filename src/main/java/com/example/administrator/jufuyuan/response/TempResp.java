/*
 * Same shape as TempRes: a single string result with a getter and no setter.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

public class TempResp extends TempResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
