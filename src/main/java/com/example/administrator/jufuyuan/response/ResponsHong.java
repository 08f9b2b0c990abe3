/*
 * Reply whose result is a list of entries, each an id and a status string.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsHong extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String megoId;
        /**
         * Status stays a string; comparing it is left to callers.
         */
        private String megoStatus;

        public String getMegoId() {
            return megoId;
        }

        public String getMegoStatus() {
            return megoStatus;
        }
    }
}
