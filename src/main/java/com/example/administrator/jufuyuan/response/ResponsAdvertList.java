/*
 * Reply whose result is a plain list of entries carrying only an id.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsAdvertList extends TempResponse {
    /**
     * A list directly, not wrapped in rows; null when the key is absent.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String id;

        public String getId() {
            return id;
        }
    }
}
