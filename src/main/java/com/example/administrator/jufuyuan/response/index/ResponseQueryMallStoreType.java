/*
 * Response whose result is a list of id and name pairs, both strings, read through getters; no
 * setters exist, so nothing in this file fills them.
 */
package com.example.administrator.jufuyuan.response.index;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryMallStoreType extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String mstyId;
        private String mstyName;

        public String getMstyId() {
            return mstyId;
        }

        public String getMstyName() {
            return mstyName;
        }
    }
}
