/*
 * Reply listing rows of id, title and content strings inside result, read through getters only.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsMoreAcitivityList extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Null when the key is absent from the reply, so check before iterating.
         */
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String mmacId;
            private String mmacTitle;
            /**
             * Content is returned unaltered.
             */
            private String mmacContent;

            public String getMmacId() {
                return mmacId;
            }

            public String getMmacTitle() {
                return mmacTitle;
            }

            public String getMmacContent() {
                return mmacContent;
            }
        }
    }
}
