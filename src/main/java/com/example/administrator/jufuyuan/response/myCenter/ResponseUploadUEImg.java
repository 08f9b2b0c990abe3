/*
 * Upload response carrying state and title strings directly, not under a result object.
 */
package com.example.administrator.jufuyuan.response.myCenter;

import com.lf.tempcore.tempResponse.TempResponse;

public class ResponseUploadUEImg extends TempResponse {
    private String state;
    private String title;

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
