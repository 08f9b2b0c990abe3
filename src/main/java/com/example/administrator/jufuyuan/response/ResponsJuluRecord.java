/*
 * Reply for a paged list of order records: result gives a total count plus the rows, each row
 * describing one order by number, phone, goods name and count, current and original price, status,
 * score flag and time.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponsJuluRecord extends TempResponse {
    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {
        /**
         * An int, so it reads 0 when missing; it is a separate count, not derived from
         * rows.size().
         */
        private int total;
        private List<RowsEntity> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsEntity> getRows() {
            return rows;
        }

        public static class RowsEntity {
            private String msacNo;
            private String msacPhone;
            private String msacGoodsName;
            private String msacGoodsNumber;
            /**
             * Prices are doubles, so a value such as 19.9 is held as the nearest binary fraction;
             * format it to two places before showing it.
             */
            private double msacPrice;
            private double msacOriginalPrice;
            private String msacStatus;
            private String msacScoreFlag;
            /**
             * Time arrives as a string and is not parsed here.
             */
            private String msacTime;

            public String getMsacNo() {
                return msacNo;
            }

            public String getMsacPhone() {
                return msacPhone;
            }

            public String getMsacGoodsName() {
                return msacGoodsName;
            }

            public String getMsacGoodsNumber() {
                return msacGoodsNumber;
            }

            public double getMsacPrice() {
                return msacPrice;
            }

            public double getMsacOriginalPrice() {
                return msacOriginalPrice;
            }

            public String getMsacStatus() {
                return msacStatus;
            }

            public String getMsacScoreFlag() {
                return msacScoreFlag;
            }

            public String getMsacTime() {
                return msacTime;
            }
        }
    }
}
