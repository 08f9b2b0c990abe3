/*
 * Reply listing goods rows with id, name and price inside result.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsShoppingList extends TempResponse {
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
            private String mgooId;
            private String mgooName;
            /**
             * Price is a string; parse it before summing or comparing, since string order puts
             * "10" before "9".
             */
            private String mgooPrice;

            public String getMgooId() {
                return mgooId;
            }

            public String getMgooName() {
                return mgooName;
            }

            public String getMgooPrice() {
                return mgooPrice;
            }
        }
    }
}
