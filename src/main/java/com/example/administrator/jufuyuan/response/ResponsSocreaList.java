/*
 * Reply listing rows of id, name and score inside result, read through getters.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsSocreaList extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * Null when the reply carries no rows.
         */
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String masaId;
            private String masaName;
            /**
             * Score is text; convert it before arithmetic, as "100" sorts before "20" when
             * compared as strings.
             */
            private String masaScore;

            public String getMasaId() {
                return masaId;
            }

            public String getMasaName() {
                return masaName;
            }

            public String getMasaScore() {
                return masaScore;
            }
        }
    }
}
