/*
 * Response whose result is a list of entries, each pairing an msacNo string with an
 * msacOriginalPrice double.
 */
package com.example.administrator.jufuyuan.response;

import com.lf.tempcore.tempResponse.TempResponse;

import java.util.List;

public class ResponseSaveMallStoreAccount extends TempResponse {
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity {
        private String msacNo;
        /**
         * A double here, unlike the string price fields of the goods and store responses.
         */
        private double msacOriginalPrice;

        public String getMsacNo() {
            return msacNo;
        }

        public double getMsacOriginalPrice() {
            return msacOriginalPrice;
        }
    }
}
