/*
 * Reply with rows of title and content pairs inside result, read-only through getters.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsHepltRecord extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Null when the reply has no rows; callers test it before iterating.
         */
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String mhceTitle;
            /**
             * Content is returned exactly as sent, with no trimming or formatting.
             */
            private String mhceContent;

            public String getMhceTitle() {
                return mhceTitle;
            }

            public String getMhceContent() {
                return mhceContent;
            }
        }
    }
}
