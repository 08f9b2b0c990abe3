/*
 * Read-only shape of a score-order reply: result wraps a rows list, and each row describes one
 * order by number, name, image, score, status and counts. There are no setters, so app code only
 * reads these values.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsActivityMyScoreRecordList extends TempResponse {
    /**
     * Stays null when the reply carries no result, so callers check it before calling getRows.
     */
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        private List<RowsEntity> rows;

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String orderNo;
            private String orderName;
            private String orderImage;
            /**
             * Score, status, count and number are strings; callers parse them before doing
             * arithmetic.
             */
            private String orderScore;
            private String orderStatus;
            private String orderCount;
            private String orderNum;

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderName() {
                return orderName;
            }

            public String getOrderImage() {
                return orderImage;
            }

            public String getOrderScore() {
                return orderScore;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderCount() {
                return orderCount;
            }

            public String getOrderNum() {
                return orderNum;
            }
        }
    }
}
