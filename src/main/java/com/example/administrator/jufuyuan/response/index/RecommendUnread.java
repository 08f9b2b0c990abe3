/*
 * Response whose result holds a count kept as a string, so callers parse it before comparing or
 * adding.
 */
package com.example.administrator.jufuyuan.response.index;

import com.lf.tempcore.tempResponse.TempResponse;

public class RecommendUnread extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String count;

        public String getCount() {
            return count;
        }
    }
}
