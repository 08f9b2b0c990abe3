/*
 * Response whose result is one object holding a single sysaId string; both levels have getters
 * only, no setters.
 */
package com.example.administrator.jufuyuan.response.index;

import com.lf.tempcore.tempResponse.TempResponse;

public class RecommendAare extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private String sysaId;

        public String getSysaId() {
            return sysaId;
        }
    }
}
