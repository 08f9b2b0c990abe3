/*
 * Reply listing messages as id, title and content rows inside result, read-only through getters.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseQueryMallMessageCenter extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Null when the key is absent; check it before iterating.
         */
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String mmmeId;
            private String mmmeTitle;
            /**
             * Content is returned exactly as sent.
             */
            private String mmmeContent;

            public String getMmmeId() {
                return mmmeId;
            }

            public String getMmmeTitle() {
                return mmmeTitle;
            }

            public String getMmmeContent() {
                return mmmeContent;
            }
        }
    }
}
